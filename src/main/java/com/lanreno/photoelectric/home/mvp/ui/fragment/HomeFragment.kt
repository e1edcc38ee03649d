/*
 * Shows a station dashboard with alarm counts, capacity and energy figures, and an expandable
 * station list, all fetched through HomePresenter. Each time the fragment becomes visible,
 * startRefresh drives the swipe layout, and onRefresh shows or hides the operations section by
 * audit mode and then asks the presenter for home data. The presenter answers through
 * getHomeDataSuccess or getHomeDataError, which stop the spinner and fill the views. The
 * isMystations flag from that response decides whether alarm and station taps navigate or instead
 * show a dialog offering to dial a service number. Tapping a station's details control loads that
 * station and expands its row in the adapter.
 */
package com.lanreno.photoelectric.home.mvp.ui.fragment

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanreno.common.api.Api
import com.lanreno.common.base.BaseMvpFragment
import com.lanreno.common.base.Constants
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.ui.dialog.CommonConfirmDialog
import com.lanreno.common.utils.MoneyUtils
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.SwipeRefreshVerticalLayout
import com.lanreno.core.bean.LanrenoConfig
import com.lanreno.core.utils.AuditUtils
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.HomeData
import com.lanreno.photoelectric.home.bean.Station
import com.lanreno.photoelectric.home.dagger.component.DaggerHomeComponent
import com.lanreno.photoelectric.home.mvp.adapter.HomeDepotAdapter
import com.lanreno.photoelectric.home.mvp.contract.HomeContract
import com.lanreno.photoelectric.home.mvp.presenter.HomePresenter

/**
 * Acts as its own MVP view and refresh listener, so presenter results and pull-to-refresh
 * callbacks both arrive in this class.
 */
