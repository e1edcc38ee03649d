/*
 * Submits a string-keyed form. submit sends params to a path the caller chooses through
 * CoreServerApi.formSubmit and composes the call with the transformer built from mView. It reports
 * plain success, or the error code and message, to the callback. setV has to run before submit,
 * since mView is lateinit.
 */
package com.lanreno.core.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.api.CoreServerApi
import com.lanreno.core.mvp.service.FormSubmitService

import javax.inject.Inject

class FormSubmitServiceImpl<V : BaseContract.IBaseView> @Inject constructor() :
    FormSubmitService<V> {

    @Inject
    lateinit var coreServerApi: CoreServerApi

    lateinit var mView: V

    fun setV(v: V): FormSubmitServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun submit(
        url: String?,
        params: Map<String, String>,
        callBack: FormSubmitService.CallBack?
    ) {
        // A null url falls back to the path form/submit, so submit(null, mapOf("a" to "1"), cb)
        // requests form/submit with a=1.
        coreServerApi.formSubmit(url ?: "form/submit", params)
            ?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<*>> {
                override fun onSuccess(model: HttpResult<*>?, result: String?) {
                    callBack?.submitSuccess()
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<*>?,
                    result: String?
                ) {
                    callBack?.submitError(errorCode, errorMessage)
                }

                override fun onCompleted() {
                }
            }))
    }
}
