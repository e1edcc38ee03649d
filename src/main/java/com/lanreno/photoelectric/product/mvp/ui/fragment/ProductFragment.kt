/*
 * Shows a project screen: a project list laid out inside a nested scroll view, plus two rows of
 * shortcut buttons that open the order-list and refund screens on a chosen tab. Each time the
 * fragment becomes visible, it starts a pull-to-refresh unless one is already running. onRefresh
 * asks the presenter for projects, and the presenter answers through getProjectListSuccess or
 * getProjectListError, both of which stop the spinner. Views are looked up again from the
 * fragment's root view each time, and the callbacks use safe calls, so a missing view or adapter
 * is skipped rather than failing.
 */
package com.lanreno.photoelectric.product.mvp.ui.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanreno.common.base.BaseMvpFragment
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.ObservableNestedScrollView
import com.lanreno.common.widget.SwipeRefreshVerticalLayout
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.product.R
import com.lanreno.photoelectric.product.dagger.component.DaggerProductComponent
import com.lanreno.photoelectric.product.mvp.adapter.ProductOrderListAdapter
import com.lanreno.photoelectric.product.mvp.contract.ProductContract
import com.lanreno.photoelectric.product.mvp.presenter.ProductPresenter

/**
 * 项目
 */
class ProductFragment: BaseMvpFragment<ProductPresenter, ProductContract.View>(),
    ProductContract.View, SwipeRefreshLayout.OnRefreshListener {

    override fun getV(): ProductContract.View = this

    override fun getLayoutId(): Int = R.layout.fragment_photoelectric_product_main

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the module's Dagger component on top of the app-wide component and fills this
        // fragment's injected fields, including the presenter used in onRefresh.
        DaggerProductComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "项目"
    }

    override fun initViews(v: View) {
        initOrder(v)
        // Links the swipe layout to this fragment, so a pull-down gesture calls onRefresh.
        RefreshUtils.init(v.findViewById(R.id.refresh_layout), this)
    }

    /**
     * Created in initOrder. It stays null until then, which is why the callbacks below reach it
     * through safe calls.
     */
    private var productOrderListAdapter: ProductOrderListAdapter? = null

    /**
     * 初始化订单
     */
    private fun initOrder(v: View) {
        v.findViewById<ObservableNestedScrollView>(R.id.onsv_content).setIsScrolledTo(true)

        // Tapping a project opens the project progress screen and passes the project's projectId.
        productOrderListAdapter = ProductOrderListAdapter(context!!, false).apply {
            setOnViewItemClickListener(object : ProductOrderListAdapter.OnViewItemClickListener {
                override fun onViewItemClick(item: Project, position: Int) {
                    Launcher.with(this@ProductFragment, "/product/activity/projectProgress")
                        .withLong("projectId", item.projectId)
                        .launch()
                }
            })
        }
        v.findViewById<RecyclerView>(R.id.list_order).run {
            this.layoutManager = LinearLayoutManager(this@ProductFragment.context)
            // With nested scrolling off, the list lays out inside the outer scroll view and lets
            // that view handle scrolling. Making it non-focusable keeps it from taking focus and
            // making the outer view jump to it.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
            adapter = productOrderListAdapter
        }
    }

    override fun onVisible() {
        super.onVisible()
        startRefresh()
    }

    /**
     * The isRefreshing check stops repeated visibility changes from firing a second request while
     * one is pending. The view!! calls throw if the fragment has no view.
     */
    private fun startRefresh() {
        if (view!!.findViewById<SwipeRefreshVerticalLayout?>(R.id.refresh_layout) == null) return
        if (!view!!.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout).isRefreshing) {
            RefreshUtils.refresh(view!!.findViewById(R.id.refresh_layout), this)
        }
    }

    /**
     * These nine button containers are the views whose clicks are handed to onClick.
     */
    override fun getClickViews(v: View): List<View> {
        return mutableListOf(
            v.findViewById(R.id.ll_order_btn_1),
            v.findViewById(R.id.ll_order_btn_2),
            v.findViewById(R.id.ll_order_btn_3),
            v.findViewById(R.id.ll_order_btn_4),
            v.findViewById(R.id.ll_after_btn_1),
            v.findViewById(R.id.ll_after_btn_2),
            v.findViewById(R.id.ll_after_btn_3),
            v.findViewById(R.id.ll_after_btn_4),
            v.findViewById(R.id.ll_after_btn_5)
        )
    }

    /**
     * Order buttons 1–4 open the order list with no index, then 1, 2 and 3. After-sale button 1
     * opens the refund application screen. After-sale buttons 2–5 open the refund list with no
     * index, then 1, 2 and 3. When no index is sent, the target screen's default tab applies.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.common_toolbar_right_title -> {
                Launcher.with(this, "/product/activity/productOrders").launch()
            }
            R.id.ll_order_btn_1 -> {
                Launcher.with(this, "/product/activity/productOrders").launch()
            }
            R.id.ll_order_btn_2 -> {
                Launcher.with(this, "/product/activity/productOrders")
                    .withInt("index", 1)
                    .launch()
            }
            R.id.ll_order_btn_3 -> {
                Launcher.with(this, "/product/activity/productOrders")
                    .withInt("index", 2)
                    .launch()
            }
            R.id.ll_order_btn_4 -> {
                Launcher.with(this, "/product/activity/productOrders")
                    .withInt("index", 3)
                    .launch()
            }
            R.id.ll_after_btn_1 -> {
                Launcher.with(this, "/product/activity/applyRefund").launch()
            }
            R.id.ll_after_btn_2 -> {
                Launcher.with(this, "/product/activity/refunds").launch()
            }
            R.id.ll_after_btn_3 -> {
                Launcher.with(this, "/product/activity/refunds")
                    .withInt("index", 1)
                    .launch()
            }
            R.id.ll_after_btn_4 -> {
                Launcher.with(this, "/product/activity/refunds")
                    .withInt("index", 2)
                    .launch()
            }
            R.id.ll_after_btn_5 -> {
                Launcher.with(this, "/product/activity/refunds")
                    .withInt("index", 3)
                    .launch()
            }
        }
    }

    override fun onRefresh() {
        // The list is fetched in a single call with a large row count, and this screen has no
        // load-more, so everything shown comes from this request.
        mPresenter.getProjectList(1, 999, null, 1)
    }

    override fun getProjectListSuccess(projects: List<Project>?, pageInfo: PageInfo?) {
        // The try/catch keeps a late callback from crashing the screen; any exception is only
        // printed.
        try {
            view?.findViewById<SwipeRefreshVerticalLayout?>(R.id.refresh_layout)?.isRefreshing = false
            // Replaces the whole list with the new result, then redraws every row.
            productOrderListAdapter?.setAllArray(projects)
            productOrderListAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On failure the spinner stops and the error text is shown as a toast, while the list keeps
     * its previous contents.
     */
    override fun getProjectListError(errorCode: Int, error: String?) {
        try {
            view?.findViewById<SwipeRefreshVerticalLayout?>(R.id.refresh_layout)?.isRefreshing = false
            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
