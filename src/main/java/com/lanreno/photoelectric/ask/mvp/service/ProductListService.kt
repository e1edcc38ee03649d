/*
 * Declares the contract for fetching one page of products filtered by product status and recommend
 * status; CallBack gets the products with their page info, or an error code and message.
 */
package com.lanreno.photoelectric.ask.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.response.PageInfo
import com.lanreno.core.bean.product.Product

interface ProductListService<V : BaseContract.IBaseView> {
    fun getProductList(
        pageNo: Int?,
        pageSize: Int?,
        productStatus: Int?,
        recommendStatus: Int?,
        callBack: CallBack?
    )

    interface CallBack {
        fun getProductListSuccess(products: List<Product>?, pageInfo: PageInfo?)
        fun getProductListError(errorCode: Int, error: String?)
    }
}
