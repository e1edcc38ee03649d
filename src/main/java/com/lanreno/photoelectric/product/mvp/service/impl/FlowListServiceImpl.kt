/*
 * Fetches a flow's progress list from the product server API and passes it to
 * FlowListService.CallBack. The caller binds a view with setV before calling getFlowList. The view
 * is given to RxSchedulers.observableIO2Main, and BaseObserver routes the typed HttpResult into
 * the anonymous ApiCallBack. That callback unwraps data on success and forwards only the code and
 * message on error.
 */
package com.lanreno.photoelectric.product.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.mvp.service.FlowListService

import javax.inject.Inject

/**
 * @description:流程列表
 */
class FlowListServiceImpl<V : BaseContract.IBaseView>@Inject constructor() :
    FlowListService<V> {
    @Inject
    lateinit var productServerApi: ProductServerApi

    /**
     * Must be assigned through setV before getFlowList, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: V

    /**
     * Returns this so it chains straight into getFlowList.
     */
    fun setV(v: V): FlowListServiceImpl<V> {
        mView = v
        return this
    }

    override fun getFlowList(flowId: Long?, callBack: FlowListService.CallBack?) {
        // A null Observable from the API makes the safe calls skip everything, so the callback is
        // never called.
        productServerApi.getFlowList(flowId)
            ?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<List<ProjectProgress>?>> {
                override fun onSuccess(
                    model: HttpResult<List<ProjectProgress>?>?,
                    result: String?
                ) {
                    // A missing model or data field reaches the callback as a null list rather
                    // than an empty one.
                    callBack?.getFlowListSuccess(model?.data)
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<List<ProjectProgress>?>?,
                    result: String?
                ) {
                    // The model and raw result are not passed on, only the code and message.
                    callBack?.getFlowListError(errorCode, errorMessage)
                }

                override fun onCompleted() {
                }

            }))
    }
}
