/*
 * Shows one alarm's details and its handling-progress list, both fetched by the alarm ID from the
 * page bundle. initViews resets the flow indicator, wires up the progress list, then shows a
 * loading dialog and makes two presenter requests with that ID. The presenter replies through the
 * contract callbacks. The details reply fills the text fields and redraws the flow indicator from
 * the disposal status. The progress reply fills or hides the progress section. Only the details
 * callbacks close the loading dialog.
 */
package com.lanreno.photoelectric.home.mvp.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Monitor
import com.lanreno.photoelectric.home.bean.MonitorProgress
import com.lanreno.photoelectric.home.dagger.component.DaggerHomeComponent
import com.lanreno.photoelectric.home.mvp.adapter.MonitorAlarmDetailsProgressListAdapter
import com.lanreno.photoelectric.home.mvp.contract.MonitorAlarmDetailsContract
import com.lanreno.photoelectric.home.mvp.presenter.MonitorAlarmDetailsPresenter
import kotlinx.android.synthetic.main.activity_photoelectric_home_monitor_alarm_details.*

class MonitorAlarmDetailsActivity : BaseMvpActivity<MonitorAlarmDetailsPresenter, MonitorAlarmDetailsContract.View>(), MonitorAlarmDetailsContract.View {


    // Set in setPageParams and sent to both presenter requests. It stays null only when no bundle
    // is given; a bundle without the key yields 0, because Bundle.getLong defaults to 0.
    private var stationWarnId: Long? = null

    // Built in initViews, so the progress callback reaches it through safe calls.
    private var progressListAdapter: MonitorAlarmDetailsProgressListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_home_monitor_alarm_details
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerHomeComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun getV(): MonitorAlarmDetailsContract.View {
        return this
    }

    // Runs before initViews uses stationWarnId, since the requests read this field.
    override fun setPageParams(bundle: Bundle?) {
        /**
         * 报警ID
         */
        stationWarnId = bundle?.getLong("stationWarnId")
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "报警详情"
    }

    override fun initViews() {
        // Draws the status-0 state, with no step highlighted, until the real disposal status
        // arrives.
        changeFlow(0)

        progressListAdapter = MonitorAlarmDetailsProgressListAdapter(this)
        list_progress.layoutManager = LinearLayoutManager(this)
        list_progress.isNestedScrollingEnabled = false
        list_progress.setHasFixedSize(true)
        list_progress.isFocusable = false
        list_progress.adapter = progressListAdapter


        // Called last so the adapter already exists when the progress reply comes back.
        getMonitorDetails()
    }


    // Both requests share one loading dialog, which only the details success or error callback
    // dismisses.
    private fun getMonitorDetails() {
        showLoadingDialog(R.string.loading)
        mPresenter.getMonitorDetails(stationWarnId)
        mPresenter.getMonitorProgress(stationWarnId)
    }

    private fun showMonitorDetails(monitor: Monitor?) {
        monitor?.let {
            txt_alarm_type.text = it.getWarnTypeName()
            txt_alarm_desc.text = it.descr
            txt_alarm_level.text = it.getWarnLevelName()
            // getWarnLevelColor must return a colour string such as "#RRGGBB", because
            // Color.parseColor throws on anything it cannot parse.
            txt_alarm_level.setTextColor(Color.parseColor(it.getWarnLevelColor()))
            txt_device_name.text = it.equipmentName
            txt_depot_name.text = it.station?.name
            txt_area.text = it.station?.PCA
            txt_alarm_time.text = it.warnTime
            txt_alarm_status.text = it.getWarnStatusName()

            // A null disposeStatus is drawn as 0. Values outside 0..3 match no branch in
            // changeFlow and leave the indicator as it was.
            changeFlow(it.disposeStatus ?: 0)
        }
    }

    override fun getClickViews(): MutableList<View> {
        val mutableList = mutableListOf<View>()
        mutableList.add(txt_btn_sure)
        mutableList.add(txt_btn_gd)
        return mutableList
    }

    override fun onClick(v: View?) {
        // The !! throws if onClick is ever called with a null view. Both registered buttons
        // currently fall into empty branches.
        when (v!!.id) {
            R.id.txt_btn_sure -> {
            }
            R.id.txt_btn_gd -> {
            }
        }
    }

    /**
     * 根据处置状态刷新流程进度
     * @param status
     */
    private fun changeFlow(status: Int) {
        // For status n, the first n steps get the "#8BB1F8" fill and the rest stay transparent.
        // line_1 turns blue from status 2 and line_3 at status 3, while line_2 is hidden from
        // status 2 on. For example, status 2 fills flow_1 and flow_2, leaves flow_3 transparent,
        // colours line_1 blue, hides line_2 and keeps line_3 grey.
        when (status) {
            0 -> {
                flow_1.setColor(R.color.transparent, "#2563E5")
                flow_2.setColor(R.color.transparent, "#2563E5")
                flow_3.setColor(R.color.transparent, "#2563E5")
                line_1.setBackgroundColor(Color.parseColor("#E1E1E1"))
                line_2.visibility = View.VISIBLE
                line_3.setBackgroundColor(Color.parseColor("#E1E1E1"))
            }
            1 -> {
                flow_1.setColor("#8BB1F8", "#2563E5")
                flow_2.setColor(R.color.transparent, "#2563E5")
                flow_3.setColor(R.color.transparent, "#2563E5")
                line_1.setBackgroundColor(Color.parseColor("#E1E1E1"))
                line_2.visibility = View.VISIBLE
                line_3.setBackgroundColor(Color.parseColor("#E1E1E1"))
            }
            2 -> {
                flow_1.setColor("#8BB1F8", "#2563E5")
                flow_2.setColor("#8BB1F8", "#2563E5")
                flow_3.setColor(R.color.transparent, "#2563E5")
                line_1.setBackgroundColor(Color.parseColor("#2563E5"))
                line_2.visibility = View.GONE
                line_3.setBackgroundColor(Color.parseColor("#E1E1E1"))
            }
            3 -> {
                flow_1.setColor("#8BB1F8", "#2563E5")
                flow_2.setColor("#8BB1F8", "#2563E5")
                flow_3.setColor("#8BB1F8", "#2563E5")
                line_1.setBackgroundColor(Color.parseColor("#2563E5"))
                line_2.visibility = View.GONE
                line_3.setBackgroundColor(Color.parseColor("#2563E5"))
            }
        }
    }


    override fun getMonitorDetailsSuccess(monitor: Monitor?) {
        dismissDialog()
        showMonitorDetails(monitor)
    }

    override fun getMonitorDetailsError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun getMonitorProgressSuccess(monitorProgress: List<MonitorProgress>?) {
        // Both a null list and an empty list hide the whole progress section instead of showing an
        // empty list.
        if (monitorProgress?.isNotEmpty() == true) {
            ll_progress.visibility = View.VISIBLE
            progressListAdapter?.setAllArray(monitorProgress)
            progressListAdapter?.notifyDataSetChanged()
        } else {
            ll_progress.visibility = View.GONE
        }
    }

    // Only shows the error text. The loading dialog is left to the details callbacks.
    override fun getMonitorProgressError(errorCode: Int, error: String?) {
        ToastUtils.show(error)
    }
}
