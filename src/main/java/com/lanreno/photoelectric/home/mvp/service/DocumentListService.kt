/*
 * Declares how to request the document list; the outcome comes back through CallBack as a Document
 * list or an error code and message.
 */
package com.lanreno.photoelectric.home.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.home.bean.Document

/**
 * 文档列表
 * */
interface DocumentListService<in V : BaseContract.IBaseView> {

    fun getDocumentList(callBack: CallBack?)


    interface CallBack {
        fun getDocumentListSuccess(documents: List<Document>?)
        fun getDocumentListError(errorCode: Int, error: String?)
    }
}
