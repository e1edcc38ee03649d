/*
 * Submits a FlowNextForm through ProductServerApi to advance a flow step, and tells a
 * NextFlowService.CallBack whether it worked. The view set by setV is passed to
 * RxSchedulers.observableIO2Main, so setV has to be called before nextFlow.
 */
package com.lanreno.photoelectric.product.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.mvp.service.NextFlowService

import javax.inject.Inject

class NextFlowServiceImpl<V : BaseContract.IBaseView>
@Inject constructor() : NextFlowService<V> {

    lateinit var mView: V

    @Inject
    lateinit var productServerApi: ProductServerApi


    /**
     * Returns this so that binding and the request can be chained, as in setV(view).nextFlow(null,
     * form, cb).
     */
    fun setV(v: V): NextFlowServiceImpl<V> {
        mView = v
        return this
    }

    override fun nextFlow(url: String?, form: FlowNextForm, callBack: NextFlowService.CallBack) {
        // A null url falls back to the path app/flow/next/step, and any non-null url is sent as
        // given.
        productServerApi.nextFlow(url?:"app/flow/next/step",form)?.compose(
            RxSchedulers.observableIO2Main(mView)
        )?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<Any>> {
            override fun onSuccess(model: HttpResult<Any>?, result: String?) {
                // The response body is ignored, so success carries no data to the caller.
                callBack?.nextFlowSuccess()
            }

            override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<Any>?, result: String?) {
                callBack?.nextFlowError(errorCode, errorMessage)
            }

            override fun onCompleted() {

            }

        }))
    }

}
