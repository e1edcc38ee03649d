/*
 * Loads the Station list from HomeServerApi and relays the outcome to a DepotListService.CallBack.
 * The instance is prepared with setV, which stores the view and returns this. getDepotList then
 * composes the request with that view and subscribes through BaseObserver.
 */
package com.lanreno.photoelectric.home.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.home.api.HomeServerApi
import com.lanreno.photoelectric.home.bean.Station
import com.lanreno.photoelectric.home.mvp.service.DepotListService
import javax.inject.Inject

/**
 * 堆场列表
 * @Inject 标注注入
 * */
class DepotListServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : DepotListService<V> {

    /**
     * The view must be set through setV first; getDepotList reads it, and an unset lateinit field
     * throws.
     */
    lateinit var mView: V
    @Inject
    lateinit var homeServerApi: HomeServerApi

    fun setV(v: V): DepotListServiceImpl<V> {
        mView = v
        return this
    }


    override fun getDepotList(callBack: DepotListService.CallBack?) {
        val depotList = homeServerApi.getDepotList()

        // When getDepotList on the API returns null, no subscription happens and the callback
        // stays silent.
        depotList?.compose(RxSchedulers.observableIO2Main(mView))?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<List<Station>>> {
            override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<List<Station>>?, result: String?) {
                // The callback receives only the code and message, not the model or the raw
                // result.
                callBack?.getDepotListError(errorCode,errorMessage)
            }

            override fun onCompleted() {
            }

            override fun onSuccess(model: HttpResult<List<Station>>?, result: String?) {
                // A null model or null data yields a null list.
                callBack?.getDepotListSuccess(model?.data)
            }

        }))
    }
}
