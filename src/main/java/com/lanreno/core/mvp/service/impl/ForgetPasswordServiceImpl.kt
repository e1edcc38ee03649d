/*
 * Resets a password. forgetPassword passes the phone, SMS code and new password to
 * CoreServerApi.forgetPassword, composes the Observable with the transformer built from mView, and
 * subscribes a BaseObserver. Because the response type is a wildcard HttpResult, success calls
 * forgetPasswordSuccess with no data, while failure passes on the code and message. setV must be
 * called first, since mView is lateinit.
 */
package com.lanreno.core.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.api.CoreServerApi
import com.lanreno.core.mvp.service.ForgetPasswordService

import javax.inject.Inject

class ForgetPasswordServiceImpl<V : BaseContract.IBaseView> @Inject constructor() :
    ForgetPasswordService<V> {

    @Inject
    lateinit var coreServerApi: CoreServerApi

    lateinit var mView: V

    fun setV(v: V): ForgetPasswordServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun forgetPassword(
        phone: String?,
        smsCode: String?,
        newPassword: String?,
        callBack: ForgetPasswordService.CallBack?
    ) {
        // All three arguments pass through unchecked, nulls included; if the API returns a null
        // Observable, the callback is never called.
        coreServerApi.forgetPassword(phone, smsCode, newPassword)
            ?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<*>> {
                override fun onSuccess(model: HttpResult<*>?, result: String?) {
                    callBack?.forgetPasswordSuccess()
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<*>?,
                    result: String?
                ) {
                    callBack?.forgetPasswordError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }

            }))
    }
}
