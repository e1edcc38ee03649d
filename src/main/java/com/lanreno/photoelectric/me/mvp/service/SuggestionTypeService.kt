/*
 * Fetches the list of feedback types asynchronously; the list, possibly null, or an error code and
 * message arrives through CallBack.
 */
package com.lanreno.photoelectric.me.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.suggestion.SuggestionType

interface SuggestionTypeService<V : BaseContract.IBaseView> {

    fun getSuggestionType(callBack: CallBack?)


    interface CallBack {
        fun getSuggestionTypeSuccess(suggestionTypes: MutableList<SuggestionType>?)
        fun getSuggestionTypeError(errorCode: Int, error: String?)
    }

}
