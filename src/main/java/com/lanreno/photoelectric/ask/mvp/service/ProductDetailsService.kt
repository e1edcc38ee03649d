/*
 * Declares the contract for fetching one product by its id and handing either the Product or an
 * error code and message to CallBack.
 */
package com.lanreno.photoelectric.ask.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.product.Product

interface ProductDetailsService<V : BaseContract.IBaseView> {
    fun getProductDetails(productId: Long?, callBack: CallBack?)

    interface CallBack {
        fun getProductDetailsSuccess(product: Product?)
        fun getProductDetailsError(errorCode: Int, error: String?)
    }
}
