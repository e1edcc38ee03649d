/*
 * Declares how to request one Station's details by stationId; the outcome comes back through
 * CallBack as a Station or an error.
 */
package com.lanreno.photoelectric.home.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.home.bean.Station

/**
 * 堆场详情
 * */
interface DepotDetailsService<in V : BaseContract.IBaseView> {

    fun getDepotDetails(stationId: Long?, callBack: CallBack?)


    interface CallBack {
        fun getDepotDetailsSuccess(station: Station?)
        fun getDepotDetailsError(errorCode: Int, error: String?)
    }
}
