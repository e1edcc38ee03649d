/*
 * The contract for the suggestion screen, which covers three presenter actions. One uploads
 * QiniuBean items with progress, one loads the available suggestion types, and one submits the
 * feedback text. Each action has a matching success and error callback on the view.
 */
package com.lanreno.photoelectric.me.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.bean.QiniuBean
import com.lanreno.core.bean.suggestion.SuggestionType

interface SuggestionContract {
    interface View : BaseContract.IBaseView {
        /**
         * Upload results arrive split into succeeded and failed items, together with an overall
         * success flag.
         */
        fun uploadSuccess(
            successResults: List<QiniuBean>,
            errorResults: List<QiniuBean>,
            uploadSuccess: Boolean
        )

        fun uploadProgress(progress: Double)
        /**
         * Unlike the other error callbacks, errorCode is nullable here.
         */
        fun uploadError(errorCode: Int?, error: String?)

        fun getSuggestionTypeSuccess(suggestionTypes: MutableList<SuggestionType>?)
        fun getSuggestionTypeError(errorCode: Int, error: String?)

        fun suggestionSuccess()
        fun suggestionError(errorCode: Int, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun upload(qiniuBeans: MutableList<QiniuBean>)
        fun getSuggestionType()
        /**
         * feedbackType may be null, while content and the image list must be non-null.
         */
        fun suggestion(feedbackType: Int?, content: String, imgs: MutableList<String>)
    }
}
