/*
 * Requests one page of examples through the injected AskServerApi and passes the list and paging
 * data to an ExampleListService.CallBack. The view is supplied by setV, which returns this for
 * chaining. Since mView is lateinit, getExampleList throws if it is called before setV. The four
 * filter arguments are forwarded unchanged and may be null. The stream is composed with
 * RxSchedulers.observableIO2Main for the view and observed via BaseObserver.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.example.Example
import com.lanreno.photoelectric.ask.api.AskServerApi
import com.lanreno.photoelectric.ask.mvp.service.ExampleListService

import javax.inject.Inject

class ExampleListServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : ExampleListService<V> {
    @Inject
    lateinit var askServerApi: AskServerApi
    lateinit var mView: V

    fun setV(v: V): ExampleListServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun getExampleList(
        pageNo: Int?,
        pageSize: Int?,
        caseStatus: Int?,
        recommendStatus: Int?,
        callBack: ExampleListService.CallBack?
    ) {
        // A null Observable from the api stops the chain at the first safe call, and the callback
        // is never invoked.
        this@ExampleListServiceImpl.askServerApi.getExampleList(
            pageNo,
            pageSize,
            caseStatus,
            recommendStatus
        )?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(
                BaseObserver<HttpResult<List<Example>?>>(object : ApiCallBack<HttpResult<List<Example>?>> {
                    override fun onSuccess(model: HttpResult<List<Example>?>?, result: String?) {
                        // Both values come from the same response: data becomes the list and page
                        // becomes the PageInfo. A null model yields null for both.
                        callBack?.getExampleListSuccess(model?.data, model?.page)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<List<Example>?>?, result: String?) {
                        callBack?.getExampleListError(errorCode, errorMessage)
                    }

                    override fun onCompleted() {

                    }
                }))
    }
}
