/*
 * Declares the download MVP pair: the presenter takes a possibly null URL, and the view receives
 * progress, the resulting file, or an error code with a message.
 */
package com.lanreno.common.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import java.io.File

interface DownloadContract {
    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun download(url: String?)
    }

    interface View : BaseContract.IBaseView {
        fun onProgress(progress: Double)
        fun onSuccess(file: File?)
        fun onError(errorCode: Int, error: String?)
    }
}
