/*
 * Fetches the details of one intention as a Project and passes them to an
 * IntentionDetailsContract.View. getIntentionDetails hands the view to the injected service and
 * registers this presenter as the callback. The success and error methods then forward the outcome
 * to the view if one is still attached.
 */
package com.lanreno.photoelectric.ask.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.ask.mvp.contract.IntentionDetailsContract
import com.lanreno.photoelectric.ask.mvp.service.IntentionDetailsService
import com.lanreno.photoelectric.ask.mvp.service.impl.IntentionDetailsServiceImpl
import javax.inject.Inject

class IntentionDetailsPresenter
@Inject constructor() : BasePresenter<IntentionDetailsContract.View>()
, IntentionDetailsContract.Presenter<IntentionDetailsContract.View>
, IntentionDetailsService.CallBack {


    // Filled by the injector; reading it before injection throws because it is lateinit.
    @Inject
    lateinit var intentionDetailsService: IntentionDetailsServiceImpl<IntentionDetailsContract.View>


    // Needs an attached view, since the cast to a non-null view type fails on null; intentionId
    // may be null and is passed on unchanged.
    override fun getIntentionDetails(intentionId: Long?) {
        intentionDetailsService.setV(getView() as IntentionDetailsContract.View)
            .getIntentionDetails(intentionId, this)
    }

    override fun getIntentionDetailsSuccess(project: Project?) {
        // The null check drops the result when the view has gone.
        if(getView() != null) {
            (getView() as IntentionDetailsContract.View).getIntentionDetailsSuccess(project)
        }
    }

    override fun getIntentionDetailsError(errorCode: Int, error: String?) {
        // The error code and message reach the view exactly as the service gave them.
        if(getView() != null) {
            (getView() as IntentionDetailsContract.View).getIntentionDetailsError(errorCode, error)
        }
    }
}
