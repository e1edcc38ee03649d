/*
 * Loads one page of products through the injected AskServerApi and reports the result to a
 * ProductListService.CallBack instead of returning it. Call setV first, because the scheduler
 * transformer applied to the request reads mView. On success the callback gets the response's data
 * and page, and on error it gets the code and message.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.product.Product
import com.lanreno.photoelectric.ask.api.AskServerApi
import com.lanreno.photoelectric.ask.mvp.service.ProductListService

import javax.inject.Inject

class ProductListServiceImpl<V : BaseContract.IBaseView> @Inject constructor() :
    ProductListService<V> {

    /**
     * Unset until setV runs, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mView: V

    /**
     * Returns this so the view setup can be chained into the next call.
     */
    fun setV(v: V): ProductListServiceImpl<V> {
        this.mView = v
        return this
    }

    @Inject
    lateinit var askServerApi: AskServerApi

    override fun getProductList(
        pageNo: Int?,
        pageSize: Int?,
        productStatus: Int?,
        recommendStatus: Int?,
        callBack: ProductListService.CallBack?
    ) {
        // Every step is a safe call, so if the API returns no observable the request is skipped
        // and the callback hears nothing.
        askServerApi.getProductList(pageNo, pageSize, productStatus, recommendStatus)
            ?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver<HttpResult<List<Product>>>(
                object : ApiCallBack<HttpResult<List<Product>>> {
                    // A null model reaches the callback as null data and a null page.
                    override fun onSuccess(model: HttpResult<List<Product>>?, result: String?) {
                        callBack?.getProductListSuccess(model?.data, model?.page)
                    }

                    override fun onError(
                        errorMessage: String?,
                        errorCode: Int,
                        model: HttpResult<List<Product>>?,
                        result: String?
                    ) {
                        callBack?.getProductListError(errorCode, errorMessage)
                    }

                    // Left empty, so only success and error reach the callback.
                    override fun onCompleted() {
                    }
                }))

    }

}
