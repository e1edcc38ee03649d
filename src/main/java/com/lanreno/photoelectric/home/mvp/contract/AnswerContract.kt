/*
 * Pairs one request, getAnswerList, with two View callbacks: success receives a nullable Document
 * list, error receives an integer code and a nullable message.
 */
package com.lanreno.photoelectric.home.mvp.contract

import com.lanreno.common.base.mvp.BaseContract.IBasePresenter
import com.lanreno.common.base.mvp.BaseContract.IBaseView
import com.lanreno.photoelectric.home.bean.Document

interface AnswerContract {

    interface View : IBaseView {
        fun getAnswerListSuccess(documents: List<Document>?)

        fun getAnswerListError(errorCode: Int, error: String?)
    }

    interface Presenter<V : IBaseView> : IBasePresenter<V> {
        fun getAnswerList()
    }
}
