package com.lanreno.core.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.bean.UpdateApk
import com.lanreno.core.bean.LanrenoConfig
import java.io.File

/**
 * Contract for the main screen: the presenter loads a config entry by key, checks for an app
 * update and downloads the APK, and the view receives each outcome.
 */
interface MainContract {

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        /**
         * configKey selects the config entry; the result arrives through getLanrenoConfigSuccess
         * or getLanrenoConfigError.
         */
        fun getLanrenoConfig(configKey: String?)
        /**
         * The outcome arrives through checkUpdateApkSuccess or checkUpdateApkError.
         */
        fun checkUpdateApk()
        fun download(url: String?)
    }

    interface View : BaseContract.IBaseView {
        fun getLanrenoConfigSuccess(lanrenoConfig: LanrenoConfig?)
        fun getLanrenoConfigError(errorCode: Int, error: String?)
        fun checkUpdateApkSuccess(updateApk: UpdateApk?)
        fun checkUpdateApkError(errorCode: Int, error: String?)
        /**
         * Download callbacks: progress reports while download runs, then onSuccess with the file
         * or onError.
         */
        fun onProgress(progress: Double)
        fun onError(errorCode: Int, error: String?)
        fun onSuccess(file: File?)
    }
}
