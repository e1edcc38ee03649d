/*
 * Lists documents in a RecyclerView with pull-to-refresh and opens a tapped entry's repository URL
 * in either a PDF viewer route or a web route. initViews builds the adapter and its click
 * listener, attaches the adapter to list_doc, then sets up the refresh layout and triggers a first
 * refresh. onRefresh asks the injected DocumentPresenter for the list, and results come back
 * through getDocumentListSuccess or getDocumentListError, both of which stop the refresh spinner.
 * The activity is its own contract view, returned by getV, and the adapter field is the state
 * shared by initViews and the success callback.
 */
package com.lanreno.photoelectric.home.mvp.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.H5UrlUtils
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.bean.Repository
import com.lanreno.photoelectric.home.dagger.component.DaggerHomeComponent
import com.lanreno.photoelectric.home.mvp.adapter.DocumentListAdapter
import com.lanreno.photoelectric.home.mvp.contract.DocumentContract
import com.lanreno.photoelectric.home.mvp.presenter.DocumentPresenter
import kotlinx.android.synthetic.main.activity_photoelectric_home_document_list.*

class DocumentListActivity : BaseMvpActivity<DocumentPresenter, DocumentContract.View>(),
    DocumentContract.View, SwipeRefreshLayout.OnRefreshListener {

    // Null until initViews runs; the callbacks use ?. so a result that arrives earlier only skips
    // the adapter updates.
    private var documentListAdapter: DocumentListAdapter? = null

    override fun getV(): DocumentContract.View = this

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_home_document_list
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHomeComponent.builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.run { text = "文档" }
    }

    override fun initViews() {
        val docChoiceAdapter = DocumentListAdapter(this)
        documentListAdapter = docChoiceAdapter
        docChoiceAdapter.setOnViewItemClickListener(object :
            DocumentListAdapter.OnViewItemClickListener {
            // item and position go unused; only the repository decides where navigation goes.
            override fun onViewItemClick(item: Document, repository: Repository, position: Int) {
                repository.let { repositoryData ->
                    val url = repositoryData.repositoryUrl
                    // A blank repository URL makes the tap do nothing.
                    if (!StringUtils.isBlank(url)) {
                        // Files H5UrlUtils recognises as documents open in the PDF route titled
                        // with the repository name; any other URL opens in the web route with no
                        // title passed.
                        if (H5UrlUtils.isDocFile(url)) {
                            // 文档文件
                            Launcher.with(this@DocumentListActivity, "/common/activity/showPDF")
                                .withString("title", repositoryData.repositoryName)
                                .withString("path", url)
                                .launch()
                        } else {
                            // 跳转H5页面
                            Launcher.with(this@DocumentListActivity, "/common/activity/web")
                                .withString("url", url)
                                .launch()
                        }
                    }
                }
            }
        })
        list_doc.run {
            layoutManager = LinearLayoutManager(this@DocumentListActivity)
            // This is the same instance as docChoiceAdapter, so the list and the callbacks share
            // one adapter.
            adapter = documentListAdapter
        }

        // The refresh layout is given this activity as its OnRefreshListener, then refresh is
        // called to start the first load when the screen opens.
        RefreshUtils.init(refresh_layout, this)
        RefreshUtils.refresh(refresh_layout, this)
    }

    override fun onRefresh() {
        mPresenter.getDocumentList()
    }

    // documents may be null; it is handed to the adapter as is.
    override fun getDocumentListSuccess(documents: List<Document>?) {
        // 成功
        try {
            refresh_layout.setRefreshing(false)
            documentListAdapter?.setAllArray(documents)
            // Every newly set document is selected before the list is redrawn.
            documentListAdapter?.selectAll()
            documentListAdapter?.notifyDataSetChanged()
            // Null and empty both count as no data; for example, zero documents leaves the list
            // empty and the icon visible.
            if (documents == null || documents.isEmpty()) {
                icon_no_data.visibility = View.VISIBLE
            } else {
                icon_no_data.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any exception while updating views is printed and swallowed, so it never reaches the
            // caller of this callback.
            e.printStackTrace()
        }
    }

    // errorCode is ignored; only the message is toasted, exactly as received.
    override fun getDocumentListError(errorCode: Int, error: String?) {
        try {
            refresh_layout.setRefreshing(false)
            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showBottomLine(): Boolean = true

    override fun getClickViews(): MutableList<View>? {
        return null
    }

    override fun onClick(v: View?) {
    }
}
