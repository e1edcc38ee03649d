/*
 * Defines two independent requests keyed by station ID, each answered through its own success and
 * error pair on View: one yields a single Station, the other a page of Monitor entries.
 */
package com.lanreno.photoelectric.home.mvp.contract

import com.lanreno.common.base.mvp.BaseContract.IBasePresenter
import com.lanreno.common.base.mvp.BaseContract.IBaseView
import com.lanreno.photoelectric.home.bean.Monitor
import com.lanreno.photoelectric.home.bean.Station

interface DepotDetailsContract {

    interface View : IBaseView {
        fun getDepotDetailsSuccess(station: Station?)

        fun getDepotDetailsError(errorCode: Int, error: String?)

        fun getMonitorListSuccess(monitors: List<Monitor>?)

        fun getMonitorListError(errorCode: Int, error: String?)
    }

    interface Presenter<V : IBaseView> : IBasePresenter<V> {
        fun getDepotDetails(stationId:Long?)

        /**
         * Every argument is nullable, so a caller may leave any of them out at this level.
         */
        fun getMonitorList(stationId: Long?, warnType: Int?, pageNo: Int?, pageSize: Int?)
    }
}
