/*
 * Bridges an AnswerContract view to an injected answer-list service: a request hands the service
 * the current view and this presenter as its CallBack, and results come back through the CallBack
 * overrides, which forward them unchanged to the view.
 */
package com.lanreno.photoelectric.home.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.mvp.contract.AnswerContract
import com.lanreno.photoelectric.home.mvp.service.AnswerListService
import com.lanreno.photoelectric.home.mvp.service.impl.AnswerListServiceImpl
import javax.inject.Inject

class AnswerPresenter @Inject constructor()
    : BasePresenter<AnswerContract.View>(), AnswerContract.Presenter<AnswerContract.View>,
    AnswerListService.CallBack {

    /**
     * Set by injection after construction; calling getAnswerList before that throws because the
     * lateinit field is still unset.
     */
    @Inject
    lateinit var answerListService: AnswerListServiceImpl<AnswerContract.View>

    /**
     * 问答列表
     */
    override fun getAnswerList() {
        answerListService.setV(getView() as AnswerContract.View).getAnswerList(this)
    }

    override fun getAnswerListSuccess(documents: List<Document>?) {
        // A result that arrives while getView() returns null is dropped rather than delivered.
        if (getView() != null) {
            (getView() as AnswerContract.View).getAnswerListSuccess(documents)
        }
    }

    override fun getAnswerListError(errorCode: Int, error: String?) {
        if (getView() != null) {
            (getView() as AnswerContract.View).getAnswerListError(errorCode, error)
        }
    }
}
