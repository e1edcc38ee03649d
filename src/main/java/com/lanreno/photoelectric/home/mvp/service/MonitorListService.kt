/*
 * Declares a paged Monitor list request filtered by stationId and warnType; the outcome comes back
 * through CallBack as a Monitor list or an error.
 */
package com.lanreno.photoelectric.home.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.home.bean.Monitor

/**
 * 预警明细
 * */
interface MonitorListService<in V : BaseContract.IBaseView> {

    fun getMonitorList(stationId: Long?, warnType: Int?, pageNo: Int?, pageSize: Int?, callBack: CallBack?)


    interface CallBack {
        fun getMonitorListSuccess(monitors: List<Monitor>?)
        fun getMonitorListError(errorCode: Int, error: String?)
    }
}
