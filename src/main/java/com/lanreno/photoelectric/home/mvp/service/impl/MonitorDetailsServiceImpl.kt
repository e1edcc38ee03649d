/*
 * Loads one warning record and its progress list for a stationWarnId through HomeServerApi and
 * reports each to the matching pair of methods on MonitorDetailsService.CallBack. Both methods use
 * mView, set by setV, to build the transformer their requests are composed with, so setV has to
 * run first. The two requests are independent: each subscribes its own observer, and nothing here
 * orders them or waits for one before the other.
 */
package com.lanreno.photoelectric.home.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.home.api.HomeServerApi
import com.lanreno.photoelectric.home.bean.Monitor
import com.lanreno.photoelectric.home.bean.MonitorProgress
import com.lanreno.photoelectric.home.mvp.service.MonitorDetailsService

import javax.inject.Inject

class MonitorDetailsServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : MonitorDetailsService<V> {

    @Inject
    lateinit var homeServerApi: HomeServerApi

    lateinit var mView: V

    /**
     * Returns this so the binding can be chained onto an injected instance.
     */
    fun setV(v: V): MonitorDetailsServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun getMonitorDetails(stationWarnId: Long?, callBack: MonitorDetailsService.CallBack?) {
        // A null Observable from the API skips the whole chain, so neither callback method runs.
        homeServerApi.getMonitorDetails(stationWarnId)?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<Monitor>?> {
                override fun onSuccess(model: HttpResult<Monitor>?, result: String?) {
                    callBack?.getMonitorDetailsSuccess(model?.data)
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<Monitor>?,
                    result: String?
                ) {
                    callBack?.getMonitorDetailsError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }

            }))
    }

    override fun getMonitorProgress(
        stationWarnId: Long?,
        callBack: MonitorDetailsService.CallBack?
    ) {
        // Follows the same pattern as getMonitorDetails, but the payload is a list of progress
        // entries.
        homeServerApi.getMonitorProgress(stationWarnId)?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<List<MonitorProgress>>?> {
                override fun onSuccess(model: HttpResult<List<MonitorProgress>>?, result: String?) {
                    // The list arrives as null when the model or its data is null. An empty list
                    // is passed through as it came.
                    callBack?.getMonitorProgressSuccess(model?.data)
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<List<MonitorProgress>>?,
                    result: String?
                ) {
                    callBack?.getMonitorProgressError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }

            }))
    }
}
