/*
 * Loads one intention's Project details by id. The View receives either the Project, which may be
 * null, or an error code with an optional message.
 */
package com.lanreno.photoelectric.ask.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.project.Project

interface IntentionDetailsContract {
    interface View : BaseContract.IBaseView {
        fun getIntentionDetailsSuccess(project: Project?)

        fun getIntentionDetailsError(errorCode: Int, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun getIntentionDetails(intentionId: Long?)
    }
}
