/*
 * Sends a logout request through the injected API and hands the result to an optional callback.
 * The request runs through a scheduler transformer that reads mView, so setV must be called before
 * logout, because an unset lateinit field throws. BaseObserver passes each response to either the
 * success or the error handler.
 */
package com.lanreno.core.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.api.CoreServerApi
import com.lanreno.core.mvp.service.LogoutService

import javax.inject.Inject

class LogoutServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : LogoutService<V> {

    @Inject
    lateinit var coreServerApi: CoreServerApi

    lateinit var mView: V
    /**
     * Returns this, so the view can be attached in the same expression that obtains the service.
     */
    fun setV(v: V): LogoutServiceImpl<V> {
        mView = v
        return this
    }

    override fun logout(callBack: LogoutService.CallBack?) {
        // If logout() returns null, the safe calls skip the whole chain and neither callback
        // method is invoked.
        coreServerApi.logout()
            ?.compose(RxSchedulers.observableIO2Main<HttpResult<Any>>(mView))
            ?.subscribe(BaseObserver<HttpResult<Any>>(object : ApiCallBack<HttpResult<Any>> {
                override fun onSuccess(
                    model: HttpResult<Any>?,
                    result: String?
                ) {
                    callBack?.logoutSuccess()
                }

                // Left empty, so only logoutSuccess and logoutError ever reach the caller.
                override fun onCompleted() {
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<Any>?,
                    result: String?
                ) {
                    callBack?.logoutError(errorCode, errorMessage)
                }
            }))
    }
}
