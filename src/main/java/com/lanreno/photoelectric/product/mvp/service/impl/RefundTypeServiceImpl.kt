/*
 * Fetches the list of refund types from ProductServerApi and passes either the data or the error
 * code and message to a caller-supplied RefundTypeService.CallBack. The request is bound through
 * RxSchedulers.observableIO2Main with mView, so setV must be called before getRefundType, or
 * reading the lateinit mView throws.
 */
package com.lanreno.photoelectric.product.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.refund.RefundType
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.mvp.service.RefundTypeService

import javax.inject.Inject

/**
 * Describe: 获取退单原因 Service 实现
 */
class RefundTypeServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : RefundTypeService<V> {

    lateinit var mView: V

    /**
     * Returns this so setV can be chained straight into getRefundType on the same instance.
     */
    fun setV(v: V): RefundTypeServiceImpl<V> {
        mView = v
        return this
    }

    @Inject
    lateinit var productServerApi: ProductServerApi

    override fun getRefundType(callBack: RefundTypeService.CallBack) {
        // If getRefundType on the api returns null, the safe calls skip the subscription, so
        // neither callback method is ever called.
        productServerApi.getRefundType()?.compose(RxSchedulers.observableIO2Main(mView))?.subscribe(BaseObserver(
                object : ApiCallBack<HttpResult<List<RefundType>?>> {
                    override fun onSuccess(model: HttpResult<List<RefundType>?>?, flag: String?) {
                        callBack?.getRefundTypeSuccess(model?.data)
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(msg: String?, errorCode: Int, model: HttpResult<List<RefundType>?>?, flag: String?) {
                        callBack?.getRefundTypeError(errorCode, msg)
                    }
                }
        ))
    }
}
