/*
 * Pairs the single getDocumentList request with two View callbacks: success delivers a nullable
 * Document list, and failure delivers an integer error code with a nullable message.
 */
package com.lanreno.photoelectric.home.mvp.contract

import com.lanreno.common.base.mvp.BaseContract.IBasePresenter
import com.lanreno.common.base.mvp.BaseContract.IBaseView
import com.lanreno.photoelectric.home.bean.Document

interface DocumentContract {

    interface View : IBaseView {
        fun getDocumentListSuccess(documents: List<Document>?)

        fun getDocumentListError(errorCode: Int, error: String?)
    }

    interface Presenter<V : IBaseView> : IBasePresenter<V> {
        fun getDocumentList()
    }
}
