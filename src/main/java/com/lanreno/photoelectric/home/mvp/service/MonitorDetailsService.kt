/*
 * Declares two requests keyed by the same stationWarnId: one for the Monitor details and one for
 * its MonitorProgress list.
 */
package com.lanreno.photoelectric.home.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.home.bean.Monitor
import com.lanreno.photoelectric.home.bean.MonitorProgress

/**
 * 预警详情
 * */
interface MonitorDetailsService<in V : BaseContract.IBaseView> {

    fun getMonitorDetails(stationWarnId: Long?, callBack: CallBack?)

    fun getMonitorProgress(stationWarnId: Long?, callBack: CallBack?)


    /**
     * One callback serves both requests, with a separate success and error pair for each, so an
     * implementer handles all four methods.
     */
    interface CallBack {
        fun getMonitorDetailsSuccess(monitor: Monitor?)
        fun getMonitorDetailsError(errorCode: Int, error: String?)
        fun getMonitorProgressSuccess(monitorProgress: List<MonitorProgress>?)
        fun getMonitorProgressError(errorCode: Int, error: String?)
    }
}
