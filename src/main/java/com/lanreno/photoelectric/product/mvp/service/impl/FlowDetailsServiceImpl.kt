/*
 * Fetches one flow's details from the product server API and passes them to
 * FlowDetailsService.CallBack. The caller binds a view with setV before calling getFlowDetails.
 * The view is given to RxSchedulers.observableIO2Main, and BaseObserver routes the typed
 * HttpResult into the anonymous ApiCallBack. That callback unwraps data on success and forwards
 * only the code and message on error.
 */
package com.lanreno.photoelectric.product.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.project.ProjectFlow
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.mvp.service.FlowDetailsService

import javax.inject.Inject

/**
 * @description:流程详情
 */
class FlowDetailsServiceImpl<V : BaseContract.IBaseView> @Inject constructor() :
    FlowDetailsService<V> {
    @Inject
    lateinit var productServerApi: ProductServerApi

    /**
     * Must be assigned through setV before getFlowDetails, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: V

    /**
     * Returns this so it chains straight into getFlowDetails.
     */
    fun setV(v: V): FlowDetailsServiceImpl<V> {
        mView = v
        return this
    }

    override fun getFlowDetails(flowId: Long?, callBack: FlowDetailsService.CallBack?) {
        // A null Observable from the API makes the safe calls skip everything, so the callback is
        // never called.
        productServerApi.getFlowDetails(flowId)
            ?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<ProjectFlow?>> {
                override fun onSuccess(
                    model: HttpResult<ProjectFlow?>?,
                    result: String?
                ) {
                    // A missing model or an empty data field both reach the callback as null, so
                    // receivers must handle null.
                    callBack?.getFlowDetailsSuccess(model?.data)
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<ProjectFlow?>?,
                    result: String?
                ) {
                    // The model and raw result are not passed on, only the code and message.
                    callBack?.getFlowDetailsError(errorCode, errorMessage)
                }

                override fun onCompleted() {
                }

            }))
    }
}
