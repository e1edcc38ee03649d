/*
 * Both requests take the same stationWarnId, one answered with a single Monitor and the other with
 * a list of MonitorProgress entries; each reports through a separate success and error pair on
 * View, so the two can be issued and answered independently.
 */
package com.lanreno.photoelectric.home.mvp.contract

import com.lanreno.common.base.mvp.BaseContract.IBasePresenter
import com.lanreno.common.base.mvp.BaseContract.IBaseView
import com.lanreno.photoelectric.home.bean.Monitor
import com.lanreno.photoelectric.home.bean.MonitorProgress

interface MonitorAlarmDetailsContract {

    interface View : IBaseView {
        fun getMonitorDetailsSuccess(monitor: Monitor?)

        fun getMonitorDetailsError(errorCode: Int, error: String?)

        fun getMonitorProgressSuccess(monitorProgress: List<MonitorProgress>?)

        fun getMonitorProgressError(errorCode: Int, error: String?)
    }

    interface Presenter<V : IBaseView> : IBasePresenter<V> {
        fun getMonitorDetails(stationWarnId:Long?)

        fun getMonitorProgress(stationWarnId:Long?)
    }
}
