/*
 * Declares the contract for fetching one intention by its id; success delivers the result as a
 * Project, and failure delivers an error code and message.
 */
package com.lanreno.photoelectric.ask.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.project.Project

interface IntentionDetailsService<V : BaseContract.IBaseView> {
    fun getIntentionDetails(intentionId: Long?, callBack: CallBack?)

    interface CallBack {
        fun getIntentionDetailsSuccess(project: Project?)
        fun getIntentionDetailsError(errorCode: Int, error: String?)
    }
}
