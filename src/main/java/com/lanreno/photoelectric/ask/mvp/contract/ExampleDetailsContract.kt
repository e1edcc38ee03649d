/*
 * Pairs a request for one example's details, made by case id, with a file download. The View gets
 * a success or error for the details. The download reports through onProgress, then onSuccess with
 * the file or onError.
 */
package com.lanreno.photoelectric.ask.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.example.Example
import java.io.File

interface ExampleDetailsContract {
    interface View : BaseContract.IBaseView {
        fun getExampleDetailsSuccess(example: Example?)

        fun getExampleDetailsError(errorCode: Int, error: String?)

        fun onSuccess(file: File?)

        fun onError(errorCode: Int, error: String?)

        fun onProgress(progress: Double)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun getExampleDetails(caseId: Long?)

        fun download(url: String?)
    }
}
