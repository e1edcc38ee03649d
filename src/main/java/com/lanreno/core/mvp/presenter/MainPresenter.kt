/*
 * Presenter for the main screen that starts three kinds of work through injected services (update
 * checking, file download and config lookup) and relays each result back to the attached view.
 * Each request method hands the current view to its service through setV and passes the presenter
 * itself as the callback, so results come back through the CallBack overrides below. Each callback
 * forwards to the view only while view is non-null, and drops the result otherwise. The injected
 * fields are lateinit, so injection must fill them before any request method runs.
 */
package com.lanreno.core.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.bean.UpdateApk
import com.lanreno.common.mvp.service.CheckUpdateApkService
import com.lanreno.common.mvp.service.DownloadService
import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl
import com.lanreno.core.bean.LanrenoConfig
import com.lanreno.core.mvp.contract.MainContract
import com.lanreno.core.mvp.service.LanrenoConfigService
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl
import java.io.File
import javax.inject.Inject

class MainPresenter @Inject constructor() : BasePresenter<MainContract.View>(), MainContract.Presenter<MainContract.View>, LanrenoConfigService.CallBack, CheckUpdateApkService.CallBack,  DownloadService.CallBack {

    /**
     * Filled by field injection after construction; reading it earlier throws
     * UninitializedPropertyAccessException, as do the other two service fields.
     */
    @Inject
    lateinit var checkUpdateApkService : CheckUpdateApkServiceImpl<MainContract.View>

    @Inject
    lateinit var downloadService : DownloadServiceImpl<MainContract.View>

    @Inject
    lateinit var lanrenoConfigService : LanrenoConfigServiceImpl<MainContract.View>

    /**
     * Requires an attached view, because view is cast to MainContract.View before the service is
     * reached; the result arrives in checkUpdateApkSuccess or checkUpdateApkError.
     */
    override fun checkUpdateApk() {
        checkUpdateApkService.setV(view as MainContract.View).checkUpdateApk(this)
    }

    override fun checkUpdateApkSuccess(updateApk: UpdateApk?) {
        if (view != null) {
            (view as MainContract.View).checkUpdateApkSuccess(updateApk)
        }
    }

    override fun checkUpdateApkError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as MainContract.View).checkUpdateApkError(errorCode, error)
        }
    }

    /**
     * The url goes to the service as given, null included; progress, the finished file or an error
     * code and message come back through onProgress, onSuccess and onError.
     */
    override fun download(url: String?) {
        downloadService.setV(view as MainContract.View).download(url, this)
    }

    override fun onProgress(progress: Double) {
        if (view != null) {
            (view as MainContract.View).onProgress(progress)
        }
    }

    override fun onSuccess(file: File?) {
        if (view != null) {
            (view as MainContract.View).onSuccess(file)
        }
    }

    override fun onError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as MainContract.View).onError(errorCode, error)
        }
    }

    /**
     * Same pattern as the other requests: the config for configKey comes back through
     * getLanrenoConfigSuccess or getLanrenoConfigError.
     */
    override fun getLanrenoConfig(configKey: String?) {
        lanrenoConfigService.setV(view as MainContract.View).getLanrenoConfig(configKey, this)
    }

    override fun getLanrenoConfigSuccess(lanrenoConfig: LanrenoConfig?) {
        if (view != null) {
            (view as MainContract.View).getLanrenoConfigSuccess(lanrenoConfig)
        }
    }

    override fun getLanrenoConfigError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as MainContract.View).getLanrenoConfigError(errorCode, error)
        }
    }

}
