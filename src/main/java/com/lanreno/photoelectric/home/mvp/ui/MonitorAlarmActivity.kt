/*
 * Shows monitoring alarm events in three tabs and lets the user narrow them to one station. Each
 * tab is a fragment built through ARouter, and a radio-button bar and a ViewPager are kept in
 * step. The presenter returns the station list and the per-level counts through the view
 * callbacks, and the counts are written into the tab labels. selectStationId is the shared state:
 * it is read from the launch bundle, copied into each fragment's arguments, passed to the count
 * request, and changed by the drop-down popup, which then posts it on EventBus. Counts are fetched
 * again on every onResume.
 */
package com.lanreno.photoelectric.home.mvp.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.lanreno.common.base.BaseFragment
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.eventbus.EventType
import com.lanreno.common.eventbus.MessageEvent
import com.lanreno.common.mvp.adapter.CustomFragmentPagerAdapter
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.HomeData
import com.lanreno.photoelectric.home.bean.Station
import com.lanreno.photoelectric.home.dagger.component.DaggerHomeComponent
import com.lanreno.photoelectric.home.mvp.adapter.ChangeDepotAdapter
import com.lanreno.photoelectric.home.mvp.contract.MonitorAlarmContract
import com.lanreno.photoelectric.home.mvp.presenter.MonitorAlarmPresenter

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class MonitorAlarmActivity : BaseMvpActivity<MonitorAlarmPresenter, MonitorAlarmContract.View>(),
    RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, MonitorAlarmContract.View {
    private var searchPopWindow: PopupWindow? = null
    /**
     * Null means no station filter. After setPageParams the value is either null or non-zero, but
     * the popup can later set whatever stationId the chosen Station carries.
     */
    private var selectStationId: Long? = null
    /**
     * The number of titles sets the number of fragments and the pager's offscreen limit. Indices
     * 0..2 match rb_1..rb_3 and index_1..index_3.
     */
    private val titles = arrayOf("提示事件", "警告事件", "严重事件")
    /**
     * The starting tab from the launch bundle. It is null when there is no bundle, and
     * initViewPager then falls back to 0.
     */
    private var index: Int? = 0

    /**
     * Backing list for the popup adapter: the all-stations placeholder first, then the stations
     * from the presenter.
     */
    private var depotList = ArrayList<Station>()

    override fun getV(): MonitorAlarmContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_home_monitor_alarm
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun setPageParams(params: Bundle?) {
        // getInt and getLong return 0 for a missing key, so a bundle without "index" opens the
        // first tab.
        index = params?.getInt("index")
        selectStationId = params?.getLong("stationId")
        // A stationId of 0, whether missing or given explicitly, becomes null, meaning no filter.
        selectStationId = if (selectStationId != null && selectStationId != 0L) selectStationId else null
    }

    override fun initViews() {
        val count1 = 0
        val count2 = 0
        val count3 = 0
        // The labels show zero until getMonitorCountSuccess supplies real numbers.
        showTitleCounts(count1, count2, count3)
        // Seeds depotList with only the placeholder, so the popup has content before the station
        // request returns.
        changeStationData(null)
        // This must run after setPageParams, because getFragments copies selectStationId into
        // every fragment's arguments.
        initViewPager()
        getDepotList()
    }

    override fun onResume() {
        super.onResume()
        // Counts refresh whenever the screen comes back to the foreground, using the current
        // station filter.
        getMonitorCount()
    }

    private fun getDepotList() {
        mPresenter.getDepotList()
    }

    private fun getMonitorCount() {
        mPresenter.getMonitorCount(selectStationId)
    }

    /**
     * Rebuilds depotList from scratch. If a positive filter is set and a station matches it, that
     * station's name goes into the header. Example: a filter of 7 with stations [5, 7] gives
     * [placeholder, 5, 7] and shows station 7's name. With no match, the header is left unchanged.
     */
    private fun changeStationData(stations: List<Station>?) {
        depotList.clear()
        depotList.add(Station("全部场站", "全部场站"))
        // With a null or empty list, only the placeholder remains and the header text is not
        // touched.
        if (stations.isNullOrEmpty()) return
        depotList.addAll(stations)
        if (selectStationId == null || selectStationId!! <= 0) return
        val station = stations.find { it.stationId == selectStationId } ?: return
        val txtDepotName = findViewById<TextView>(R.id.txt_depot_name)
        txtDepotName.text = station.name
    }

    private fun initViewPager() {
        val rgTabBar = findViewById<RadioGroup>(R.id.rg_tab_bar)
        rgTabBar.setOnCheckedChangeListener(this)
        // 通过代码方式设置ViewPager的适配器
        val vpPick = findViewById<ViewPager>(R.id.vp_pick)
        vpPick.adapter = CustomFragmentPagerAdapter(supportFragmentManager, getFragments())
        // A limit of 2 with three pages keeps every fragment alive, so switching tabs does not
        // recreate them.
        findViewById<ViewPager>(R.id.vp_pick).offscreenPageLimit = titles.size - 1
        // Page changes check the matching radio button in onPageSelected, and radio changes move
        // the pager in onCheckedChanged, so the two stay in step.
        findViewById<ViewPager>(R.id.vp_pick).addOnPageChangeListener(this)
        findViewById<ViewPager>(R.id.vp_pick).setCurrentItem(index ?: 0, false)
    }

    /**
     * Builds one fragment per title from the same route, passing its tab position as "index".
     * "stationId" is added only for a positive filter; otherwise the key is absent.
     */
    private fun getFragments(): List<BaseFragment> {
        var fragments = ArrayList<BaseFragment>()
        for (i in titles.indices) {
            val fragment = ARouter.getInstance().build("/home/fragment/monitorAlarm").navigation() as BaseFragment
            val bundle = Bundle()
            bundle.putInt("index", i)
            if (selectStationId != null && selectStationId!! > 0) {
                bundle.putLong("stationId", selectStationId!!)
            }
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        return fragments
    }

    /**
     * A null count leaves its label unchanged. A non-null count is appended to its title inside a
     * colored font tag and rendered with Html.fromHtml. Example: count1 = 4 renders the first
     * title, a space, then 4 in the first color.
     */
    private fun showTitleCounts(count1: Int?, count2: Int?, count3: Int?) {
        count1?.let {
            findViewById<RadioButton>(R.id.rb_1).text = Html.fromHtml(titles[0] + " <font color='#FCC57E'>" + count1 + "</font>")
        }
        count2?.let {
            findViewById<RadioButton>(R.id.rb_2).text = Html.fromHtml(titles[1] + " <font color='#999999'>" + count2 + "</font>")
        }
        count3?.let {
            findViewById<RadioButton>(R.id.rb_3).text = Html.fromHtml(titles[2] + " <font color='#F2746C'>" + count3 + "</font>")
        }
    }

    /**
     * These views send their clicks to onClick: the header opens the station popup, the dim
     * background does nothing, and the toolbar's right title opens the history screen.
     */
    override fun getClickViews(): List<View?>? {
        return mutableListOf<View>(
            findViewById(R.id.ll_title),
            findViewById(R.id.ll_background),
            findViewById(R.id.common_toolbar_right_title)
        )
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_title -> {
                changeDepot()
            }
            // Clicks on the dim background are consumed without action; the popup's outside-touch
            // setting is what dismisses it.
            R.id.ll_background -> {
            }
            R.id.common_toolbar_right_title -> {
                // 跳转至报警事件 查询界面
                Launcher.with(this, "/home/activity/monitorAlarmHistory").launch()
            }
        }
    }

    /**
     * RadioGroup选项改变的事件处理方法
     *
     * @param group     被监听的单选按钮组
     * @param checkedId 改变后的选项按钮ID
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Tab i maps to page i. Any other ID leaves the pager where it is.
        when (checkedId) {
            R.id.rb_1 -> findViewById<ViewPager>(R.id.vp_pick).setCurrentItem(0, false)
            R.id.rb_2 -> findViewById<ViewPager>(R.id.vp_pick).setCurrentItem(1, false)
            R.id.rb_3 -> findViewById<ViewPager>(R.id.vp_pick).setCurrentItem(2, false)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * ViewPager页面被选中的事件
     *
     * @param position 被选中页面的下标
     */
    override fun onPageSelected(position: Int) {
        // This treats the child at position as a RadioButton in the same order as the pages.
        // Checking it fires onCheckedChanged, which selects the same page again.
        val radioBtn = findViewById<RadioGroup>(R.id.rg_tab_bar).getChildAt(position) as RadioButton
        radioBtn.isChecked = true
        radioBtn.isFocusable = true
        // Only the underline under the selected tab gets the theme color; the other two are
        // cleared.
        if (position == 0) {
            findViewById<View>(R.id.index_1).setBackgroundResource(R.color.app_theme_color)
            findViewById<View>(R.id.index_2).setBackgroundResource(R.color.transparent)
            findViewById<View>(R.id.index_3).setBackgroundResource(R.color.transparent)
        } else if (position == 1) {
            findViewById<View>(R.id.index_1).setBackgroundResource(R.color.transparent)
            findViewById<View>(R.id.index_2).setBackgroundResource(R.color.app_theme_color)
            findViewById<View>(R.id.index_3).setBackgroundResource(R.color.transparent)
        } else if (position == 2) {
            findViewById<View>(R.id.index_1).setBackgroundResource(R.color.transparent)
            findViewById<View>(R.id.index_2).setBackgroundResource(R.color.transparent)
            findViewById<View>(R.id.index_3).setBackgroundResource(R.color.app_theme_color)
        }
    }

    /**
     * ViewPager页面状态改变的事件处理方法
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    /**
     * While the station popup is showing, back closes the popup instead of leaving the screen. The
     * dismiss listener then hides the background.
     */
    override fun backward() {
        val llBackground = findViewById<LinearLayout>(R.id.ll_background)
        if (llBackground.visibility == View.VISIBLE && searchPopWindow != null && searchPopWindow!!.isShowing) {
            searchPopWindow!!.dismiss()
            return
        }
        super.backward()
    }

    /**
     * Each call shows the dim background, inflates a fresh list, and creates a new PopupWindow
     * that replaces searchPopWindow. The adapter is given the current selectStationId.
     */
    private fun changeDepot() {
        val llBackground = findViewById<LinearLayout>(R.id.ll_background)
        llBackground.visibility = View.VISIBLE
        val view = LayoutInflater.from(this).inflate(R.layout.popup_photoelectric_home_monitor_alarm_depot_filter_list, null)
        val depotFilterRv = view.findViewById<RecyclerView>(R.id.list_depot)
        val adapter = ChangeDepotAdapter(this, depotList)
        adapter.selectStationId = selectStationId
        adapter.setOnItemViewClickListener(object : ChangeDepotAdapter.OnItemViewClickListener {
            override fun onSelectChange(item: Station) {

                // Picking the current station only closes the popup. A different station updates
                // the header, posts GET_MONITOR_LIST with the new id to EventBus subscribers, and
                // reloads the counts.
                if (this@MonitorAlarmActivity.selectStationId != item.stationId) {
                    this@MonitorAlarmActivity.selectStationId = item.stationId
                    val txtDepotName = findViewById<TextView>(R.id.txt_depot_name)
                    txtDepotName.text = item.name
                    EventBus.getDefault().post(MessageEvent(EventType.GET_MONITOR_LIST, selectStationId))
                    getMonitorCount()
                }
                searchPopWindow!!.dismiss()
            }
        })
        depotFilterRv.layoutManager = LinearLayoutManager(this)
        depotFilterRv.adapter = adapter
        // The fourth argument makes the popup focusable, so it takes key and touch input while it
        // is shown.
        searchPopWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        searchPopWindow!!.contentView = view
        searchPopWindow!!.isFocusable = true
        searchPopWindow!!.isOutsideTouchable = true
        searchPopWindow!!.isTouchable = true
        searchPopWindow!!.setBackgroundDrawable(resources.getDrawable(R.color.bg_white))
        // However the popup is dismissed (item choice, back, or outside touch), the background is
        // hidden here.
        searchPopWindow!!.setOnDismissListener {
            // 窗口消失的时候，调用的方法
            val llBackground = findViewById<LinearLayout>(R.id.ll_background)
            llBackground.visibility = View.GONE
        }
        // Anchors the popup just below line_bottom.
        searchPopWindow!!.showAsDropDown(findViewById(R.id.line_bottom))
    }

    /**
     * An empty or null result leaves only the placeholder in depotList.
     */
    override fun getDepotListSuccess(stations: List<Station>?) {
        changeStationData(stations)
    }

    override fun getDepotListError(errorCode: Int, error: String?) {
        ToastUtils.show(error)
    }

    override fun getMonitorCountSuccess(t: HomeData?) {
        dismissDialog()
        // Missing data or missing fields show as 0 in the labels.
        showTitleCounts(t?.warn1 ?: 0, t?.warn2 ?: 0, t?.warn3 ?: 0)
    }

    override fun getMonitorCountError(code: Int, error: String?) {
        dismissDialog()
        // Hides the loading dialog and shows the error message as a toast; the labels keep their
        // previous counts.
        ToastUtils.show(error)
    }
}
