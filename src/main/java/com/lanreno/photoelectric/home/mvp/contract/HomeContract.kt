package com.lanreno.photoelectric.home.mvp.contract

import com.lanreno.common.base.mvp.BaseContract.IBasePresenter
import com.lanreno.common.base.mvp.BaseContract.IBaseView
import com.lanreno.core.bean.LanrenoConfig
import com.lanreno.photoelectric.home.bean.HomeData
import com.lanreno.photoelectric.home.bean.Station

/**
 * As in the other contracts here, callback arguments may be null, so views check them.
 */
interface HomeContract {

    interface View : IBaseView {
        fun getHomeDataSuccess(homeData: HomeData?)

        fun getHomeDataError(errorCode: Int, error: String?)

        fun getLanrenoConfigSuccess(lanrenoConfig: LanrenoConfig?)

        fun getLanrenoConfigError(errorCode: Int, error: String?)

        fun getDepotDetailsSuccess(station: Station?)

        fun getDepotDetailsError(errorCode: Int, error: String?)
    }

    interface Presenter<V : IBaseView> : IBasePresenter<V> {
        fun getHomeData()

        /**
         * configKey selects which LanrenoConfig is fetched; the result arrives in
         * getLanrenoConfigSuccess.
         */
        fun getLanrenoConfig(configKey: String?)

        fun getDepotDetails(stationId:Long?)
    }
}
