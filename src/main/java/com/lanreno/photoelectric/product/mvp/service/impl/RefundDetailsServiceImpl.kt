/*
 * Loads the Refund record for a projectAfterId through ProductServerApi and reports it to a
 * RefundDetailsService.CallBack. getRefundDetails reads mView, which setV sets, when composing
 * with RxSchedulers.observableIO2Main. The lateinit view must therefore be bound first, or the
 * call throws.
 */
package com.lanreno.photoelectric.product.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.refund.Refund
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.mvp.service.RefundDetailsService

import javax.inject.Inject

class RefundDetailsServiceImpl<V : BaseContract.IBaseView>
@Inject constructor() : RefundDetailsService<V> {

    lateinit var mView: V

    @Inject
    lateinit var productServerApi: ProductServerApi


    fun setV(v: V): RefundDetailsServiceImpl<V> {
        mView = v
        return this
    }

    override fun getRefundDetails(projectAfterId: Long?, callBack: RefundDetailsService.CallBack) {
        // If the API returns null instead of an Observable, nothing is subscribed and no callback
        // method fires.
        productServerApi.getRefundDetails(projectAfterId)?.compose(
            RxSchedulers.observableIO2Main(mView)
        )?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<Refund?>> {
            override fun onSuccess(model: HttpResult<Refund?>?, result: String?) {
                callBack?.getRefundDetailsSuccess(model?.data)
            }

            override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<Refund?>?, result: String?) {
                callBack?.getRefundDetailsError(errorCode, errorMessage)
            }

            // Completion is not reported, so the caller learns the outcome only through onSuccess
            // or onError.
            override fun onCompleted() {

            }

        }))
    }
}
