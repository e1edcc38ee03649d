/*
 * The presenter for the about screen relays two actions to injected shared services. For the
 * update check and the download, it hands the service the current view and registers itself as the
 * callback. It then forwards each service callback to the view only while a view is still
 * attached. Both services are field-injected, so they are not ready until injection has run.
 */
package com.lanreno.photoelectric.me.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.bean.UpdateApk
import com.lanreno.common.mvp.service.CheckUpdateApkService
import com.lanreno.common.mvp.service.DownloadService
import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl
import com.lanreno.photoelectric.me.mvp.contract.AboutUsContract
import java.io.File
import javax.inject.Inject

class AboutUsPresenter
@Inject constructor() : BasePresenter<AboutUsContract.View>(), AboutUsContract.Presenter<AboutUsContract.View>,
    CheckUpdateApkService.CallBack, DownloadService.CallBack {

    @Inject
    lateinit var checkUpdateApkService: CheckUpdateApkServiceImpl<AboutUsContract.View>

    @Inject
    lateinit var downloadService: DownloadServiceImpl<AboutUsContract.View>


    // This requires an attached view. Casting a null view to the non-null View type throws before
    // the service is reached.
    override fun checkUpdateApk() {
        checkUpdateApkService.setV(view as AboutUsContract.View)
            .checkUpdateApk(this)
    }

    override fun checkUpdateApkSuccess(updateApk: UpdateApk?) {
        // Results are dropped when the view has been detached since the request started.
        if (view != null) {
            (view as AboutUsContract.View).checkUpdateApkSuccess(updateApk)
        }
    }

    override fun checkUpdateApkError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as AboutUsContract.View).checkUpdateApkError(errorCode, error)
        }
    }

    // The same attached-view precondition applies here. Progress, success and error then arrive
    // through the three callbacks below.
    override fun download(url: String?) {
        downloadService.setV(view as AboutUsContract.View)
            .download(url, this)
    }

    override fun onProgress(progress: Double) {
        if (view != null) {
            (view as AboutUsContract.View).onProgress(progress)
        }
    }

    override fun onSuccess(file: File?) {
        if (view != null) {
            (view as AboutUsContract.View).onSuccess(file)
        }
    }

    override fun onError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as AboutUsContract.View).onError(errorCode, error)
        }
    }
}
