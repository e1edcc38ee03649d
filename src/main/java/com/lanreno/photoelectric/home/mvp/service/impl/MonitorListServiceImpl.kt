/*
 * Fetches one page of monitor records for a station and warning type through HomeServerApi and
 * hands the list, or the error code and message, to a MonitorListService.CallBack. setV must be
 * called before getMonitorList, because the request is composed with a transformer built from
 * mView.
 */
package com.lanreno.photoelectric.home.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.home.api.HomeServerApi
import com.lanreno.photoelectric.home.bean.Monitor
import com.lanreno.photoelectric.home.mvp.service.MonitorListService

import javax.inject.Inject

class MonitorListServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : MonitorListService<V> {

    @Inject
    lateinit var homeServerApi: HomeServerApi

    lateinit var mView: V

    fun setV(v: V): MonitorListServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun getMonitorList(
        stationId: Long?,
        warnType: Int?,
        pageNo: Int?,
        pageSize: Int?,
        callBack: MonitorListService.CallBack?
    ) {
        // All four arguments go to the API unchanged, nulls included, and no default page or size
        // is applied here.
        homeServerApi.getMonitorList(stationId, warnType, pageNo, pageSize)?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<List<Monitor>>?> {
                override fun onSuccess(model: HttpResult<List<Monitor>>?, result: String?) {
                    // A null model or null data reaches the callback as a null list, not as an
                    // error.
                    callBack?.getMonitorListSuccess(model?.data)
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<List<Monitor>>?,
                    result: String?
                ) {
                    callBack?.getMonitorListError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }

            }))
    }
}
