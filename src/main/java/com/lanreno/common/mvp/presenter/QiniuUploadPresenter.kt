/*
 * Connects an upload view to an injected QiniuUploadServiceImpl in the same way as
 * DownloadPresenter. upload gives the service the current view through setV, then calls upload on
 * what it returns with the whole bean list and the presenter as the callback. Progress, the final
 * split into succeeded and failed beans, and errors come back through the CallBack methods, and
 * they reach the view only if one is still attached.
 */
package com.lanreno.common.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.bean.QiniuBean
import com.lanreno.common.mvp.contract.QiniuUploadContract
import com.lanreno.common.mvp.service.QiniuUploadService
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl
import javax.inject.Inject

/**
 * @Description: 七牛上传文件 Presenter
 */
class QiniuUploadPresenter @Inject constructor() :
    BasePresenter<QiniuUploadContract.View>(),
    QiniuUploadContract.Presenter<QiniuUploadContract.View>, QiniuUploadService.CallBack {

    @Suppress("UNCHECKED_CAST")
    @Inject
    lateinit var qiniuUploadService: QiniuUploadServiceImpl<QiniuUploadContract.View>

    /**
     * A view must be attached here, since casting a null view to the non-null View type throws.
     */
    override fun upload(qiniuBeans: List<QiniuBean>) {
        (qiniuUploadService.setV(view as QiniuUploadContract.View)).upload(qiniuBeans, this)
    }

    override fun uploadSuccess(
        successResults: List<QiniuBean>,
        errorResults: List<QiniuBean>,
        uploadSuccess: Boolean
    ) {
        if (view != null) {
            (view as QiniuUploadContract.View).uploadSuccess(
                successResults,
                errorResults,
                uploadSuccess
            )
        }
    }

    override fun uploadProgress(progress: Double) {
        if (view != null) {
            (view as QiniuUploadContract.View).uploadProgress(progress)
        }
    }

    override fun uploadError(errorCode: Int?, error: String?) {
        if (view != null) {
            (view as QiniuUploadContract.View).uploadError(errorCode, error)
        }
    }
}
