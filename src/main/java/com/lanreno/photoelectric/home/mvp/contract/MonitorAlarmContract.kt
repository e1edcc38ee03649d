/*
 * Declares two requests: a parameterless station list answered with Station items, and a
 * per-station count answered with a HomeData object rather than a number. Each has its own success
 * and error callback on View.
 */
package com.lanreno.photoelectric.home.mvp.contract

import com.lanreno.common.base.mvp.BaseContract.IBasePresenter
import com.lanreno.common.base.mvp.BaseContract.IBaseView
import com.lanreno.photoelectric.home.bean.HomeData
import com.lanreno.photoelectric.home.bean.Station

interface MonitorAlarmContract {

    interface View : IBaseView {
        fun getDepotListSuccess(stations: List<Station>?)

        fun getDepotListError(errorCode: Int, error: String?)

        fun getMonitorCountSuccess(homeData: HomeData?)

        fun getMonitorCountError(errorCode: Int, error: String?)
    }

    interface Presenter<V : IBaseView> : IBasePresenter<V> {
        fun getDepotList()

        fun getMonitorCount(stationId:Long?)
    }
}
