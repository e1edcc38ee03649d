/*
 * Fetches one example by case id through the injected AskServerApi and forwards the result to an
 * ExampleDetailsService.CallBack. setV stores the view and returns this, so it can be chained
 * after construction. Because mView is lateinit, setV must run before getExampleDetails, or
 * reading mView throws. The request is composed with RxSchedulers.observableIO2Main bound to that
 * view, then subscribed through a BaseObserver wrapping an ApiCallBack.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.example.Example
import com.lanreno.photoelectric.ask.api.AskServerApi
import com.lanreno.photoelectric.ask.mvp.service.ExampleDetailsService

import javax.inject.Inject

class ExampleDetailsServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : ExampleDetailsService<V> {
    @Inject
    lateinit var askServerApi: AskServerApi
    lateinit var mView: V

    fun setV(v: V): ExampleDetailsServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun getExampleDetails(caseId: Long?, callBack: ExampleDetailsService.CallBack?) {
        // If the api returns null, the safe calls skip both compose and subscribe, so neither
        // callback method ever fires. A null callBack still sends the request but drops its
        // result.
        this@ExampleDetailsServiceImpl.askServerApi.getExampleDetails(caseId)
            ?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver<HttpResult<Example>>(object : ApiCallBack<HttpResult<Example>> {
                override fun onSuccess(model: HttpResult<Example>?, result: String?) {
                    callBack?.getExampleDetailsSuccess(model?.data)
                }

                override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<Example>?, result: String?) {
                    callBack?.getExampleDetailsError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }
            }))
    }
}
