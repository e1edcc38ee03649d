/*
 * Fetches one product by id through the injected AskServerApi and returns it to a
 * ProductDetailsService.CallBack. setV stores the view and returns this for chaining. It has to be
 * called before getProductDetails, since mView is lateinit and is read when composing with
 * RxSchedulers.observableIO2Main. A BaseObserver wraps an ApiCallBack that maps the response to
 * the callback's success or error method.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.product.Product
import com.lanreno.photoelectric.ask.api.AskServerApi
import com.lanreno.photoelectric.ask.mvp.service.ProductDetailsService

import javax.inject.Inject

class ProductDetailsServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : ProductDetailsService<V> {
    @Inject
    lateinit var askServerApi: AskServerApi
    lateinit var mView: V

    fun setV(v: V): ProductDetailsServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun getProductDetails(
        productId: Long?,
        callBack: ProductDetailsService.CallBack?
    ) {
        // The safe-call chain ends silently if the api returns null or callBack is null; in the
        // latter case the request still runs.
        this@ProductDetailsServiceImpl.askServerApi.getProductDetails(productId)
            ?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(
                BaseObserver<HttpResult<Product>>(object : ApiCallBack<HttpResult<Product>> {
                    override fun onSuccess(model: HttpResult<Product>?, result: String?) {
                        // Only the data field of the HttpResult reaches the callback, and it is
                        // null when the model itself is null.
                        callBack?.getProductDetailsSuccess(model?.data)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<Product>?, result: String?) {
                        callBack?.getProductDetailsError(errorCode, errorMessage)
                    }

                    // Completion needs no action, because results are delivered only from
                    // onSuccess and onError.
                    override fun onCompleted() {
                    }
                }))

    }
}
