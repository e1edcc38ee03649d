/*
 * Shows one station's operating details: a status badge, profile fields, benefit figures, weather
 * readings, device values, a power line chart, a bar chart and a list of alarms. initViews sets up
 * the charts and the alarm list, then sends two presenter requests for the station id read from
 * the launch bundle. Each request answers through its own success or error callback on the view
 * contract, so the two can finish in either order. Clicks on the header, the alarm entry and the
 * three date or type labels all go to onClick.
 */
package com.lanreno.photoelectric.home.mvp.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.DateUtils
import com.lanreno.common.utils.MoneyUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.TimePickerViewBuilder
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Monitor
import com.lanreno.photoelectric.home.bean.Station
import com.lanreno.photoelectric.home.dagger.component.DaggerHomeComponent
import com.lanreno.photoelectric.home.mvp.adapter.MonitorAlarmAdapter
import com.lanreno.photoelectric.home.mvp.contract.DepotDetailsContract
import com.lanreno.photoelectric.home.mvp.presenter.DepotDetailsPresenter
import com.lanreno.photoelectric.home.mvp.ui.dialog.SelectDayTypeDialog
import com.lanreno.photoelectric.home.widget.BarChartView
import com.lanreno.photoelectric.home.widget.LineChartView
import com.lanreno.photoelectric.home.widget.MyBarChart
import com.lanreno.photoelectric.home.widget.MyLineChart
import java.util.Date

/**
 * 场站运行详情
 */
class DepotDetailsActivity : BaseMvpActivity<DepotDetailsPresenter, DepotDetailsContract.View>(), DepotDetailsContract.View, OnChartValueSelectedListener {

    /**
     * Null only when no bundle was passed; a bundle without "stationId" yields 0 from
     * Bundle.getLong, and that value is still sent to both requests and the alarm screen.
     */
    private var stationId: Long? = null
    /**
     * Only sets the dialog's starting choice and the label text; no request in this class reads
     * it.
     */
    private var type = 2 //0年  1月  2日

    /**
     * Created in initAlarm and filled by getMonitorListSuccess; the safe calls mean a reply
     * arriving before initAlarm would be dropped.
     */
    private var monitorAlarmAdapter: MonitorAlarmAdapter? = null

    /**
     * Both chart wrappers are built in initViews with this activity as their value-selection
     * listener, and are fed from showDepotDetails.
     */
    private var lineChartView: LineChartView? = null
    private var barChartView: BarChartView? = null

