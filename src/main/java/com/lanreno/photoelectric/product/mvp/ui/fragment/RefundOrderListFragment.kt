/*
 * Shows a paged, pull-to-refresh list of refund orders filtered by the tab index passed in the
 * page bundle. The presenter fetches pages from the "app/business/project/afters" endpoint and
 * reports back through the refresh and load-more callbacks, which fill the adapter. A refresh
 * starts whenever the fragment becomes visible. mPage is shared by both paths: it tracks the next
 * page to load and also sets the row count a refresh must re-fetch.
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
import com.lanreno.core.bean.refund.Refund
import com.lanreno.photoelectric.product.R
import com.lanreno.photoelectric.product.dagger.component.DaggerProductComponent
import com.lanreno.photoelectric.product.mvp.adapter.RefundOrderListAdapter

/**
 * 退款的订单列表
 */
class RefundOrderListFragment : BaseMvpFragment<RefreshRecyclePresenter<Refund>, RefreshRecycleContract.View<Refund>>(), RefreshRecycleContract.View<Refund>, SwipeRefreshLayout.OnRefreshListener, LoadMoreWrapper.OnLoadMoreListener {
    private var loadMoreWrapper: LoadMoreWrapper? = null
    private var refundOrderListAdapter: RefundOrderListAdapter? = null
    /**
     * The next page number for load-more; it is 1 until the first refresh succeeds.
     */
    private var mPage = 1
    /**
     * Stays null if no bundle is given; getParams then adds no status filter.
     */
    private var index: Int? = 0
    override fun getV(): RefreshRecycleContract.View<Refund> {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_photoelectric_product_refund_order_list
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerProductComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun getClickViews(v: View): MutableList<View>? {
        return null
    }

    override fun onClick(view: View?) {}
    override fun setPageParams(bundle: Bundle?) {
        // A bundle without the "index" key yields 0, which selects the first tab's status.
        index = bundle?.getInt("index")
    }

    override fun initViews(view: View) {
        // Throws if the fragment has no context at this point.
        refundOrderListAdapter = RefundOrderListAdapter(context!!)
        refundOrderListAdapter?.setOnViewItemClickListener(object : RefundOrderListAdapter.OnViewItemClickListener {
            override fun onViewItemClick(itemData: Refund, position: Int) {
                // Opens the refund progress screen for the tapped item, keyed by its
                // projectAfterId.
                Launcher.with(this@RefundOrderListFragment, "/product/activity/refundProgress").withLong("projectAfterId",itemData.projectAfterId).launch()
            }
        })
        // The wrapper wraps the adapter and becomes the RecyclerView's adapter, so data changes
        // are announced on the wrapper rather than on the inner adapter.
        loadMoreWrapper = LoadMoreWrapper(view.findViewById<RecyclerView>(R.id.list_order), refundOrderListAdapter, this)
        view.findViewById<RecyclerView>(R.id.list_order).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.list_order).adapter = loadMoreWrapper
        RefreshUtils.init(view.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout), this)
    }

    override fun onVisible() {
        super.onVisible()
        // Every time the fragment becomes visible, the list reloads from the server.
        startRefresh()
    }

    private fun startRefresh() {
        // Skips the request when the view is gone or a refresh is already running, so repeated
        // visibility events don't send overlapping requests.
        if (view?.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout) != null && !view?.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout)!!.isRefreshing) {
            RefreshUtils.refresh(view!!.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout), this)
        }
    }

    // the tab index selects which refund status is requested
    private fun getParams(): Map<String, String> {
        val params = HashMap<String, String>()
        // An index outside 0–2 leaves the map empty, so no status filter is sent.
        if (index == 0) {
            params["projectAfterStatus"] = "1"
        } else if (index == 1) {
            params["projectAfterStatus"] = "2"
        } else if (index == 2) {
            params["projectAfterStatus"] = "0"
        }
        return params
    }

    override fun onRefresh() {
        val params = getParams().toMutableMap()
        if (mPage > 1) {//如果是大于1说明进行过加载更多，要传给后台pageSize
            params["pageSize"] = ((mPage - 1) * Constants.Page.PAGE_ROWS).toString()//使最后一次加载更多的数据被刷新出来
        }
        // Passes the status filter plus an optional pageSize. For example, when mPage is 3 after
        // one load-more, the request asks for 2 × PAGE_ROWS rows from the start.
        mPresenter.refreshList(Refund::class.java, "app/business/project/afters", params, true)
    }

    override fun onLoadMore() {
        // Requests page mPage. Right after the first refresh, this is page 2.
        mPresenter.loadMore(Refund::class.java, "app/business/project/afters", getParams(), mPage, true)
    }

    override fun refreshSuccess(result: List<Refund>?, page: PageInfo?) {
        try {
            if (view != null ) {
                view?.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout)?.isRefreshing = false
            }
            // Replaces the whole list, unlike setMoreArray, which appends.
            refundOrderListAdapter?.setAllArray(result)
            loadMoreWrapper?.notifyDataSetChanged()
            if (null==result||result.isEmpty()){
                view?.findViewById<CustomEmptyView>(R.id.icon_no_data)?.visibility=View.VISIBLE
            }else{
                view?.findViewById<CustomEmptyView>(R.id.icon_no_data)?.visibility=View.GONE
            }

            // Only moves mPage from 1 to 2. A later refresh keeps the higher value reached by
            // loading more, which matches the enlarged pageSize it requested.
            if (mPage == 1) {
                mPage = 2
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun refreshFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.state = state
    }

    override fun refreshError(error: String?, errorCode: Int) {
        try {
            if (view != null ) {
                view?.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout)?.isRefreshing = false
            }
            ToastUtils.show(error)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun loadMoreSuccess(result: List<Refund>?, page: PageInfo?) {
        refundOrderListAdapter?.setMoreArray(result)
        loadMoreWrapper?.notifyDataSetChanged()
        // The next load-more asks for the following page.
        mPage++
    }

    override fun loadMoreFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.state = state
    }

    override fun loadMoreError(error: String?, errorCode: Int) {
        ToastUtils.show(error)
    }
}
