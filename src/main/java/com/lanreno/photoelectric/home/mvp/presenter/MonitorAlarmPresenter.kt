/*
 * Serves the monitor alarm screen with two independent requests, the station list and a count for
 * one station, each through its own injected service that replies to this presenter. Callbacks
 * forward results and error codes to the view unchanged and skip delivery when no view is
 * attached. The presenter holds nothing that ties one reply to the other.
 */
package com.lanreno.photoelectric.home.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.photoelectric.home.bean.HomeData
import com.lanreno.photoelectric.home.bean.Station
import com.lanreno.photoelectric.home.mvp.contract.MonitorAlarmContract
import com.lanreno.photoelectric.home.mvp.service.DepotListService
import com.lanreno.photoelectric.home.mvp.service.MonitorCountService
import com.lanreno.photoelectric.home.mvp.service.impl.DepotListServiceImpl
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorCountServiceImpl

import javax.inject.Inject

class MonitorAlarmPresenter @Inject constructor() : BasePresenter<MonitorAlarmContract.View>(),
    MonitorAlarmContract.Presenter<MonitorAlarmContract.View>, DepotListService.CallBack, MonitorCountService.CallBack {
    @Inject
    lateinit var depotListService: DepotListServiceImpl<MonitorAlarmContract.View>

    @Inject
    lateinit var monitorCountService: MonitorCountServiceImpl<MonitorAlarmContract.View>

    override fun getDepotList() {
        // No argument or filter is passed from here, and the view cast needs an attached view.
        depotListService.setV(view as MonitorAlarmContract.View).getDepotList(this)
    }

    override fun getDepotListSuccess(stations: List<Station>?) {
        if (view != null) {
            (view as MonitorAlarmContract.View).getDepotListSuccess(stations)
        }
    }

    override fun getDepotListError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as MonitorAlarmContract.View).getDepotListError(errorCode, error)
        }
    }

    override fun getMonitorCount(stationId: Long?) {
        monitorCountService.setV(view as MonitorAlarmContract.View).getMonitorCount(stationId, this)
    }

    /**
     * The count reply arrives as a HomeData object, the same type the home screen's data request
     * returns, and is forwarded whole.
     */
    override fun getMonitorCountSuccess(homeData: HomeData?) {
        if (view != null) {
            (view as MonitorAlarmContract.View).getMonitorCountSuccess(homeData)
        }
    }

    override fun getMonitorCountError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as MonitorAlarmContract.View).getMonitorCountError(errorCode, error)
        }
    }
}
