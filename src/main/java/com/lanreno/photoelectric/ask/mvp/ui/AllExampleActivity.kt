/*
 * Shows a refreshable, paged list of business cases and opens a case's detail screen when one is
 * tapped. initViews builds the adapter, wraps it in a LoadMoreWrapper and starts the first
 * refresh. Pull-to-refresh and load-more both call the injected presenter, and results come back
 * through the RefreshRecycleContract.View overrides below. mPage is the only paging state: a
 * successful refresh resets it and each successful load-more advances it.
 */
package com.lanreno.photoelectric.ask.mvp.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.adapter.recyclerview.wrapper.LoadMoreWrapper
import com.lanreno.common.mvp.contract.RefreshRecycleContract
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.bean.example.Example
import com.lanreno.photoelectric.ask.R
import com.lanreno.photoelectric.ask.dagger.component.DaggerAskComponent
import com.lanreno.photoelectric.ask.mvp.adapter.ExampleListAdapter
import kotlinx.android.synthetic.main.activity_photoelectric_ask_all_example.*

class AllExampleActivity : BaseMvpActivity<RefreshRecyclePresenter<Example>, RefreshRecycleContract.View<Example>>()
        , RefreshRecycleContract.View<Example>, SwipeRefreshLayout.OnRefreshListener
        , LoadMoreWrapper.OnLoadMoreListener {

    // Holds exampleListAdapter and is the RecyclerView's adapter, so change notifications are sent
    // to it rather than to the inner adapter.
    private var loadMoreWrapper: LoadMoreWrapper? = null
    // Next page number for load-more. The value 1 is used only if load-more fires before any
    // refresh has succeeded.
    private var mPage = 1;

    override fun getLayoutId(): Int = R.layout.activity_photoelectric_ask_all_example

    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerAskComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun getClickViews(): MutableList<View>? = null

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "项目案例"
    }

    override fun showBottomLine(): Boolean = true

    override fun initViews() {
        initProduct()
    }


    private var exampleListAdapter: ExampleListAdapter? = null

    private fun initProduct() {
        exampleListAdapter = ExampleListAdapter(this@AllExampleActivity)
        // A tap opens the detail route and passes the tapped item's businessCaseId as "caseId".
        exampleListAdapter?.setOnViewItemClickListener { item, position ->
            Launcher.with(this@AllExampleActivity, "/ask/activity/exampleDetails")
                .withLong("caseId", item.businessCaseId)
                .launch()
        }
        loadMoreWrapper = LoadMoreWrapper(list_example, exampleListAdapter
            , this)
        list_example.layoutManager = LinearLayoutManager(this@AllExampleActivity)
        list_example.adapter = loadMoreWrapper
        RefreshUtils.init(refresh_layout, this@AllExampleActivity)
        // Loads the first page as soon as the list is wired up.
        startRefresh()
    }

    override fun getV(): RefreshRecycleContract.View<Example> = this

    override fun onClick(v: View?) {}

    override fun onRefresh() {
        // Sends no page number. refreshSuccess then resets mPage, so paging starts over.
        mPresenter.refreshList(Example::class.java, "app/business/cases", getParams_2(), true)

    }

    override fun onLoadMore() {
        // Sends the current mPage, which only the two success callbacks change, so a failed
        // load-more retries the same page.
        mPresenter.loadMore(Example::class.java, "app/business/cases", getParams_2(), mPage, true)
    }

    override fun refreshSuccess(result: List<Example>?, pageInfo: PageInfo?) {
        // An exception from these view updates is printed instead of being thrown.
        try {
            refresh_layout.isRefreshing = false
            exampleListAdapter?.setAllArray(result)
            loadMoreWrapper?.notifyDataSetChanged()
            // A null result and an empty result both show the no-data icon.
            if (result == null || result.isEmpty()) {
                icon_no_data.visibility = View.VISIBLE
            } else {
                icon_no_data.visibility = View.GONE
            }
            // For example, after a refresh the next load-more asks for page 2, and once that
            // succeeds mPage becomes 3.
            mPage = 2
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.state = state
    }

    override fun refreshError(error: String?, errorCode: Int) {
        try {
            // Stops the spinner on failure as well. The list keeps its old items and mPage does
            // not change.
            refresh_layout.isRefreshing = false
            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadMoreSuccess(result: List<Example>?, page: PageInfo?) {
        exampleListAdapter?.setMoreArray(result)
        loadMoreWrapper?.notifyDataSetChanged()
        // Incremented only after the new items are added, so the counter follows the pages that
        // actually loaded.
        ++mPage
    }

    override fun loadMoreFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.state = state
    }

    override fun loadMoreError(error: String?, errorCode: Int) {
        ToastUtils.show(error)
    }

    //当前未在刷新时开始刷新
    private fun startRefresh() {
        // Does nothing when the layout is missing or a refresh is already running, so two
        // refreshes never overlap.
        if (refresh_layout != null && !refresh_layout.isRefreshing) {
            RefreshUtils.refresh(refresh_layout, this)
        }
    }

    // Builds a new map on every call, so each request gets its own parameters.
    private fun getParams_2(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params["caseStatus"] = "1"
        return params
    }

}
