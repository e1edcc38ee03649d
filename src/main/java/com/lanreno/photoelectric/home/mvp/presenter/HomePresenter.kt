/*
 * Connects the home screen view to three injected services: a request method hands the attached
 * view and this presenter to a service, and the service answers through the matching Success or
 * Error callback, which the presenter forwards to the view. The presenter keeps no state beyond
 * the injected services. Each callback checks that a view is still attached before forwarding, so
 * replies that arrive with no view are dropped.
 */
package com.lanreno.photoelectric.home.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.core.bean.LanrenoConfig
import com.lanreno.core.mvp.service.LanrenoConfigService
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl
import com.lanreno.photoelectric.home.bean.HomeData
import com.lanreno.photoelectric.home.bean.Station
import com.lanreno.photoelectric.home.mvp.contract.HomeContract
import com.lanreno.photoelectric.home.mvp.service.DepotDetailsService
import com.lanreno.photoelectric.home.mvp.service.HomeDataService
import com.lanreno.photoelectric.home.mvp.service.impl.DepotDetailsServiceImpl
import com.lanreno.photoelectric.home.mvp.service.impl.HomeDataServiceImpl

import javax.inject.Inject

class HomePresenter @Inject constructor() : BasePresenter<HomeContract.View>(), HomeContract.Presenter<HomeContract.View>,
    DepotDetailsService.CallBack, HomeDataService.CallBack, LanrenoConfigService.CallBack {
    @Inject
    lateinit var depotDetailsService: DepotDetailsServiceImpl<HomeContract.View>

    @Inject
    lateinit var homeDataService: HomeDataServiceImpl<HomeContract.View>

    @Inject
    lateinit var lanrenoConfigService: LanrenoConfigServiceImpl<HomeContract.View>

    override fun getHomeData() {
        // The cast to a non-null View type throws if no view is attached, so request only while
        // one is; the view is handed to the service again on every request.
        homeDataService.setV(view as HomeContract.View).getHomeData(this)
    }

    override fun getHomeDataSuccess(homeData: HomeData?) {
        // A reply that reaches the presenter with no view attached is silently discarded rather
        // than raising an error.
        if (view != null) {
            (view as HomeContract.View).getHomeDataSuccess(homeData)
        }
    }

    override fun getHomeDataError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as HomeContract.View).getHomeDataError(errorCode, error)
        }
    }

    override fun getDepotDetails(stationId: Long?) {
        depotDetailsService.setV(view as HomeContract.View).getDepotDetails(stationId, this)
    }

    override fun getDepotDetailsSuccess(station: Station?) {
        if (view != null) {
            (view as HomeContract.View).getDepotDetailsSuccess(station)
        }
    }

    override fun getDepotDetailsError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as HomeContract.View).getDepotDetailsError(errorCode, error)
        }
    }

    override fun getLanrenoConfig(configKey: String?) {
        lanrenoConfigService.setV(view as HomeContract.View).getLanrenoConfig(configKey, this)
    }

    override fun getLanrenoConfigSuccess(lanrenoConfig: LanrenoConfig?) {
        if (view != null) {
            (view as HomeContract.View).getLanrenoConfigSuccess(lanrenoConfig)
        }
    }

    override fun getLanrenoConfigError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as HomeContract.View).getLanrenoConfigError(errorCode, error)
        }
    }
}
