/*
 * Shows a paged project list, filtered by an index taken from the page arguments, with
 * pull-to-refresh and a LoadMoreWrapper footer for endless scrolling. mPage holds the next page to
 * fetch: the first successful refresh sets it to 2, and each successful load-more raises it by
 * one. A refresh reloads every page fetched so far in one request by enlarging pageSize, while a
 * load-more appends page mPage. The presenter reports back through the refresh and loadMore
 * success, error and finish callbacks, and the finish callbacks set the wrapper's footer state.
 */
package com.lanreno.photoelectric.product.mvp.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanreno.common.base.BaseMvpFragment
import com.lanreno.common.base.Constants
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.base.tool.Launcher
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
 * Description:商品列表
 */
class ProductOrderListFragment: BaseMvpFragment<RefreshRecyclePresenter<Project>, RefreshRecycleContract.View<Project>>(),
    RefreshRecycleContract.View<Project>, SwipeRefreshLayout.OnRefreshListener, LoadMoreWrapper.OnLoadMoreListener {

    override fun getV(): RefreshRecycleContract.View<Project> = this

    override fun getLayoutId(): Int = R.layout.fragment_photoelectric_product_product_order_list

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProductComponent.builder().appComponent(appComponent).build().inject(this)
    }

    private var mPage = 1

    /**
     * bundle?.getInt gives 0 when the key is absent and null when there is no bundle, so a missing
     * bundle means no status filter.
     */
    private var index: Int? = 0

    override fun setPageParams(bundle: Bundle?) {
        index = bundle?.getInt("index")
    }

    override fun initViews(v: View) {
        productOrderListAdapter = ProductOrderListAdapter(context!!, true).apply {
            setOnViewItemClickListener(object : ProductOrderListAdapter.OnViewItemClickListener {
                override fun onViewItemClick(item: Project, position: Int) {
                    Launcher.with(this@ProductOrderListFragment, "/product/activity/projectProgress")
                        .withLong("projectId", item.projectId)
                        .launch()
                }
            })
        }
        // The RecyclerView's adapter is the wrapper rather than the inner adapter, which is why
        // data changes are announced on the wrapper.
        loadMoreWrapper = LoadMoreWrapper(v.findViewById(R.id.list_order), productOrderListAdapter, this)
        v.findViewById<RecyclerView>(R.id.list_order).run {
            this.layoutManager = LinearLayoutManager(this@ProductOrderListFragment.context)
            adapter = loadMoreWrapper
        }
        RefreshUtils.init(v.findViewById(R.id.refresh_layout), this)
    }

    override fun onVisible() {
        super.onVisible()
        startRefresh()
    }

    private fun startRefresh() {
        if (view?.findViewById<SwipeRefreshVerticalLayout?>(R.id.refresh_layout) != null) {
            if (!view!!.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout).isRefreshing) {
                RefreshUtils.refresh(view!!.findViewById(R.id.refresh_layout), this)
            }
        }
    }

    override fun getClickViews(v: View): List<View>? {
        return null
    }

    override fun onClick(v: View?) {
    }

    private var productOrderListAdapter: ProductOrderListAdapter? = null
    private var loadMoreWrapper: LoadMoreWrapper? = null

    /**
     * Maps index 0 to myProjectStatus=1, index 1 to projectStatus=1 and index 2 to
     * projectStatus=2. Any other value, such as 3 or null, sends no filter.
     */
    private fun getParams(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        when(index) {
            0 -> map["myProjectStatus"] = 1.toString()
            1 -> map["projectStatus"] = 1.toString()
            2 -> map["projectStatus"] = 2.toString()
        }
        return map
    }

    override fun onRefresh() {
        // The filter map is copied into a mutable map so that pageSize can be added.
        val param = getParams().toMutableMap()
        // Reload every page fetched so far in a single request
        if (mPage > 1) {
            // Example: after two load-mores mPage is 4, so pageSize is 3 × PAGE_ROWS, which covers
            // pages 1–3. On the first refresh mPage is 1, so no pageSize is sent.
            param["pageSize"] = ((mPage-1)*Constants.Page.PAGE_ROWS).toString()
        }
        mPresenter.run {
            this.refreshList(Project::class.java, "app/business/projects", param, true)
        }
    }

    override fun onLoadMore() {
        mPresenter.run {
            // Requests page mPage with the same filter as the refresh.
            this.loadMore(Project::class.java, "app/business/projects", getParams(), mPage, true)
        }
    }

    override fun refreshSuccess(result: List<Project>?, pageInfo: PageInfo?) {
        try {
            view?.findViewById<SwipeRefreshVerticalLayout?>(R.id.refresh_layout)?.isRefreshing = false
            productOrderListAdapter?.setAllArray(result)
            loadMoreWrapper?.notifyDataSetChanged()
            // A null or empty result shows the empty-state view; otherwise that view is hidden.
            if (result.isNullOrEmpty()) {
                view?.findViewById<CustomEmptyView?>(R.id.icon_no_data)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<CustomEmptyView?>(R.id.icon_no_data)?.visibility = View.GONE
            }
            // mPage only moves from 1 to 2 here. Later refreshes leave it unchanged, so the next
            // load-more continues after the pages just reloaded.
            if (mPage == 1) {
                mPage = 2
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshFinish(state: LoadMoreWrapper.State) {
        // Sets the footer state that the wrapper shows below the list.
        loadMoreWrapper?.state = state
    }

    override fun refreshError(error: String?, errorCode: Int) {
        try {
            // A failed refresh keeps the current list and mPage.
            view?.findViewById<SwipeRefreshVerticalLayout?>(R.id.refresh_layout)?.isRefreshing = false
            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadMoreSuccess(result: List<Project>?, page: PageInfo?) {
        // Appends the new rows. mPage rises only on success, so after a failure the next load-more
        // asks for the same page again.
        productOrderListAdapter?.setMoreArray(result)
        loadMoreWrapper?.notifyDataSetChanged()
        mPage++
    }

    override fun loadMoreFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.state = state
    }

    override fun loadMoreError(error: String?, errorCode: Int) {
        ToastUtils.show(error)
    }

}