class HomeFragment : BaseMvpFragment<HomePresenter, HomeContract.View>(),
    HomeContract.View, SwipeRefreshLayout.OnRefreshListener {

    override fun getV(): HomeContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_photoelectric_home_main
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        // Dagger injection supplies mPresenter, and the presenter calls in the click listeners and
        // in getHomeData rely on it.
        DaggerHomeComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "电站"
    }

    override fun initViews(v: View) {
        initDepot(v)
        // Registering this fragment with the layout routes pull gestures to onRefresh.
        v.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout).apply {
            RefreshUtils.init(this, this@HomeFragment)
        }
    }

    /**
     * Stays null until initDepot runs, which is why every later use goes through a safe call.
     */
    private var homeDepotAdapter: HomeDepotAdapter? = null

    private fun initDepot(v: View) {
        // context!! throws if the fragment is not attached when the views are built.
        homeDepotAdapter = HomeDepotAdapter(context!!)
        homeDepotAdapter?.apply {
            setOnViewItemClickListener(object : HomeDepotAdapter.OnViewItemClickListener {
                override fun onViewItemClick(item: Station, position: Int) {
                    // isMystations stays false until a successful load sets it, so taps before
                    // data arrives show the permission dialog.
                    if (isMystations) {
                        Launcher.with(this@HomeFragment, "/home/activity/depotDetails")
                            .withLong("stationId", item.stationId).launch()
                    }else{
                        contactDialog("暂无权限查看场站详情")
                    }
                }

                override fun getDetails(item: Station, position: Int) {
                    // The loading dialog opened here is closed by getDepotDetailsSuccess or
                    // getDepotDetailsError.
                    showLoadingDialog(R.string.loading)
                    mPresenter.getDepotDetails(item.stationId)
                }
            })
        }
        v.findViewById<RecyclerView>(R.id.list_depot).apply {
            layoutManager = LinearLayoutManager(this@HomeFragment.context)
            // With nested scrolling off, the list moves with its surrounding scrollable container
            // instead of scrolling on its own.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
            adapter = homeDepotAdapter
        }
    }

    /**
     * Each id returned here must also have a branch in onClick; adding a tile needs both places
     * changed.
     */
    override fun getClickViews(v: View): MutableList<ViewGroup> {
        val array = mutableListOf<ViewGroup>()
        array.apply {
            add(v.findViewById<LinearLayout>(R.id.ll_pick1))
            add(v.findViewById<LinearLayout>(R.id.ll_pick2))
            add(v.findViewById<LinearLayout>(R.id.ll_pick3))
            add(v.findViewById<LinearLayout>(R.id.ll_cwmx))
            add(v.findViewById<LinearLayout>(R.id.ll_sjbb))
            add(v.findViewById<LinearLayout>(R.id.ll_jhrw))
            // These four tiles are FrameLayouts, which is why the list is typed as ViewGroup.
            add(v.findViewById<FrameLayout>(R.id.ll_wd))
            add(v.findViewById<FrameLayout>(R.id.ll_sp))
            add(v.findViewById<FrameLayout>(R.id.ll_cjwt))
            add(v.findViewById<FrameLayout>(R.id.ll_gygdbl))
        }
        return array
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    /**
     * Reloads on every return to visibility, so the figures are refreshed whenever the user comes
     * back.
     */
    override fun onVisible() {
        super.onVisible()
        startRefresh()
    }

    private fun startRefresh() {
        view!!.apply {
            // Skips the call while a refresh is already running, which avoids sending a duplicate
            // request. The null check covers a view that lacks the layout.
            if (findViewById<SwipeRefreshVerticalLayout?>(R.id.refresh_layout) != null && !findViewById<SwipeRefreshVerticalLayout>(
                    R.id.refresh_layout
                ).isRefreshing
            )
                RefreshUtils.refresh(findViewById(R.id.refresh_layout), this@HomeFragment)
        }
    }

    private fun getHomeData() {
        mPresenter.getHomeData()
    }

    /**
     * A null value in the response counts as false.
     */
    private var isMystations = false

    private fun showHomeData(homeData: HomeData?) {
        // A null homeData leaves every view and the isMystations flag unchanged.
        homeData?.apply {
            this@HomeFragment.isMystations = this.isMystations ?: false
            view?.apply {
                findViewById<TextView?>(R.id.txt_count_1)?.text = (warn1 ?: 0).toString()
            }
            view?.apply {
                findViewById<TextView?>(R.id.txt_count_2)?.text = (warn2 ?: 0).toString()
            }
            view?.apply {
                findViewById<TextView?>(R.id.txt_count_3)?.text = (warn3 ?: 0).toString()
            }
            view?.apply {
                // Raw values are divided by 1000 before formatting, so a capacityVal of 2500000 is
                // shown as 2500 with a grey kW suffix. A missing value is formatted from 0.00.
                findViewById<TextView?>(R.id.txt_capacity_1)?.text =
                    Html.fromHtml(
                        MoneyUtils.getFormatMoney3(capacityVal?.div(1000) ?: 0.00) + "<font color='#999999'>kW</font>"
                    )
            }
            view?.apply {
                findViewById<TextView?>(R.id.txt_capacity_2)?.text = Html.fromHtml(
                    MoneyUtils.getFormatMoney3(inputVal?.div(1000) ?: 0.00) + "<font color='#999999'>(千瓦时)</font>"
                )
            }
            view?.apply {
                findViewById<TextView?>(R.id.txt_capacity_3)?.text = Html.fromHtml(
                    MoneyUtils.getFormatMoney3(sellVal?.div(1000) ?: 0.00) + "<font color='#999999'>(千瓦时)</font>"
                )
            }
            // Hides both station headers when the list is null or empty, and shows them again when
            // stations return.
            if (stations.isNullOrEmpty()) {
                view?.apply {
                    findViewById<TextView?>(R.id.txt_depot_title)?.visibility = View.GONE
                }
                view?.apply {
                    findViewById<LinearLayout?>(R.id.ll_depot_title)?.visibility = View.GONE
                }
            } else {
                view?.apply {
                    findViewById<TextView?>(R.id.txt_depot_title)?.visibility = View.VISIBLE
                }
                view?.apply {
                    findViewById<LinearLayout?>(R.id.ll_depot_title)?.visibility = View.VISIBLE
                }
            }
            homeDepotAdapter?.apply {
                // Setting this to -1 collapses any expanded row, since old positions may not match
                // the new list.
                showDetailsPosition = -1
                setAllArray(stations)
                notifyDataSetChanged()
            }
        }
    }

    override fun onRefresh() {
        // Constants.isAudit is read on every refresh, so a change to it shows up on the next pull.
        if (Constants.isAudit) {
            view?.apply {
                findViewById<LinearLayout?>(R.id.ll_yunwei)?.visibility = View.GONE
            }
        } else {
            view?.apply {
                findViewById<LinearLayout?>(R.id.ll_yunwei)?.visibility = View.VISIBLE
            }
        }
        getHomeData()
    }

    override fun onClick(v: View?) {
        // v!! assumes a non-null view. Ids with no branch here do nothing.
        when (v!!.id) {
            // The three alarm tiles open the same screen: without an index, with index 1, and with
            // index 2.
            R.id.ll_pick1 -> if (isMystations) {
                Launcher.with(this, "/home/activity/monitorAlarm").launch()
            }else{
                contactDialog("暂无权限查看报警详情")
            }
            R.id.ll_pick2 -> if (isMystations) {
                Launcher.with(this, "/home/activity/monitorAlarm").withInt("index", 1).launch()
            }else{
                contactDialog("暂无权限查看报警详情")
            }
            R.id.ll_pick3 -> if (isMystations) {
                Launcher.with(this, "/home/activity/monitorAlarm").withInt("index", 2).launch()
            }else{
                contactDialog("暂无权限查看报警详情")
            }
            R.id.ll_cwmx -> {
                Launcher.with(this, "/home/activity/financialDetails").launch()
            }
            R.id.ll_sjbb -> {
                Launcher.with(this, "/home/activity/dataReport").launch()
            }
            R.id.ll_jhrw -> {
                Launcher.with(this, "/home/activity/planTask").launch()
            }
            R.id.ll_wd -> {
                Launcher.with(this, "/home/activity/docs").launch()
            }
            R.id.ll_sp -> {
                Launcher.with(this, "/home/activity/videos").launch()
            }
            R.id.ll_cjwt -> {
                Launcher.with(this, "/home/activity/problems").launch()
            }
            R.id.ll_gygdbl -> {
                Launcher.with(this, "/common/activity/web")
                    .withString("url", Api.HtmlRest.ABOUT_US_URL).launch()
            }
        }
    }

    override fun getHomeDataSuccess(homeData: HomeData?) {
        try {
            // view!! throws if the view is gone when the response arrives. The catch prints the
            // error and drops the late result instead of crashing.
            view!!.findViewById<com.lanreno.common.widget.SwipeRefreshVerticalLayout>(R.id.refresh_layout).isRefreshing =
                false
            showHomeData(homeData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getHomeDataError(errorCode: Int, error: String?) {
        try {
            view!!.findViewById<com.lanreno.common.widget.SwipeRefreshVerticalLayout>(R.id.refresh_layout).isRefreshing =
                false
            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLanrenoConfigSuccess(lanrenoConfig: LanrenoConfig?) {
        // The config is only handed to AuditUtils; no views are updated here.
        AuditUtils.isAudit(lanrenoConfig)
    }

    /**
     * A config failure is ignored.
     */
    override fun getLanrenoConfigError(errorCode: Int, error: String?) {

    }

    override fun getDepotDetailsSuccess(station: Station?) {
        dismissDialog()
        // Applies the station to the row the adapter recorded as clicked. If that position is
        // null, the loaded station is discarded.
        homeDepotAdapter?.clickDetailsPosition?.apply {
            homeDepotAdapter?.setData(station, this)
            homeDepotAdapter?.showDetails(this)
        }
    }

    override fun getDepotDetailsError(errorCode: Int, error: String?) {
        // Closes the loading dialog on failure too, so it never stays on screen.
        dismissDialog()
        ToastUtils.show(error)
    }

    private fun contactDialog(content:String){
        // Confirm opens the dialer with the service number from resources. ACTION_DIAL only
        // prefills the number, so no call permission is needed. Cancel does nothing.
        val dialog = CommonConfirmDialog(context!!).setContent(content)
            .setConfirmBtn("联系管理员")
            .setOnClickMemuItemLisenter(object : CommonConfirmDialog.OnClickMenuItemListener{
                override fun confirm() {
                    startActivity(Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:"+context?.resources?.getString(R.string.flat_roof_service_tel_number))))
                }

                override fun cancel() {

                }
            })
        dialog.show()
    }

}
