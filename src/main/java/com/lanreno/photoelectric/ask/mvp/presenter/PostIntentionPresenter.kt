/*
 * Submits an IntentionForm and tells a PostIntentionContract.View whether the submission
 * succeeded. postIntention hands the view to the injected service with this presenter as the
 * callback. The service answers through postIntentionSuccess or postIntentionError, and each one
 * forwards only while a view is attached.
 */
package com.lanreno.photoelectric.ask.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.photoelectric.ask.bean.form.IntentionForm
import com.lanreno.photoelectric.ask.mvp.contract.PostIntentionContract
import com.lanreno.photoelectric.ask.mvp.service.PostIntentionService
import com.lanreno.photoelectric.ask.mvp.service.impl.PostIntentionServiceImpl
import javax.inject.Inject

class PostIntentionPresenter
@Inject constructor() : BasePresenter<PostIntentionContract.View>()
, PostIntentionContract.Presenter<PostIntentionContract.View>
, PostIntentionService.CallBack {


    // Filled by the injector before use, as all lateinit fields must be.
    @Inject
    lateinit var postIntentionService: PostIntentionServiceImpl<PostIntentionContract.View>


    // Call only with a view attached; the non-null cast fails otherwise.
    override fun postIntention(form: IntentionForm) {
        postIntentionService.setV(getView() as PostIntentionContract.View)
            .postIntention(form, this)
    }

    override fun postIntentionSuccess() {
        // Success carries no data, so the view receives only the signal.
        if(getView() != null) {
            (getView() as PostIntentionContract.View).postIntentionSuccess()
        }
    }

    override fun postIntentionError(errorCode: Int, error: String?) {
        // Skipped when no view is attached.
        if(getView() != null) {
            (getView() as PostIntentionContract.View).postIntentionError(errorCode, error)
        }
    }
}
