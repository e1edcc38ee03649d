/*
 * Loads the details of one product and downloads a file for a ProductDetailsContract.View, using
 * two injected services. Each request passes the current view to its service through setV and
 * names this presenter as the callback. Replies come back through the callback methods here, and
 * each one forwards to the view only if a view is still attached at that moment.
 */
package com.lanreno.photoelectric.ask.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.mvp.service.DownloadService
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl
import com.lanreno.core.bean.product.Product
import com.lanreno.photoelectric.ask.mvp.contract.ProductDetailsContract
import com.lanreno.photoelectric.ask.mvp.service.ProductDetailsService
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductDetailsServiceImpl
import java.io.File
import javax.inject.Inject

class ProductDetailsPresenter
@Inject constructor() : BasePresenter<ProductDetailsContract.View>()
, ProductDetailsContract.Presenter<ProductDetailsContract.View>
, ProductDetailsService.CallBack
, DownloadService.CallBack {


    // Filled by the injector; it must be set before getProductDetails runs.
    @Inject
    lateinit var productDetailsService: ProductDetailsServiceImpl<ProductDetailsContract.View>


    // Requires an attached view, because the cast to a non-null view type fails on null; productId
    // may be null and is passed on as is.
    override fun getProductDetails(productId: Long?) {
        productDetailsService.setV(getView() as ProductDetailsContract.View)
            .getProductDetails(productId, this)
    }

    override fun getProductDetailsSuccess(product: Product?) {
        // Drops the product when no view is attached at the time the result arrives.
        if(getView() != null) {
            (getView() as ProductDetailsContract.View).getProductDetailsSuccess(product)
        }
    }

    override fun getProductDetailsError(errorCode: Int, error: String?) {
        if(getView() != null) {
            (getView() as ProductDetailsContract.View).getProductDetailsError(errorCode, error)
        }
    }

    @Inject
    lateinit var downloadService: DownloadServiceImpl<ProductDetailsContract.View>

    // Needs both an attached view and an injected downloadService; the url may be null and is
    // passed on unchanged.
    override fun download(url: String?) {
        downloadService.setV(getView() as ProductDetailsContract.View)
            .download(url, this)
    }

    // Forwards each progress report as received.
    override fun onProgress(progress: Double) {
        if(getView() != null) {
            (getView() as ProductDetailsContract.View).onProgress(progress)
        }
    }

    override fun onSuccess(file: File?) {
        if(getView() != null) {
            (getView() as ProductDetailsContract.View).onSuccess(file)
        }
    }

    override fun onError(errorCode: Int, error: String?) {
        if(getView() != null) {
            (getView() as ProductDetailsContract.View).onError(errorCode, error)
        }
    }
}
