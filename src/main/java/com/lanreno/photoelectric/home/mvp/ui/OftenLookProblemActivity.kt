/*
 * Shows a pull-to-refresh list of common questions. A refresh calls the presenter's getAnswerList.
 * On success, the repositorys of every returned Document are flattened into one adapter list, and
 * a no-data icon appears when that list is empty. On failure, the refresh spinner stops and the
 * error is shown as a toast.
 */
package com.lanreno.photoelectric.home.mvp.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.bean.Repository
import com.lanreno.photoelectric.home.dagger.component.DaggerHomeComponent
import com.lanreno.photoelectric.home.mvp.adapter.OfenLookProblemAdapter
import com.lanreno.photoelectric.home.mvp.contract.AnswerContract
import com.lanreno.photoelectric.home.mvp.presenter.AnswerPresenter
import kotlinx.android.synthetic.main.activity_photoelectric_home_ofen_look_problem.*

class OftenLookProblemActivity : BaseMvpActivity<AnswerPresenter, AnswerContract.View>(), AnswerContract.View, SwipeRefreshLayout.OnRefreshListener {


    private var ofenLookProblemAdapter: OfenLookProblemAdapter? = null

    override fun getV(): AnswerContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_home_ofen_look_problem
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerHomeComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "常见问题"
    }

    override fun getClickViews(): MutableList<View>? {
        return null
    }

    override fun initViews() {
        ofenLookProblemAdapter = OfenLookProblemAdapter(this)
        // Item clicks are received but do nothing.
        ofenLookProblemAdapter?.setOnViewItemClickListener(object : OfenLookProblemAdapter.OnViewItemClickListener {
            override fun onViewItemClick(item: Repository, position: Int) {

            }
        })
        list_problem.layoutManager = LinearLayoutManager(this)
        list_problem.adapter = ofenLookProblemAdapter

        // RefreshUtils gets this activity as the refresh listener, whose onRefresh issues the list
        // request. The second call starts a load when the screen opens.
        RefreshUtils.init(refresh_layout, this)
        RefreshUtils.refresh(refresh_layout, this)
    }

    // Flattens the reply into one list. For example, documents holding 3 and 0 repositories give 3
    // rows with the icon hidden, while a null or empty reply gives 0 rows with the icon shown. Any
    // exception here is printed instead of being thrown.
    override fun getAnswerListSuccess(documents: List<Document>?) {
        try {
            // The spinner is stopped first, so it ends even if the later steps throw.
            refresh_layout.isRefreshing = false

            val repositorys: MutableList<Repository> = mutableListOf()
            if (documents?.isNotEmpty() == true) {
                documents?.forEach {
                    if (it.repositorys?.isNotEmpty() == true) {
                        repositorys.addAll(it.repositorys!!)
                    }
                }
            }
            // The adapter content is fully replaced on every reload, not appended.
            ofenLookProblemAdapter?.setAllArray(repositorys)
            ofenLookProblemAdapter?.selectAll()
            ofenLookProblemAdapter?.notifyDataSetChanged()

            if (repositorys.isEmpty()) {
                icon_no_data.visibility = View.VISIBLE
            } else {
                icon_no_data.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Stops the spinner and shows the error. The list keeps the rows from the last successful
    // load.
    override fun getAnswerListError(errorCode: Int, error: String?) {
        try {
            refresh_layout.isRefreshing = false

            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Each pull repeats the same request with no paging, because success replaces the whole list.
    override fun onRefresh() {
        mPresenter.getAnswerList()
    }

    override fun onClick(v: View?) {

    }
}
