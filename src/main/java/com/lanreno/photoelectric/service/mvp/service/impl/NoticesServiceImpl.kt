/*
 * Sends the paged notice request through the injected server API, applies the RxSchedulers
 * transform using the view stored by setV, and subscribes a BaseObserver whose ApiCallBack
 * forwards the outcome. On success only the data field of the HttpResult reaches the callback, and
 * on error only the code and message do. When the callback is null, the result is dropped.
 */
package com.lanreno.photoelectric.service.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.service.api.ServiceServerApi
import com.lanreno.photoelectric.service.bean.Notice
import com.lanreno.photoelectric.service.mvp.service.NoticesService
import javax.inject.Inject

class NoticesServiceImpl<V : BaseContract.IBaseView> : NoticesService<V> {

    @Inject
    lateinit var serviceServerApi: ServiceServerApi
    /**
     * Set only by setV and null until then, so getNotices called before setV hands null to the
     * scheduler transform.
     */
    private var mView: V? = null


    @Inject
    constructor()

    /**
     * Returns this so the request can be chained, as in setV(view).getNotices(...).
     */
    fun setV(v: V): NoticesServiceImpl<V> {
        mView = v
        return this
    }

    override fun getNotices(pageNo: Int?, pageSize: Int?, callBack: NoticesService.CallBack?) {
        serviceServerApi.getNotices(pageNo, pageSize)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object:ApiCallBack<HttpResult<List<Notice>>> {
                    override fun onSuccess(model: HttpResult<List<Notice>>?, result: String?) {
                        if (callBack != null) {
                            callBack?.getNoticesSuccess(model?.data)
                        }
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<List<Notice>>?, result: String?) {
                        if (callBack != null) {
                            callBack.getNoticesError(errorCode, errorMessage)
                        }
                    }

                    override fun onCompleted() {

                    }

                }))

    }
}
