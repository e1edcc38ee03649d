/*
 * Lists the user's after-sales projects page by page, and a tap on one returns it to the caller as
 * "selectProject" with RESULT_OK. The RecyclerView's adapter is a LoadMoreWrapper around
 * ProductOrderListAdapter, so data goes into the inner adapter but change notices go through the
 * wrapper. mPage is shared by refresh and load-more: it holds the next page to fetch, and a
 * refresh uses it to reload every page loaded so far in one request. The presenter reports back
 * through the refresh and load-more callbacks, and the *Finish callbacks update the wrapper's
 * footer state.
 */
package com.lanreno.photoelectric.product.mvp.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.Constants
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.adapter.recyclerview.wrapper.LoadMoreWrapper
import com.lanreno.common.mvp.contract.RefreshRecycleContract
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.CustomEmptyView
import com.lanreno.common.widget.SwipeRefreshVerticalLayout
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.product.R
import com.lanreno.photoelectric.product.dagger.component.DaggerProductComponent
import com.lanreno.photoelectric.product.mvp.adapter.ProductOrderListAdapter

/**
 * description: 选择某个售后项目
 */
class SelectProductOrderListActivity : BaseMvpActivity<RefreshRecyclePresenter<Project>, RefreshRecycleContract.View<Project>>(), RefreshRecycleContract.View<Project>, SwipeRefreshLayout.OnRefreshListener, LoadMoreWrapper.OnLoadMoreListener {
    override fun getV(): RefreshRecycleContract.View<Project> {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_product_select_product_order_list
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProductComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun getClickViews(): List<View>? {
        return null
    }

    private var selectProject: Project? = null
    override fun setPageParams(bundle: Bundle?) {
        selectProject = bundle?.getParcelable("selectProject")
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "选择售后项目"
    }

    override fun onClick(v: View?) {

    }

    override fun initViews() {
        // hasBottom is passed as true to the adapter for this picker.
        productOrderListAdapter = ProductOrderListAdapter(this, hasBottom = true)
        productOrderListAdapter?.setOnViewItemClickListener(object : ProductOrderListAdapter.OnViewItemClickListener {
            // Returns the tapped project under the same "selectProject" key that setPageParams
            // reads.
            override fun onViewItemClick(item: Project, position: Int) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putParcelable("selectProject", item)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                backward()
            }

        })
        // The wrapper gets the RecyclerView, the real adapter and this activity as its load-more
        // listener.
        loadMoreWrapper = LoadMoreWrapper(findViewById(R.id.list_order), productOrderListAdapter, this)
        findViewById<RecyclerView>(R.id.list_order).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.list_order).adapter = loadMoreWrapper
        RefreshUtils.init(findViewById(R.id.refresh_layout), this)
        startRefresh()
    }

    /**
     * Starts a refresh only when the layout exists and is not already refreshing, so a second
     * request is not fired on top of one already running.
     */
    private fun startRefresh() {
        if (findViewById<SwipeRefreshVerticalLayout?>(R.id.refresh_layout) != null) {
            if (findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout).isRefreshing.not()) {
                RefreshUtils.refresh(findViewById(R.id.refresh_layout), this)
            }
        }
    }

    /**
     * Returns a new empty map on each call, so the copy changed in onRefresh never carries
     * pageSize into onLoadMore.
     */
    private fun getParams_2(): Map<String, String> {
        return HashMap<String, String>()
    }

    private var productOrderListAdapter: ProductOrderListAdapter? = null
    private var loadMoreWrapper: LoadMoreWrapper? = null
    override fun onRefresh() {
        val mutableMap = getParams_2().toMutableMap()
        // 刷新时重新加载已加载过的全部数据
        if (mPage > 1) {
            mutableMap["pageSize"] = ((mPage - 1) * Constants.Page.PAGE_ROWS).toString()
        }
        // Refresh and load-more query the same endpoint, and only the paging parameters differ.
        mPresenter.refreshList(Project::class.java, "app/business/worker/intention/projects", mutableMap, true)
    }

    /**
     * Next page for load-more to request. The value 1 means no refresh has succeeded yet.
     */
    private var mPage = 1
    override fun onLoadMore() {
        // No pageSize is put in the map here. The page number is passed to the presenter as a
        // separate argument.
        mPresenter.loadMore(Project::class.java, "app/business/worker/intention/projects", getParams_2(), mPage, true)
    }

    override fun refreshSuccess(result: List<Project>?, pageInfo: PageInfo?) {
        try {
            findViewById<SwipeRefreshVerticalLayout?>(R.id.refresh_layout)?.isRefreshing = false
            productOrderListAdapter?.setAllArray(result)
            loadMoreWrapper?.notifyDataSetChanged()
            if (result.isNullOrEmpty()) {
                findViewById<CustomEmptyView?>(R.id.icon_no_data)?.visibility = View.VISIBLE
            } else {
                findViewById<CustomEmptyView?>(R.id.icon_no_data)?.visibility = View.GONE
            }
            // Only the first success moves mPage to 2. Later refreshes leave it unchanged, because
            // they reload the pages already counted.
            if (mPage == 1) {
                mPage = 2
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the presenter's end state on to the wrapper, which controls the load-more footer.
     */
    override fun refreshFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.setState(state)
    }

    override fun refreshError(error: String?, errorCode: Int) {
        try {
            findViewById<SwipeRefreshVerticalLayout?>(R.id.refresh_layout)?.isRefreshing = false
            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadMoreSuccess(result: List<Project>?, page: PageInfo?) {
        productOrderListAdapter?.setMoreArray(result)
        loadMoreWrapper?.notifyDataSetChanged()
        // Advanced only on success, so after an error the next load-more asks for the same page
        // again.
        mPage++
    }

    override fun loadMoreFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.setState(state)
    }

    override fun loadMoreError(error: String?, errorCode: Int) {
        // The list and mPage are left unchanged, so only a message is shown.
        ToastUtils.show(error)
    }
}
