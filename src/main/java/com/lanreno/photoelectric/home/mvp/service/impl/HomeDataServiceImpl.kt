/*
 * Requests the home data through HomeServerApi and passes the payload, or the error code and
 * message, to a HomeDataService.CallBack. setV must run before getHomeData, because the request is
 * composed with a transformer built from mView, and reading the unset lateinit property throws.
 */
package com.lanreno.photoelectric.home.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.home.api.HomeServerApi
import com.lanreno.photoelectric.home.bean.HomeData
import com.lanreno.photoelectric.home.mvp.service.HomeDataService

import javax.inject.Inject

class HomeDataServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : HomeDataService<V> {

    @Inject
    lateinit var homeServerApi: HomeServerApi

    lateinit var mView: V

    /**
     * Returns this so the view binding can be chained onto the injected instance.
     */
    fun setV(v: V): HomeDataServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun getHomeData(callBack: HomeDataService.CallBack?) {
        // If getHomeData returns null, the safe calls skip subscribing and the callback is never
        // invoked.
        homeServerApi.getHomeData()?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<HomeData>?> {
                override fun onSuccess(model: HttpResult<HomeData>?, result: String?) {
                    // A null model yields null data here, not an error.
                    callBack?.getHomeDataSuccess(model?.data)
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<HomeData>?,
                    result: String?
                ) {
                    callBack?.getHomeDataError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }

            }))
    }
}
