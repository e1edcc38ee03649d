/*
 * Fetches the ProjectProgress list for a node through ProductServerApi and reports it to a
 * FlowLogListService.CallBack. setV must bind the view first, because getFlowLogList hands mView
 * to RxSchedulers.observableIO2Main when composing the request. A BaseObserver then routes success
 * to getFlowLogListSuccess and errors to getFlowLogListError.
 */
package com.lanreno.photoelectric.product.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.mvp.service.FlowLogListService

import javax.inject.Inject

class FlowLogListServiceImpl<V : BaseContract.IBaseView>
@Inject constructor() : FlowLogListService<V> {

    /**
     * Because this is lateinit, reading it before setV runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: V

    @Inject
    lateinit var productServerApi: ProductServerApi

    fun setV(v: V): FlowLogListServiceImpl<V> {
        mView = v
        return this
    }

    override fun getFlowLogList(nodeId: Long?, callBack: FlowLogListService.CallBack) {
        // If getFlowLog returns null, the safe calls skip compose and subscribe, so no request
        // runs and the callback is never invoked.
        productServerApi.getFlowLog(nodeId)?.compose(
            RxSchedulers.observableIO2Main(mView)
        )?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<List<ProjectProgress>?>> {
            override fun onSuccess(model: HttpResult<List<ProjectProgress>?>?, result: String?) {
                callBack?.getFlowLogListSuccess(model?.data)
            }

            override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<List<ProjectProgress>?>?, result: String?) {
                callBack?.getFlowLogListError(errorCode, errorMessage)
            }

            override fun onCompleted() {

            }

        }))
    }
}
