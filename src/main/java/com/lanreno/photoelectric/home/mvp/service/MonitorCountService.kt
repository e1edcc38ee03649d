/*
 * Declares how to request monitor counts for a stationId; the outcome comes back through CallBack
 * as a HomeData or an error code and message.
 */
package com.lanreno.photoelectric.home.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.home.bean.HomeData

/**
 * 监控数据
 * */
interface MonitorCountService<in V : BaseContract.IBaseView> {

    fun getMonitorCount(stationId: Long?, callBack: CallBack?)


    interface CallBack {
        fun getMonitorCountSuccess(homeData: HomeData?)
        fun getMonitorCountError(errorCode: Int, error: String?)
    }
}
