/*
 * Defines the MVP pairing for the ask screen. The Presenter starts three independent loads
 * (example cases, products and banners), and the View gets a success or error callback for each.
 * The paged loads return their list together with a PageInfo. The paging and filter arguments are
 * nullable and are passed through as given.
 */
package com.lanreno.photoelectric.ask.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.bean.BannerVo
import com.lanreno.core.bean.example.Example
import com.lanreno.core.bean.product.Product

interface AskContract {
    interface View : BaseContract.IBaseView {
        fun getExampleListSuccess(
            examples: List<Example>?,
            pageInfo: PageInfo?
        )

        fun getExampleListError(errorCode: Int, error: String?)

        fun getProductListSuccess(
            products: List<Product>?,
            pageInfo: PageInfo?
        )

        fun getProductListError(errorCode: Int, error: String?)

        fun getAppBannersSuccess(bannerVos: List<BannerVo>?)

        fun getAppBannersError(errorCode: Int, error: String?)
    }

    /**
     * Generic over the view type and bounded by IBaseView, so each implementation fixes which view
     * it serves. AskPresenter binds it to AskContract.View.
     */
    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun getExampleList(
            pageNo: Int?,
            pageSize: Int?,
            caseStatus: Int?,
            recommendStatus: Int?
        )

        fun getProductList(
            pageNo: Int?,
            pageSize: Int?,
            productStatus: Int?,
            recommendStatus: Int?
        )

        fun getAppBanners(siteCode: String)
    }
}
