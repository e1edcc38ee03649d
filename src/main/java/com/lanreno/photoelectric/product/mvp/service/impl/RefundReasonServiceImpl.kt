/*
 * Fetches the RefundReason list for an afterTypeId through ProductServerApi and passes it to a
 * RefundReasonService.CallBack. Like the other services here, it needs setV to run before
 * getRefundReason, because mView is handed to RxSchedulers.observableIO2Main. A BaseObserver then
 * forwards the data on success, and the code and message on error.
 */
package com.lanreno.photoelectric.product.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.refund.RefundReason
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.mvp.service.RefundReasonService

import javax.inject.Inject

class RefundReasonServiceImpl <V : BaseContract.IBaseView>
@Inject constructor() : RefundReasonService<V> {

    lateinit var mView: V

    @Inject
    lateinit var productServerApi:ProductServerApi

    fun setV(v: V): RefundReasonServiceImpl<V> {
        mView = v
        return this
    }

    override fun getRefundReason(afterTypeId: Long?,callBack: RefundReasonService.CallBack) {
        productServerApi.getRefundReason(afterTypeId)?.compose(
            RxSchedulers.observableIO2Main(mView)
        )?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<List<RefundReason>?>> {
            override fun onSuccess(model: HttpResult<List<RefundReason>?>?, result: String?) {
                callBack?.getRefundReasonSuccess(model?.data)
            }

            override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<List<RefundReason>?>?, result: String?) {
                // errorCode and errorMessage come straight from the BaseObserver error path and
                // are passed on untouched, while the model and result string are dropped.
                callBack?.getRefundReasonError(errorCode,errorMessage)
            }

            override fun onCompleted() {

            }

        }))

    }
}
