/*
 * Submits feedback asynchronously; the outcome arrives only through CallBack, as success or as an
 * error code and message.
 */
package com.lanreno.photoelectric.me.mvp.service

import com.lanreno.common.base.mvp.BaseContract

interface SuggestionService<V : BaseContract.IBaseView> {

    fun suggestion(feedbackType: Int?, content: String?, imgs: MutableList<String>?, callBack: CallBack?)

    interface CallBack{
        fun suggestionSuccess()
        fun suggestionError(errorCode: Int, error: String?)
    }

}
