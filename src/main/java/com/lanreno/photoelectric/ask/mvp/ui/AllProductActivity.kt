/*
 * Shows a refreshable, paged two-column grid of products and opens a product's detail screen when
 * one is tapped. initViews creates the adapter, wraps it in a LoadMoreWrapper and triggers the
 * first refresh. Refresh and load-more requests go to the injected presenter, and the results
 * return through the RefreshRecycleContract.View overrides. mPage tracks which page to fetch next:
 * it is reset by a successful refresh and advanced by each successful load-more.
 */
package com.lanreno.photoelectric.ask.mvp.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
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
import com.lanreno.core.bean.product.Product
import com.lanreno.photoelectric.ask.R
import com.lanreno.photoelectric.ask.dagger.component.DaggerAskComponent
import com.lanreno.photoelectric.ask.mvp.adapter.ProductListAdapter
import kotlinx.android.synthetic.main.activity_photoelectric_ask_all_product.*

class AllProductActivity : BaseMvpActivity<RefreshRecyclePresenter<Product>, RefreshRecycleContract.View<Product>>()
    , RefreshRecycleContract.View<Product>, SwipeRefreshLayout.OnRefreshListener
    , LoadMoreWrapper.OnLoadMoreListener {
    // Holds productListAdapter and is the adapter set on the RecyclerView, so all change
    // notifications go to it.
    private var loadMoreWrapper: LoadMoreWrapper? = null
    override fun showBottomLine(): Boolean =
        true

    override fun getClickViews(): MutableList<View>? = null

    override fun getLayoutId(): Int = R.layout.activity_photoelectric_ask_all_product

    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerAskComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "全部产品"
    }

    override fun initViews() {
        initProduct()
    }

    private var productListAdapter: ProductListAdapter? = null

    private fun initProduct() {
        productListAdapter = ProductListAdapter(this@AllProductActivity, true)
        // Each tap starts the detail route with the tapped product's productId.
        productListAdapter?.setOnViewItemClickListener { item, position ->
            Launcher.with(this@AllProductActivity, "/ask/activity/productDetails")
                .withLong("productId", item.productId)
                .launch()
        }
        loadMoreWrapper = LoadMoreWrapper(list_product, productListAdapter
            , this)
        // Two columns per row.
        list_product.layoutManager = GridLayoutManager(this@AllProductActivity, 2)
        list_product.adapter =  loadMoreWrapper
        RefreshUtils.init(refresh_layout, this@AllProductActivity)
        // Fetches the first page right after setup.
        startRefresh()
    }

    override fun getV(): RefreshRecycleContract.View<Product> =this

    override fun onClick(v: View?) {
    }

    // Starts at 1, but a successful refresh sets it to 2 before any load-more normally runs.
    private var mPage = 1;
    override fun onRefresh() {
        // No page number is sent here. refreshSuccess resets mPage afterwards.
        mPresenter.refreshList(Product::class.java, "app/products", getParams_2(), true)
    }

    override fun onLoadMore() {
        // Uses mPage as it stands, which changes only on success, so a failed load-more asks for
        // the same page next time.
        mPresenter.loadMore(Product::class.java, "app/products", getParams_2(), mPage, true)
    }

    override fun refreshSuccess(result: List<Product>?, pageInfo: PageInfo?) {
        // Exceptions from these view updates are printed, not thrown.
        try {
            refresh_layout.isRefreshing = false
            productListAdapter?.setAllArray(result)
            loadMoreWrapper?.notifyDataSetChanged()
            // The no-data icon shows for a null result as well as an empty one.
            if (result == null || result.isEmpty()) {
                icon_no_data.visibility = View.VISIBLE
            } else {
                icon_no_data.visibility = View.GONE
            }
            // For example, the first load-more after a refresh requests page 2, and if it succeeds
            // mPage becomes 3.
            mPage = 2
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Passes the reported state on to the wrapper.
    override fun refreshFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.state = state
    }

    override fun refreshError(error: String?, errorCode: Int) {
        try {
            // Clears the spinner on failure too. The grid keeps its earlier items and mPage is
            // untouched.
            refresh_layout.isRefreshing = false
            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadMoreSuccess(result: List<Product>?, page: PageInfo?) {
        productListAdapter?.setMoreArray(result)
        loadMoreWrapper?.notifyDataSetChanged()
        // Advanced only after the items are appended, so it counts pages that actually arrived.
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
        // Skipped when the layout is missing or already refreshing, so a second request is not
        // stacked on a running one.
        if (refresh_layout != null && !refresh_layout.isRefreshing) {
            RefreshUtils.refresh(refresh_layout, this)
        }
    }
    // Builds a fresh map on every call, filtered to productStatus 1, so no request shares a map
    // with another.
    private fun getParams_2(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params["productStatus"] = "1"
        return params
    }
}
