/*
 * Declares how to request the Station list; the outcome comes back through CallBack as a Station
 * list or an error code and message.
 */
package com.lanreno.photoelectric.home.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.home.bean.Station

/**
 * 堆场列表
 * */
interface DepotListService<in V : BaseContract.IBaseView> {

    fun getDepotList(callBack: CallBack?)


    interface CallBack {
        fun getDepotListSuccess(stations: List<Station>?)
        fun getDepotListError(errorCode: Int, error: String?)
    }
}
