/*
 * Logs in with a phone number and SMS code, then reports success or an error code and message
 * through CallBack.
 */
package com.lanreno.core.mvp.service

import com.lanreno.common.base.mvp.BaseContract

interface LoginService<in V : BaseContract.IBaseView> {

    fun login(phone: String?, smsCode: String?, callBack: LoginService.CallBack?)

    interface CallBack {
        fun loginSuccess()
        fun loginError(errorCode: Int, error: String?)
    }
}
