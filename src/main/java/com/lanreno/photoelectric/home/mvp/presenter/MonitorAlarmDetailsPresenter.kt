/*
 * Routes the alarm details screen's two requests, the details of one station warning and its
 * progress list, through a single injected service, with this presenter as the callback for both.
 * Each success or error reply is forwarded to the view only if one is still attached.
 */
package com.lanreno.photoelectric.home.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.photoelectric.home.bean.Monitor
import com.lanreno.photoelectric.home.bean.MonitorProgress
import com.lanreno.photoelectric.home.mvp.contract.MonitorAlarmDetailsContract
import com.lanreno.photoelectric.home.mvp.service.MonitorDetailsService
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorDetailsServiceImpl

import javax.inject.Inject

class MonitorAlarmDetailsPresenter @Inject constructor() : BasePresenter<MonitorAlarmDetailsContract.View>(),
    MonitorAlarmDetailsContract.Presenter<MonitorAlarmDetailsContract.View>, MonitorDetailsService.CallBack {
    @Inject
    lateinit var monitorDetailsService: MonitorDetailsServiceImpl<MonitorAlarmDetailsContract.View>

    override fun getMonitorDetails(stationWarnId: Long?) {
        // The warning id is passed through unchanged, null included, and the cast requires an
        // attached view.
        monitorDetailsService.setV(view as MonitorAlarmDetailsContract.View).getMonitorDetails(stationWarnId, this)
    }

    override fun getMonitorDetailsSuccess(monitor: Monitor?) {
        if (view != null) {
            (view as MonitorAlarmDetailsContract.View).getMonitorDetailsSuccess(monitor)
        }
    }

    override fun getMonitorDetailsError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as MonitorAlarmDetailsContract.View).getMonitorDetailsError(errorCode, error)
        }
    }

    override fun getMonitorProgress(stationWarnId: Long?) {
        monitorDetailsService.setV(view as MonitorAlarmDetailsContract.View).getMonitorProgress(stationWarnId, this)
    }

    override fun getMonitorProgressSuccess(monitorProgress: List<MonitorProgress>?) {
        // The progress list may be null and is forwarded as is, with no filtering or sorting here.
        if (view != null) {
            (view as MonitorAlarmDetailsContract.View).getMonitorProgressSuccess(monitorProgress)
        }
    }

    override fun getMonitorProgressError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as MonitorAlarmDetailsContract.View).getMonitorProgressError(errorCode, error)
        }
    }
}
