/*
 * Home screen of the ask module: a top banner, a two-column product grid, a paged example banner
 * and shortcut tiles that open other screens by route path. Whenever the fragment becomes visible
 * it starts a pull-to-refresh, unless one is already running. onRefresh sends three presenter
 * requests at once, and each answers through its own success or error callback below. Only the
 * product callbacks turn the spinner off, so the banner and example replies never end a refresh.
 * The callbacks check whether the fragment view exists before they touch it.
 */
package com.lanreno.photoelectric.ask.mvp.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanreno.banner.Banner
import com.lanreno.banner.listener.OnBannerListener
import com.lanreno.common.base.BaseMvpFragment
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.bean.BannerVo
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.CustomEmptyView
import com.lanreno.common.widget.SwipeRefreshVerticalLayout
import com.lanreno.core.bean.example.Example
import com.lanreno.core.bean.product.Product
import com.lanreno.photoelectric.ask.R
import com.lanreno.photoelectric.ask.dagger.component.DaggerAskComponent
import com.lanreno.photoelectric.ask.mvp.adapter.ProductListAdapter
import com.lanreno.photoelectric.ask.mvp.contract.AskContract
import com.lanreno.photoelectric.ask.mvp.presenter.AskPresenter

class AskFragment:BaseMvpFragment<AskPresenter,AskContract.View>(), AskContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stays null until initViews runs; the callbacks use safe calls on it, so a reply that arrives
     * first changes nothing.
     */
    private var productListAdapter: ProductListAdapter? = null

    override fun getV(): AskContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_photoelectric_ask_main
    }

    /**
     * Builds the module's Dagger component on top of the app-wide component and injects this
     * fragment into it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAskComponent.builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text="首页"
    }

    override fun initViews(v: View) {
        initProduct(v)

        // Passes this fragment as the OnRefreshListener, so a swipe and startRefresh both lead to
        // onRefresh.
        RefreshUtils.init(v.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout),this)
    }

    private fun initProduct(v: View) {
        //初始化产品列表
        productListAdapter = ProductListAdapter(context!!,false)
        // This check always passes, because the adapter was assigned on the line above.
        if (productListAdapter != null) {
            productListAdapter!!.setOnViewItemClickListener(object : ProductListAdapter.OnViewItemClickListener {
                override fun onViewItemClick(item: Product, position: Int) {
                    // Opens product details and passes the tapped item's productId as a long
                    // extra.
                    Launcher.with(this@AskFragment,"/ask/activity/productDetails")
                            .withLong("productId", item.productId)
                            .launch()
                }
            })
        }

        // Vertical scrolling and nested scrolling are turned off, so the grid moves with its
        // parent layout and does not scroll by itself.
        v.findViewById<RecyclerView>(R.id.list_product).layoutManager = object : GridLayoutManager(context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        v.findViewById<RecyclerView>(R.id.list_product).isNestedScrollingEnabled = false
        v.findViewById<RecyclerView>(R.id.list_product).setHasFixedSize(true)
        // The list is made unfocusable so it does not take focus inside the page.
        v.findViewById<RecyclerView>(R.id.list_product).isFocusable = false

        v.findViewById<RecyclerView>(R.id.list_product).adapter = productListAdapter
    }

    override fun onVisible() {
        super.onVisible()
        startRefresh()
    }
    private fun startRefresh() {
        // Does nothing while a refresh is showing, so becoming visible again during a load does
        // not send a second set of requests.
        if (view!!.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout) != null && !view!!.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout).isRefreshing) {
            RefreshUtils.refresh(view!!.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout),this)
        }
    }

    /**
     * onClick handles exactly these five view ids.
     */
    override fun getClickViews(v: View): MutableList<View>? {
        val desList: MutableList<View> = ArrayList()
        desList.add(v.findViewById(R.id.ll_more_product))
        desList.add(v.findViewById(R.id.ll_more_example))
        desList.add(v.findViewById(R.id.ll_btn_1))
        desList.add(v.findViewById(R.id.ll_btn_2))
        desList.add(v.findViewById(R.id.ll_btn_3))
        return desList
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Each destination has two entries: a "more" link and a shortcut button.
            R.id.ll_more_example,R.id.ll_btn_2->Launcher.with(this, "/ask/activity/allExamples").launch()
            R.id.ll_btn_1,R.id.ll_more_product->Launcher.with(this, "/ask/activity/allProducts").launch()
            R.id.ll_btn_3 -> Launcher.with(this, "/ask/activity/intention").launch()
        }
    }

    override fun onRefresh() {
        // Products and examples are requested with the same arguments; page 1 is the only page
        // asked for.
        mPresenter.getAppBanners("GLASS_APP_BANNER1")
        mPresenter.getProductList(1, 999, 1, 1)
        mPresenter.getExampleList(1, 999, 1, 1)
    }

    override fun getAppBannersSuccess(bannerVos: List<BannerVo>?) {
        // A null or empty list leaves the banner with a fixed background image in place of slides.
        if (bannerVos != null && !bannerVos.isEmpty() && view!=null) {
            view!!.findViewById<Banner>(R.id.lvp_pager).apply {
                setBanner(this,bannerVos,null,true)
            }
        } else {
            view?.apply {
                findViewById<Banner>(R.id.lvp_pager)?.apply {
                    setBackgroundResource(R.mipmap.bg_photoelectric_ask_home_top_banner)
                }
            }
        }

    }
    override fun getAppBannersError(errorCode: Int, error: String?) {
        ToastUtils.show(error)
    }
    override fun getExampleListSuccess(examples: List<Example>?, pageInfo: PageInfo?) {
        // With no examples, the whole example section is hidden.
        if (examples != null && !examples.isEmpty() && view != null) {
            view?.findViewById<LinearLayout>(R.id.ll_example)?.visibility = View.VISIBLE

            val mBanner:MutableList<BannerVo> = mutableListOf()
            // The slides keep the order of examples, so a clicked banner position indexes straight
            // back into examples in the listener.
            examples.forEach { example->
                mBanner.add(BannerVo(example.caseLogo,example.caseName))
            }
            view!!.findViewById<Banner>(R.id.lvp_example).apply {
                setBanner(this,mBanner,null,5,6,false,true)
                setOnBannerListener (object:OnBannerListener{
                    override fun OnBannerClick(position: Int) {
                        // The listener uses the list from this reply; the next refresh sets a new
                        // listener.
                        Launcher.with(this@AskFragment,"/ask/activity/exampleDetails")
                                .withLong("caseId",examples[position].businessCaseId)
                                .launch()
                    }
                })
            }
        } else {
            view?.findViewById<LinearLayout>(R.id.ll_example)?.visibility = View.GONE
        }
    }
    override fun getExampleListError(errorCode: Int, error: String?) {
        ToastUtils.show(error)
    }
    override fun getProductListSuccess(products: List<Product>?, pageInfo: PageInfo?) {
        try {
            // The spinner is turned off first, so it is already off even if a later step throws
            // inside the try.
            view?.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout)?.isRefreshing = false
            // A null list is passed on unchanged; the check below shows the empty view for both
            // null and empty.
            productListAdapter?.setAllArray(products)
            productListAdapter?.notifyDataSetChanged()
            if (products != null && !products.isEmpty()) {
                view?.findViewById<CustomEmptyView>(R.id.icon_no_data)?.visibility = View.GONE
            } else {
                view?.findViewById<CustomEmptyView>(R.id.icon_no_data)?.visibility = View.VISIBLE
            }

            // Only called after a successful product load; the error path does not call it.
            setLoaded(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getProductListError(errorCode: Int, error: String?) {
        try {
            // If the spinner were not turned off here, isRefreshing would stay true and
            // startRefresh would skip every later refresh triggered by visibility.
            view?.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout)?.isRefreshing = false
            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