    override fun getV() = this

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_home_depot_details
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent).build().inject(this)
    }

    /**
     * With a null bundle the safe call leaves stationId null instead of reading a key.
     */
    override fun setPageParams(bundle: Bundle?) {
        stationId = bundle?.getLong("stationId")
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "场站详情"
    }

    /**
     * Both date labels start at today in yyyy-MM-dd form. initAlarm runs before the requests so
     * the adapter is attached before any alarm reply can reach getMonitorListSuccess.
     */
    override fun initViews() {
        findViewById<TextView>(R.id.txt_drglqx).text = DateUtils.dateToString(Date(), "yyyy-MM-dd")
        findViewById<TextView>(R.id.txt_fdl).text = DateUtils.dateToString(Date(), "yyyy-MM-dd")
        lineChartView = LineChartView(this, findViewById<MyLineChart>(R.id.chart1), this)
        barChartView = BarChartView(this, findViewById<MyBarChart>(R.id.barChart), this)
        initAlarm()

        getDepotDetails()
        getMonitorList()
    }

    /**
     * 获取场站详情数据
     */
    private fun getDepotDetails() {
        // The loading dialog is closed in both getDepotDetailsSuccess and getDepotDetailsError, so
        // every request opened here is matched by one dismissal.
        showLoadingDialog(R.string.loading)
        mPresenter.getDepotDetails(stationId)
    }

    /**
     * 获取告警数据
     */
    private fun getMonitorList() {
        // No loading dialog is shown here, so the error callback only shows a toast.
        mPresenter.getMonitorList(stationId,30,1,20)
    }

    /**
     * 显示场站详情数据
     */
    private fun showDepotDetails(station: Station?) {
        // A null station leaves every view as the layout or an earlier call left it.
        if (station == null) return
            findViewById<TextView>(R.id.txt_status_name).let {
                it.visibility = TextView.VISIBLE
                it.text = station.getRunStatusName()
                // A null runStatus counts as 1, and 1 shares its background with every unknown
                // code; only 2 and 3 get their own drawables.
                when (station.runStatus ?: 1) {
                    1 -> {
                        findViewById<TextView>(R.id.txt_status_name).setBackgroundResource(R.drawable.btn_bg_30)
                    }
                    2 -> {
                        findViewById<TextView>(R.id.txt_status_name).setBackgroundResource(R.drawable.btn_bg_content_30)
                    }
                    3 -> {
                        findViewById<TextView>(R.id.txt_status_name).setBackgroundResource(R.drawable.btn_bg_red_30)
                    }
                    else -> {
                        findViewById<TextView>(R.id.txt_status_name).setBackgroundResource(R.drawable.btn_bg_30)
                    }
                }
            }
            findViewById<TextView>(R.id.txt_depot_name).text = station.name
            findViewById<TextView>(R.id.txt_depot_type).text = station.stationTypeName
            findViewById<TextView>(R.id.txt_area).text = station.PCAS
            // Raw capacity is divided by 1000 before formatting, so capacityVal 250000 passes
            // 250.0 to getFormatMoney3 and the label shows that result followed by "kW".
            findViewById<TextView>(R.id.txt_zj_capacity).text = "${MoneyUtils.getFormatMoney3((station.capacityVal?.toDouble() ?: 0.0) / 1000)}kW"
            findViewById<TextView>(R.id.txt_dydj).text = "${station.voltageVal}V"
            // A null gridStatus counts as 0, so both null and 0 show "离网"; any other value shows
            // "并网".
            findViewById<TextView>(R.id.txt_blw).text = if ((station.gridStatus?.toInt() ?: 0) == 0) "离网" else "并网"
            findViewById<TextView>(R.id.txt_tysj).text = station.activeTime
            findViewById<TextView>(R.id.txt_company).text = station.company?.fullName
            findViewById<TextView>(R.id.txt_fzr).text = station.principalName
            findViewById<TextView>(R.id.txt_tel).text = station.principalTel

            // Each benefit value is divided by 1000 like the capacity, and a null field shows as
            // 0. If benefit itself is null, all nine labels keep their old text.
            station.benefit?.let {
                findViewById<TextView>(R.id.txt_target_1).text = MoneyUtils.getFormatMoney3((it.inputVal?.toDouble() ?: 0.0) / 1000)
                findViewById<TextView>(R.id.txt_target_2).text = MoneyUtils.getFormatMoney3((it.storeVal?.toDouble() ?: 0.0) / 1000)
                findViewById<TextView>(R.id.txt_target_3).text = MoneyUtils.getFormatMoney3((it.outputVal?.toDouble() ?: 0.0) / 1000)
                findViewById<TextView>(R.id.txt_target_4).text = MoneyUtils.getFormatMoney3((it.sellVal?.toDouble() ?: 0.0) / 1000)
                findViewById<TextView>(R.id.txt_target_5).text = MoneyUtils.getFormatMoney3((it.buyVal?.toDouble() ?: 0.0) / 1000)
                findViewById<TextView>(R.id.txt_target_6).text = MoneyUtils.getFormatMoney3((it.energyVal?.toDouble() ?: 0.0) / 1000)
                findViewById<TextView>(R.id.txt_target_7).text = MoneyUtils.getFormatMoney3((it.sootVal?.toDouble() ?: 0.0) / 1000)
                findViewById<TextView>(R.id.txt_target_8).text = MoneyUtils.getFormatMoney3((it.so2Val?.toDouble() ?: 0.0) / 1000)
                findViewById<TextView>(R.id.txt_target_9).text = MoneyUtils.getFormatMoney3((it.noxVal?.toDouble() ?: 0.0) / 1000)
            }

            station.weather?.let {
                // Temperatures, humidity, wind speed and PM are divided by 10 before formatting,
                // so a t1Val of 253 becomes 25.3 followed by ℃. Irradiance is divided by 100
                // instead, and wind2Val is shown unchanged.
                findViewById<TextView>(R.id.txt_hjwd).text = "${MoneyUtils.getFormatMoney1((it.t1Val?.toDouble() ?: 0.0) / 10)}℃"
                findViewById<TextView>(R.id.txt_fzd).text = "${MoneyUtils.getFormatMoney((it.irradianceVal?.toDouble() ?: 0.0) / 100)}W/m^2"
                findViewById<TextView>(R.id.txt_bmwd1).text = "${MoneyUtils.getFormatMoney1((it.t2Val?.toDouble() ?: 0.0) / 10)}℃"
                findViewById<TextView>(R.id.txt_bmwd2).text = "${MoneyUtils.getFormatMoney1((it.t3Val?.toDouble() ?: 0.0) / 10)}℃"
                findViewById<TextView>(R.id.txt_sd).text = "${MoneyUtils.getFormatMoney1((it.humidityVal?.toDouble() ?: 0.0) / 10)}%"
                findViewById<TextView>(R.id.txt_fs).text = "${MoneyUtils.getFormatMoney1((it.wind1Val?.toDouble() ?: 0.0) / 10)}m/s"
                findViewById<TextView>(R.id.txt_fx).text = it.wind2Val
                findViewById<TextView>(R.id.txt_pm).text = "${MoneyUtils.getFormatMoney1((it.pmVal?.toDouble() ?: 0.0) / 10)}ug/m3"
            }

            station.gplot?.let {
                // Each gplot field is written twice, first to the plain views and then to the
                // matching views ending in _ll, so both sets show the same values.
                findViewById<TextView>(R.id.txt_pv1dc_v_value).text = it.pv1dc_v
                findViewById<TextView>(R.id.txt_pv1dc_kw_value).text = it.pv1dc_kw
                findViewById<TextView>(R.id.txt_pv2dc_v_value).text = it.pv2dc_v
                findViewById<TextView>(R.id.txt_pv2dc_kw_value).text = it.pv2dc_kw
                findViewById<TextView>(R.id.txt_dc_v_value).text = it.dc_v
                findViewById<TextView>(R.id.txt_dc_kw_value).text = it.dc_kw
                findViewById<TextView>(R.id.txt_soc_1_value).text = it.soc
                findViewById<TextView>(R.id.txt_soh_1_value).text = it.soh
                findViewById<TextView>(R.id.txt_ua_v_value).text = it.ua_v
                findViewById<TextView>(R.id.txt_ub_v_value).text = it.ub_v
                findViewById<TextView>(R.id.txt_uc_v_value).text = it.uc_v
                findViewById<TextView>(R.id.txt_uc_kw_value).text = it.uc_kw
                findViewById<TextView>(R.id.txt_dwjx_hz_value).text = "${it.hz} Hz"

                findViewById<TextView>(R.id.txt_pv1dc_v_value_ll).text = it.pv1dc_v
                findViewById<TextView>(R.id.txt_pv1dc_kw_value_ll).text = it.pv1dc_kw
                findViewById<TextView>(R.id.txt_pv2dc_v_value_ll).text = it.pv2dc_v
                findViewById<TextView>(R.id.txt_pv2dc_kw_value_ll).text = it.pv2dc_kw
                findViewById<TextView>(R.id.txt_dc_v_value_ll).text = it.dc_v
                findViewById<TextView>(R.id.txt_dc_kw_value_ll).text = it.dc_kw
                findViewById<TextView>(R.id.txt_soc_1_value_ll).text = it.soc
                findViewById<TextView>(R.id.txt_soh_1_value_ll).text = it.soh
                findViewById<TextView>(R.id.txt_ua_v_value_ll).text = it.ua_v
                findViewById<TextView>(R.id.txt_ub_v_value_ll).text = it.ub_v
                findViewById<TextView>(R.id.txt_uc_v_value_ll).text = it.uc_v
                findViewById<TextView>(R.id.txt_uc_kw_value_ll).text = it.uc_kw
                findViewById<TextView>(R.id.txt_dwjx_hz_value_ll).text = "${it.hz} Hz"
            }

            // Each chart is set only when its list is non-null; a null list leaves the chart with
            // its earlier data.
            station.powers?.let {
                lineChartView?.setData(it)
            }
            station.inputs?.let {
                barChartView?.setBarData(it)
            }
    }

    /**
     * 初始化报警
     */
    private fun initAlarm() {
        // The click listener is set before the adapter is attached to the list, so it is in place
        // when the first rows appear.
        monitorAlarmAdapter = MonitorAlarmAdapter(this, false)
        monitorAlarmAdapter?.setOnViewItemClickListener(object : MonitorAlarmAdapter.OnViewItemClickListener {
            override fun onViewItemClick(item: Monitor?, position: Int) {
                // A null item passes a null stationWarnId to the details route.
                Launcher.with(this@DepotDetailsActivity, "/home/activity/monitorAlarmDetails")
                        .withLong("stationWarnId", item?.stationWarnId)
                        .launch()
            }
        })
        // The list's own nested scrolling is switched off, its size is marked fixed, and it is
        // made non-focusable before the adapter is assigned.
        findViewById<RecyclerView>(R.id.list_alarm).apply {
            layoutManager = LinearLayoutManager(this@DepotDetailsActivity)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
            adapter = monitorAlarmAdapter
        }
    }

    /**
     * 时间选择器
     */
    override fun initTimePicker() {
        // Fills the timePickerViewBuilder field that the two date labels use in onClick.
        timePickerViewBuilder = TimePickerViewBuilder(this)
    }

    /**
     * Exactly these five views are the ones whose ids onClick handles.
     */
    override fun getClickViews(): MutableList<View> {
        return mutableListOf(
                findViewById<LinearLayout>(R.id.ll_depot_title),
                findViewById<LinearLayout>(R.id.ll_zzbj),
                findViewById<TextView>(R.id.txt_drglqx),
                findViewById<TextView>(R.id.txt_fdl_day),
                findViewById<TextView>(R.id.txt_fdl))
    }

    override fun onClick(v: View?) {
        // The !! throws if a null view is passed.
        when (v!!.id) {
            R.id.ll_depot_title -> {
                // Toggles the details block between VISIBLE and GONE; any state other than VISIBLE
                // counts as hidden, so the next tap shows it.
                val isShow = findViewById<LinearLayout>(R.id.ll_depot_details)
                isShow.visibility = if (isShow.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            R.id.ll_zzbj -> {
                //智能报警
                Launcher.with(this, "/home/activity/monitorAlarm")
                        .withLong("stationId",stationId)
                        .launch()
            }
            R.id.txt_drglqx -> {
                //当日功率曲线
                timePickerViewBuilder?.setTextView(findViewById<TextView>(R.id.txt_drglqx))?.setTimePickerCallBack(TimePickerViewBuilder.TimePickerCallBack { })?.show()
            }
            R.id.txt_fdl_day -> {
                //发电量类型
                SelectDayTypeDialog(this).setType(type).setOnSelectUserTypeListener(object : SelectDayTypeDialog.OnSelectDayTypeListener {
                    override fun selectDayType(type: Int) {
                        // The qualified name is needed because the parameter type hides the field.
                        // The new value is stored first, so a value outside 0 to 2 is still kept
                        // even though it leaves the label unchanged.
                        this@DepotDetailsActivity.type = type
                        when (type) {
                            0 -> {
                                findViewById<TextView>(R.id.txt_fdl_day).text = "年"
                            }
                            1 -> {
                                findViewById<TextView>(R.id.txt_fdl_day).text = "月"
                            }
                            2 -> {
                                findViewById<TextView>(R.id.txt_fdl_day).text = "日"
                            }
                        }
                    }
                }).show()
            }
            R.id.txt_fdl -> {
                //发电量日期
                timePickerViewBuilder?.setTextView(findViewById<TextView>(R.id.txt_fdl))?.setTimePickerCallBack(TimePickerViewBuilder.TimePickerCallBack { })?.show()
            }
        }

    }


    /**
     * 获取场站详情数据成功
     */
    override fun getDepotDetailsSuccess(station: Station?) {
        dismissDialog()
        // The dialog is closed before the views are filled, so a null station still clears the
        // loading state.
        showDepotDetails(station)

    }

    /**
     * 获取场站详情数据失败
     */
    override fun getDepotDetailsError(errorCode: Int, error: String?) {
        dismissDialog()
        // The station views keep their layout defaults after a failed request.
        ToastUtils.show(error)
    }

    /**
     * 获取告警数据成功
     */
    override fun getMonitorListSuccess(monitors: List<Monitor>?) {
        // Null and empty replies both hide the alarm section. The adapter is left holding its
        // earlier rows, and they show again only after a later non-empty reply replaces them.
        if (monitors == null || monitors.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_zzbj_view).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_zzbj_view).visibility = View.VISIBLE
            // setAllArray replaces the adapter's rows, and notifyDataSetChanged then redraws the
            // whole list.
            monitorAlarmAdapter?.setAllArray(monitors)
            monitorAlarmAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 获取告警数据失败
     */
    override fun getMonitorListError(errorCode: Int, error: String?) {
        // Only a toast is shown; the alarm section keeps whatever visibility it had.
        ToastUtils.show(error)
    }

    /**
     * Required because this activity is the charts' selection listener; clearing a selection does
     * nothing.
     */
    override fun onNothingSelected() {
    }

    /**
     * Selecting a chart point does nothing here; any highlight is left to the chart itself.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }
}
