/*
 * Declares the contract for submitting an IntentionForm; success carries no data, and failure
 * reports an error code and message through CallBack.
 */
package com.lanreno.photoelectric.ask.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.ask.bean.form.IntentionForm

interface PostIntentionService<V : BaseContract.IBaseView> {
    fun postIntention(form: IntentionForm, callBack: CallBack?)

    interface CallBack {
        fun postIntentionSuccess()
        fun postIntentionError(errorCode: Int, error: String?)
    }
}
