/*
 * Fetches one Station by stationId from HomeServerApi and reports the outcome to a
 * DepotDetailsService.CallBack. The caller must call setV first, because getDepotDetails reads
 * mView to build the scheduler transformer. BaseObserver then delivers the response to onSuccess
 * or onError.
 */
package com.lanreno.photoelectric.home.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.home.api.HomeServerApi
import com.lanreno.photoelectric.home.bean.Station
import com.lanreno.photoelectric.home.mvp.service.DepotDetailsService
import javax.inject.Inject

/**
 * 堆场详情
 * @Inject 标注注入
 * */
class DepotDetailsServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : DepotDetailsService<V> {

    /**
     * This lateinit field must be set via setV before any request, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: V
    @Inject
    lateinit var homeServerApi: HomeServerApi

    fun setV(v: V): DepotDetailsServiceImpl<V> {
        mView = v
        return this
    }


    override fun getDepotDetails(stationId: Long?,callBack: DepotDetailsService.CallBack?) {
        // stationId is passed to the API unchanged, including when it is null.
        val depotDetails = homeServerApi.getDepotDetails(stationId)

        // When the API yields null, the chain stops here and the callback is never invoked.
        depotDetails?.compose(RxSchedulers.observableIO2Main(mView))?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<Station>> {
            override fun onSuccess(model: HttpResult<Station>?, result: String?) {
                // The result may be null when either the model or its data is null.
                callBack?.getDepotDetailsSuccess(model?.data)
            }

            override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<Station>?, result: String?) {
                callBack?.getDepotDetailsError(errorCode,errorMessage)
            }

            override fun onCompleted() {
            }

        }))
    }
}
