/*
 * Sends a refund form to the product server API and reports the outcome through
 * ApplyRefundService.CallBack. The caller first binds a view with setV and then calls applyRefund.
 * The view is passed to RxSchedulers.observableIO2Main, and BaseObserver feeds the response into
 * the anonymous ApiCallBack, whose onSuccess and onError forward to the callback.
 */
package com.lanreno.photoelectric.product.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.bean.RefundForm
import com.lanreno.photoelectric.product.mvp.service.ApplyRefundService

import javax.inject.Inject

/**
 * @description:提交退款申请
 */
class ApplyRefundServiceImpl <V : BaseContract.IBaseView>@Inject constructor() :
    ApplyRefundService<V> {

    @Inject
    lateinit var productServerApi: ProductServerApi

    /**
     * Must be set through setV before applyRefund runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: V

    /**
     * Returns this, so binding the view and sending the request chain into one expression.
     */
    fun setV(v: V): ApplyRefundServiceImpl<V> {
        mView = v
        return this
    }

    override fun applyRefund(refundForm: RefundForm, callBack: ApplyRefundService.CallBack?) {
        // If the API returns null, the safe calls skip the subscription and no callback fires at
        // all.
        productServerApi.applyRefund(refundForm)
            ?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<*>> {
                override fun onSuccess(
                    model: HttpResult<*>?,
                    result: String?
                ) {
                    // The response body is ignored; success carries no data to the caller.
                    callBack?.applyRefundSuccess()
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<*>?,
                    result: String?
                ) {
                    // Only the code and message are passed on; the model and raw result are
                    // dropped.
                    callBack?.applyRefundError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }

            }))

    }
}
