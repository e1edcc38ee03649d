/*
 * Serves a depot details screen from two injected services, one for the station record and one for
 * its monitor alarm list. Each request passes the current view to its service and registers this
 * presenter as the CallBack. The service later answers through the matching success or error
 * method here, which forwards the result unchanged to the view. The two requests share only the
 * view and can be issued in any order.
 */
package com.lanreno.photoelectric.home.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.photoelectric.home.bean.Monitor
import com.lanreno.photoelectric.home.bean.Station
import com.lanreno.photoelectric.home.mvp.contract.DepotDetailsContract
import com.lanreno.photoelectric.home.mvp.service.DepotDetailsService
import com.lanreno.photoelectric.home.mvp.service.MonitorListService
import com.lanreno.photoelectric.home.mvp.service.impl.DepotDetailsServiceImpl
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorListServiceImpl
import javax.inject.Inject

class DepotDetailsPresenter @Inject constructor()
    : BasePresenter<DepotDetailsContract.View>(), DepotDetailsContract.Presenter<DepotDetailsContract.View>,
    DepotDetailsService.CallBack, MonitorListService.CallBack {

    /**
     * Both service fields are lateinit and filled by injection, so they must be set before
     * getDepotDetails or getMonitorList is called, or the access throws.
     */
    @Inject
    lateinit var depotDetailsService: DepotDetailsServiceImpl<DepotDetailsContract.View>

    @Inject
    lateinit var monitorListService: MonitorListServiceImpl<DepotDetailsContract.View>

    /**
     * 变电站详情
     */
    override fun getDepotDetails(stationId:Long?) {
        depotDetailsService.setV(getView() as DepotDetailsContract.View).getDepotDetails(stationId,this)
    }

    override fun getDepotDetailsSuccess(station: Station?) {
        // Every callback here checks getView() first, so a result arriving when no view is
        // attached is discarded.
        if (getView() != null) {
            (getView() as DepotDetailsContract.View).getDepotDetailsSuccess(station)
        }
    }

    override fun getDepotDetailsError(errorCode: Int, error: String?) {
        if (getView() != null) {
            (getView() as DepotDetailsContract.View).getDepotDetailsError(errorCode,error)
        }
    }

    /**
     * 监测告警列表
     */
    override fun getMonitorList(stationId: Long?, warnType: Int?, pageNo: Int?, pageSize: Int?) {
        // Arguments pass through in the same order (stationId, warnType, pageNo, pageSize), with
        // this presenter appended as the CallBack.
        monitorListService.setV(getView() as DepotDetailsContract.View).getMonitorList(stationId,warnType,pageNo,pageSize,this)
    }

    override fun getMonitorListSuccess(monitors: List<Monitor>?) {
        if (getView() != null) {
            (getView() as DepotDetailsContract.View).getMonitorListSuccess(monitors)
        }
    }

    override fun getMonitorListError(errorCode: Int, error: String?) {
        if (getView() != null) {
            (getView() as DepotDetailsContract.View).getMonitorListError(errorCode,error)
        }
    }
}
