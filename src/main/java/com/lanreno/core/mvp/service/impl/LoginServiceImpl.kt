/*
 * Logs in with a phone number and SMS code. login builds a parameter map with a fixed appType, the
 * phone as account and the code, then sends it through CoreServerApi.login composed with the
 * transformer built from mView. On success it stores the LoginInfo via
 * CommonAction.insertLoginData before calling loginSuccess. Errors go only to loginError, and
 * nothing is stored. setV must be called before login, because mView is lateinit.
 */
package com.lanreno.core.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.action.CommonAction
import com.lanreno.core.api.CoreServerApi
import com.lanreno.core.bean.LoginInfo
import com.lanreno.core.mvp.service.LoginService

import java.util.HashMap

import javax.inject.Inject

class LoginServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : LoginService<V> {

    @Inject
    lateinit var coreServerApi: CoreServerApi

    lateinit var mView: V

    fun setV(v: V): LoginServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun login(phone: String?, smsCode: String?, callBack: LoginService.CallBack?) {
        val params: MutableMap<String, String?> = HashMap()
        // appType is always the string 200 for this call, and the phone number goes under the key
        // account, not phone.
        params["appType"] = "200"
        params["account"] = phone
        params["smsCode"] = smsCode
        coreServerApi.login(params)?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<LoginInfo?>> {
                override fun onSuccess(
                    model: HttpResult<LoginInfo?>?,
                    result: String?
                ) {
                    // Stored before loginSuccess, so the insert call has returned by the time the
                    // callback runs; loginSuccess itself receives no data.
                    CommonAction.insertLoginData(model?.data)
                    callBack?.loginSuccess()
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<LoginInfo?>?,
                    result: String?
                ) {
                    callBack?.loginError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }

            }))
    }
}
