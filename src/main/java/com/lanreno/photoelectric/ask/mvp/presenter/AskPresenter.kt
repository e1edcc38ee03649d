/*
 * Routes the three loads of the ask screen through injected services and relays their results to
 * the attached view. Each request first gives its service the current view through setV, then
 * passes this presenter as the callback. That is why the class implements all three service
 * CallBack interfaces. Each callback forwards its result to the view only while getView() is
 * non-null.
 */
package com.lanreno.photoelectric.ask.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.bean.BannerVo
import com.lanreno.common.mvp.service.AppBannersService
import com.lanreno.common.mvp.service.impl.AppBannersServiceImpl
import com.lanreno.core.bean.example.Example
import com.lanreno.core.bean.product.Product
import com.lanreno.photoelectric.ask.mvp.contract.AskContract
import com.lanreno.photoelectric.ask.mvp.service.ExampleListService
import com.lanreno.photoelectric.ask.mvp.service.ProductListService
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleListServiceImpl
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductListServiceImpl
import javax.inject.Inject

class AskPresenter @Inject constructor() : BasePresenter<AskContract.View>(),
    AskContract.Presenter<AskContract.View>, ExampleListService.CallBack,
    ProductListService.CallBack, AppBannersService.CallBack {
    /**
     * These fields are lateinit and filled by injection. Reading any of them before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var exampleListService: ExampleListServiceImpl<AskContract.View>

    @Inject
    lateinit var productListService: ProductListServiceImpl<AskContract.View>

    @Inject
    lateinit var appBannersService: AppBannersServiceImpl<AskContract.View>

    override fun getExampleList(
        pageNo: Int?,
        pageSize: Int?,
        caseStatus: Int?,
        recommendStatus: Int?
    ) {
        // Requires an attached view. If getView() returns null, the cast to the non-null
        // AskContract.View throws before the service is called.
        exampleListService.setV(getView() as AskContract.View).getExampleList(
            pageNo,
            pageSize,
            caseStatus,
            recommendStatus,
            this
        )
    }

    override fun getExampleListSuccess(
        examples: List<Example>?,
        pageInfo: PageInfo?
    ) {
        // If getView() returns null when the result arrives, the result is dropped. Every callback
        // below uses the same guard.
        if (getView() != null) {
            (getView() as AskContract.View).getExampleListSuccess(examples, pageInfo)
        }
    }

    override fun getExampleListError(errorCode: Int, error: String?) {
        if (getView() != null) {
            (getView() as AskContract.View).getExampleListError(errorCode, error)
        }
    }

    override fun getProductList(
        pageNo: Int?,
        pageSize: Int?,
        productStatus: Int?,
        recommendStatus: Int?
    ) {
        // Follows the same order as getExampleList: setV first, then the load with this presenter
        // as the callback.
        productListService.setV(getView() as AskContract.View).getProductList(
            pageNo,
            pageSize,
            productStatus,
            recommendStatus,
            this
        )
    }

    override fun getProductListSuccess(
        products: List<Product>?,
        pageInfo: PageInfo?
    ) {
        if (getView() != null) {
            (getView() as AskContract.View).getProductListSuccess(products, pageInfo)
        }
    }

    override fun getProductListError(errorCode: Int, error: String?) {
        if (getView() != null) {
            (getView() as AskContract.View).getProductListError(errorCode, error)
        }
    }


    /**
     * siteCode is non-null here, unlike the nullable paging arguments of the other two loads.
     */
    override fun getAppBanners(siteCode: String) {
        appBannersService.setV(getView() as AskContract.View).getAppBanners(
            siteCode, this
        )
    }

    override fun getAppBannersSuccess(bannerVos: List<BannerVo>?) {
        if (getView() != null) {
            (getView() as AskContract.View).getAppBannersSuccess(bannerVos)
        }
    }

    override fun getAppBannersError(errorCode: Int, error: String?) {
        if (getView() != null) {
            (getView() as AskContract.View).getAppBannersError(errorCode, error)
        }
    }
}
