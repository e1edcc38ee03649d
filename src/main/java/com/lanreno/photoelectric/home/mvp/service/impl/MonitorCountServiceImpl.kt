/*
 * Fetches the monitor count for one station through HomeServerApi and reports the resulting
 * HomeData, or the error code and message, to a MonitorCountService.CallBack. mView must be bound
 * through setV first, because the request is composed with a transformer built from it.
 */
package com.lanreno.photoelectric.home.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.home.api.HomeServerApi
import com.lanreno.photoelectric.home.bean.HomeData
import com.lanreno.photoelectric.home.mvp.service.MonitorCountService

import javax.inject.Inject

class MonitorCountServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : MonitorCountService<V> {

    @Inject
    lateinit var homeServerApi: HomeServerApi

    lateinit var mView: V

    fun setV(v: V): MonitorCountServiceImpl<V> {
        this.mView = v
        return this
    }

    /**
     * The stationId is passed on unchanged, null included, and no check is made here.
     */
    override fun getMonitorCount(stationId: Long?, callBack: MonitorCountService.CallBack?) {
        homeServerApi.getMonitorCount(stationId)?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<HomeData>?> {
                override fun onSuccess(model: HttpResult<HomeData>?, result: String?) {
                    // Only model.data is forwarded, so a missing model reaches the callback as
                    // null data. A null callBack drops the result.
                    callBack?.getMonitorCountSuccess(model?.data)
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<HomeData>?,
                    result: String?
                ) {
                    callBack?.getMonitorCountError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }

            }))
    }
}
