/*
 * Declares how to request the answer article list; the outcome comes back through CallBack as a
 * Document list or an error code and message.
 */
package com.lanreno.photoelectric.home.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.home.bean.Document

/**
 * 答疑解惑文章
 * */
interface AnswerListService<in V : BaseContract.IBaseView> {

    fun getAnswerList(callBack: CallBack?)


    interface CallBack {
        fun getAnswerListSuccess(documents: List<Document>?)
        fun getAnswerListError(errorCode: Int, error: String?)
    }
}
