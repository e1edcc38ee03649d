/*
 * Loads one intention by id through the injected AskServerApi and delivers it to an
 * IntentionDetailsService.CallBack as a Project. setV assigns the view and returns this for
 * chaining. It must precede getIntentionDetails, because mView is a lateinit property read when
 * the request is composed. The response is observed through a BaseObserver whose ApiCallBack
 * forwards success and error to the callback.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.ask.api.AskServerApi
import com.lanreno.photoelectric.ask.mvp.service.IntentionDetailsService

import javax.inject.Inject

class IntentionDetailsServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : IntentionDetailsService<V> {
    @Inject
    lateinit var askServerApi: AskServerApi
    lateinit var mView: V

    fun setV(v: V): IntentionDetailsServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun getIntentionDetails(intentionId: Long?, callBack: IntentionDetailsService.CallBack?) {
        this@IntentionDetailsServiceImpl.askServerApi.getIntentionDetails(
            intentionId
        )?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver<HttpResult<Project>>(object : ApiCallBack<HttpResult<Project>> {
                override fun onSuccess(model: HttpResult<Project>?, result: String?) {
                    // Only the response's data field is passed on, so a null model and a null data
                    // both reach the callback as null.
                    callBack?.getIntentionDetailsSuccess(model?.data)
                }

                override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<Project>?, result: String?) {
                    callBack?.getIntentionDetailsError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }
            }))
    }
}
