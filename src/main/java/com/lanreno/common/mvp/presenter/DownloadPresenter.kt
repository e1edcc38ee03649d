/*
 * Connects a download view to an injected DownloadServiceImpl. download hands the service the
 * current view through setV, then calls download on what setV returns, passing the presenter
 * itself as the callback. The service reports back through the CallBack methods, which forward
 * progress, the file or the error to the view only while one is attached, so results arriving
 * after that are dropped.
 */
package com.lanreno.common.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.mvp.contract.DownloadContract
import com.lanreno.common.mvp.service.DownloadService
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl
import java.io.File
import javax.inject.Inject

class DownloadPresenter @Inject constructor() : BasePresenter<DownloadContract.View>(),
    DownloadContract.Presenter<DownloadContract.View>, DownloadService.CallBack {

    @Suppress("UNCHECKED_CAST")
    @Inject
    lateinit var downloadService: DownloadServiceImpl<DownloadContract.View>

    /**
     * A view must be attached here, since casting a null view to the non-null View type throws
     * before the service is reached.
     */
    override fun download(url: String?) {
        (downloadService.setV(view as DownloadContract.View)).download(url, this)
    }

    override fun onProgress(progress: Double) {
        if (view != null) {
            (view as DownloadContract.View).onProgress(progress)
        }
    }

    override fun onSuccess(file: File?) {
        if (view != null) {
            (view as DownloadContract.View).onSuccess(file)
        }
    }

    override fun onError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as DownloadContract.View).onError(errorCode, error)
        }
    }
}
