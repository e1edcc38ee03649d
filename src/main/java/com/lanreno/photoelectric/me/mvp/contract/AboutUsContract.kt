/*
 * The contract between the about screen's view and presenter, covering two actions. One checks for
 * an app update, and the other downloads a file with progress reporting.
 */
package com.lanreno.photoelectric.me.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.bean.UpdateApk
import java.io.File

interface AboutUsContract {
    /**
     * Each presenter action reports back through its own success and error callbacks.
     */
    interface View : BaseContract.IBaseView {
        fun onSuccess(file: File?)
        fun onProgress(progress: Double)
        fun onError(errorCode: Int, error: String?)

        fun checkUpdateApkSuccess(updateApk: UpdateApk?)
        fun checkUpdateApkError(errorCode: Int, error: String?)
    }

    /**
     * Pass the URL from a prior update check into download.
     */
    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun checkUpdateApk()
        fun download(url: String?)
    }
}
