/*
 * Sends a request for an SMS to a phone number through AppServerApi and reports the result on a
 * SendSmsService.CallBack. mView is lateinit and read when the request is composed, so setV must
 * run before sendSms or Kotlin throws UninitializedPropertyAccessException.
 */
package com.lanreno.common.mvp.service.impl

import com.lanreno.common.api.AppServerApi
import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.common.mvp.service.SendSmsService

import javax.inject.Inject

class SendSmsServiceImpl<V:BaseContract.IBaseView> @Inject constructor(): SendSmsService<V> {

    lateinit var mView: V

    /**
     * Returns this so the call can be chained right after the instance is created or injected.
     */
    fun setV(v: V): SendSmsServiceImpl<V> {
        this.mView = v
        return this
    }

    @Inject
    lateinit var appServerApi: AppServerApi

    override fun sendSms(phone: String?, callBack: SendSmsService.CallBack?) {

        val map = HashMap<String, String?>()
        map["appType"] = 200.toString()
        // A null phone is put into the map as is, since the map allows null values.
        map["phones"] = phone
        appServerApi.sendSms(map)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver<HttpResult<Any>>(object : ApiCallBack<HttpResult<Any>> {
                    override fun onSuccess(model: HttpResult<Any>?, result: String?) {
                        // With a null callBack the safe call skips this, so success and error both
                        // go unreported.
                        callBack?.sendSmsSuccess()
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<Any>?, result: String?) {
                        callBack?.sendSmsError(errorCode, errorMessage)
                    }

                    override fun onCompleted() {

                    }
                }))
    }
}
