/*
 * Submits an IntentionForm through the injected AskServerApi and reports the outcome to a
 * PostIntentionService.CallBack. The view comes from setV, which returns this so it can be
 * chained. Because mView is lateinit, postIntention throws if setV has not run first. The response
 * type is HttpResult<*>, because no payload is read, and results arrive through a BaseObserver
 * wrapping an ApiCallBack.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.ask.api.AskServerApi
import com.lanreno.photoelectric.ask.bean.form.IntentionForm
import com.lanreno.photoelectric.ask.mvp.service.PostIntentionService

import javax.inject.Inject

class PostIntentionServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : PostIntentionService<V> {
    @Inject
    lateinit var askServerApi: AskServerApi
    lateinit var mView: V

    fun setV(v: V): PostIntentionServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun postIntention(
        form: IntentionForm,
        callBack: PostIntentionService.CallBack?
    ) {
        // When the api returns null, nothing is subscribed, and neither postIntentionSuccess nor
        // postIntentionError is called.
        this@PostIntentionServiceImpl.askServerApi.postIntention(form)
            ?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(
                BaseObserver<HttpResult<*>>(object : ApiCallBack<HttpResult<*>> {
                    override fun onSuccess(model: HttpResult<*>?, result: String?) {
                        // The response model is not read; reaching onSuccess is the whole success
                        // signal.
                        callBack?.postIntentionSuccess()
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<*>?, result: String?) {
                        callBack?.postIntentionError(errorCode, errorMessage)
                    }

                    override fun onCompleted() {

                    }
                }))
    }
}
