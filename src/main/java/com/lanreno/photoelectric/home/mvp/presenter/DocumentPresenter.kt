/*
 * Connects a DocumentContract view to the injected document-list service, which is given the
 * current view and this presenter as its CallBack; the service's success or error result returns
 * through the CallBack overrides and is passed on unchanged.
 */
package com.lanreno.photoelectric.home.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.mvp.contract.DocumentContract
import com.lanreno.photoelectric.home.mvp.service.DocumentListService
import com.lanreno.photoelectric.home.mvp.service.impl.DocumentListServiceImpl
import javax.inject.Inject

class DocumentPresenter @Inject constructor()
    : BasePresenter<DocumentContract.View>(), DocumentContract.Presenter<DocumentContract.View>,
    DocumentListService.CallBack {

    /**
     * Injected after construction, so getDocumentList must not run before injection completes.
     */
    @Inject
    lateinit var documentListService: DocumentListServiceImpl<DocumentContract.View>

    /**
     * 常用文档列表
     */
    override fun getDocumentList() {
        documentListService.setV(getView() as DocumentContract.View).getDocumentList(this)
    }

    override fun getDocumentListSuccess(documents: List<Document>?) {
        // When getView() returns null, the list is not delivered anywhere.
        if (getView() != null) {
            (getView() as DocumentContract.View).getDocumentListSuccess(documents)
        }
    }

    override fun getDocumentListError(errorCode: Int, error: String?) {
        if (getView() != null) {
            (getView() as DocumentContract.View).getDocumentListError(errorCode, error)
        }
    }
}
