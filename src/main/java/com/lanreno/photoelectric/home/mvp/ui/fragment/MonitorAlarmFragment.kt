/*
 * Shows a paged, pull-to-refresh list of station warnings from "station/warn/list", filtered by
 * the tab index and an optional station id that comes from the arguments or later from an event
 * bus message. The presenter makes the requests and calls back into the success, finish and error
 * methods, which fill the adapter behind LoadMoreWrapper. mPage is the next page to load: the
 * first refresh moves it to 2, each successful load more raises it by one, and a later refresh
 * asks for every loaded row in one request. Tapping a row opens the details screen with its
 * stationWarnId.
 */
package com.lanreno.photoelectric.home.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanreno.common.base.BaseMvpFragment
import com.lanreno.common.base.Constants
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.eventbus.EventType
import com.lanreno.common.eventbus.MessageEvent
import com.lanreno.common.mvp.adapter.recyclerview.wrapper.LoadMoreWrapper
import com.lanreno.common.mvp.contract.RefreshRecycleContract
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Monitor
import com.lanreno.photoelectric.home.dagger.component.DaggerHomeComponent
import com.lanreno.photoelectric.home.mvp.adapter.MonitorAlarmAdapter
import kotlinx.android.synthetic.main.fragment_photoelectric_home_monitor_alarm_list.view.*

class MonitorAlarmFragment: BaseMvpFragment<RefreshRecyclePresenter<Monitor>, RefreshRecycleContract.View<Monitor>>(), RefreshRecycleContract.View<Monitor>, SwipeRefreshLayout.OnRefreshListener, LoadMoreWrapper.OnLoadMoreListener {
    private var monitorAlarmAdapter: MonitorAlarmAdapter? = null
    private var loadMoreWrapper: LoadMoreWrapper? = null

    // Picks the filter in getParams, where 4 means history.
    private var index: Int = 0
    private var stationId: Long? = null
    // Never reset, so a refresh reloads what was already paged in instead of starting over.
    private var mPage = 1


    override fun getV(): RefreshRecycleContract.View<Monitor> {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_photoelectric_home_monitor_alarm_list
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHomeComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setPageParams(bundle: Bundle?) {
        // A missing key reads as 0, and a station id of 0 is kept as null so no stationId
        // parameter is sent.
        index = bundle?.getInt("index") ?: 0
        val stationIdLong: Long? = bundle?.getLong("stationId")
        stationId = if ((stationIdLong ?: 0) != 0L) stationIdLong else null
    }

    override fun initViews(v: View) {
        monitorAlarmAdapter = MonitorAlarmAdapter(context!!, true)
        monitorAlarmAdapter!!.setOnViewItemClickListener(object : MonitorAlarmAdapter.OnViewItemClickListener {
            override fun onViewItemClick(item: Monitor?, position: Int) {
                Launcher.with(this@MonitorAlarmFragment, "/home/activity/monitorAlarmDetails")
                    .withLong("stationWarnId", item?.stationWarnId)
                    .launch()
            }
        })

        // The wrapper becomes the RecyclerView adapter and calls onLoadMore on this fragment.
        loadMoreWrapper = LoadMoreWrapper(v.list_alarm, monitorAlarmAdapter, this)
        v.list_alarm.layoutManager = LinearLayoutManager(context!!)
        v.list_alarm.adapter = loadMoreWrapper

        RefreshUtils.init(v.refresh_layout, this)
    }

    override fun <T> onMessageEvent(messageEvent: MessageEvent<T>) {
        super.onMessageEvent(messageEvent)
        when (messageEvent.getEventType()) {
            EventType.GET_MONITOR_LIST -> {
                // Replaces the station filter, possibly with null. The list reloads only while the
                // fragment can be seen; otherwise onVisible reloads it later.
                stationId = messageEvent.getData() as Long?
                if (this.isCanLook) {
                    startRefresh()
                }
            }
            else -> {}
        }
    }

    override fun onVisible() {
        super.onVisible()
        startRefresh()
    }

    private fun startRefresh() {
        // Skips the call while a refresh is running, so no second request starts.
        if (view!!.refresh_layout != null && !view!!.refresh_layout.isRefreshing)
            RefreshUtils.refresh(view!!.refresh_layout, this)
    }

    // Query shared by refresh and load more, e.g. station 7 with index 2 gives stationId=7 and
    // warnType=30.
    private fun getParams(): Map<String, String> {
        val params = HashMap<String, String>()
        stationId?.let { params["stationId"] = it.toString() }
        // Index 4 lists the history, the others filter by warning type
        if (index == 4) params["history"] = "true"
        else params["warnType"] = ((index+1)*10).toString()

        return params
    }

    override fun getClickViews(v: View): MutableList<View>? {
        return null
    }

    override fun onClick(v: View?) {}

    override fun onRefresh() {
        val params = getParams().toMutableMap()
        // Reload all pages loaded so far in one request
        if (mPage > 1)
            // E.g. after two load mores mPage is 4, so pageSize is 3 * PAGE_ROWS, covering pages 1
            // to 3.
            params["pageSize"] = ((mPage - 1) * Constants.Page.PAGE_ROWS).toString()
        mPresenter.refreshList(Monitor::class.java, "station/warn/list", params, true)
    }

    override fun onLoadMore() {
        mPresenter.loadMore(Monitor::class.java, "station/warn/list", getParams(), mPage,true)
    }

    override fun refreshSuccess(result: List<Monitor>?, page: PageInfo?) {
        // The catch also takes the exception from view!! when a response arrives after the view is
        // gone.
        try {
            view!!.refresh_layout.isRefreshing = false
            monitorAlarmAdapter!!.setAllArray(result)
            loadMoreWrapper!!.notifyDataSetChanged()

            // Both a null and an empty result show the no-data icon.
            if (result?.isEmpty() != false)
                view!!.icon_no_data.visibility = View.VISIBLE
            else
                view!!.icon_no_data.visibility = View.GONE

            // Only the first refresh moves the page on, since later refreshes reload the pages
            // already counted.
            if (mPage == 1) mPage++
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.setState(state)
    }

    override fun refreshError(s: String?, errorCode: Int) {
        try {
            view!!.refresh_layout.isRefreshing = false
            ToastUtils.show(s)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadMoreSuccess(result: List<Monitor>?, page: PageInfo?) {
        monitorAlarmAdapter!!.setMoreArray(result)
        loadMoreWrapper!!.notifyDataSetChanged()
        // Raised only on success, so a failed load more asks for the same page again.
        mPage++
    }

    override fun loadMoreFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.setState(state)
    }

    override fun loadMoreError(s: String?, errorCode: Int) {
        // Unlike refreshError, this touches no view, so it needs no try block.
        ToastUtils.show(s)
    }
}
