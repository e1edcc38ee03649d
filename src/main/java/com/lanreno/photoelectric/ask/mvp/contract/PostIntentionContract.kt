/*
 * Submits an IntentionForm. The success callback carries no data, so the View learns only that the
 * post went through, or it gets an error code and message.
 */
package com.lanreno.photoelectric.ask.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.ask.bean.form.IntentionForm

interface PostIntentionContract {
    interface View : BaseContract.IBaseView {
        fun postIntentionSuccess()

        fun postIntentionError(errorCode: Int, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun postIntention(form: IntentionForm)
    }
}
