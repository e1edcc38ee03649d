/*
 * Retrieves the document list from HomeServerApi and passes the outcome to a
 * DocumentListService.CallBack. Before requesting, the caller stores the view with setV.
 * getDocumentList uses that view in the RxSchedulers transformer, and BaseObserver splits the
 * result into the success or error method.
 */
package com.lanreno.photoelectric.home.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.home.api.HomeServerApi
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.mvp.service.DocumentListService
import javax.inject.Inject

/**
 * 文档列表
 * @Inject 标注注入
 * */
class DocumentListServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : DocumentListService<V> {

    /**
     * Assign this through setV before getDocumentList; an unset lateinit field throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: V
    @Inject
    lateinit var homeServerApi: HomeServerApi

    fun setV(v: V): DocumentListServiceImpl<V> {
        mView = v
        return this
    }


    override fun getDocumentList(callBack: DocumentListService.CallBack?) {
        val documentList = homeServerApi.getDocumentList()

        // A null Observable from the API skips the subscription, so the callback never hears back.
        documentList?.compose(RxSchedulers.observableIO2Main(mView))?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<List<Document>>> {
            override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<List<Document>>?, result: String?) {
                // The model and raw result arguments are ignored here.
                callBack?.getDocumentListError(errorCode,errorMessage)
            }

            override fun onCompleted() {
            }

            override fun onSuccess(model: HttpResult<List<Document>>?, result: String?) {
                // model?.data is null when there is no model or its data is null.
                callBack?.getDocumentListSuccess(model?.data)
            }

        }))
    }
}
