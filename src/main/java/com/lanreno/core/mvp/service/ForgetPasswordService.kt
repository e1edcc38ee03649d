/*
 * Resets a password from a phone number, SMS code and new password, then reports success or an
 * error code and message through CallBack.
 */
package com.lanreno.core.mvp.service

import com.lanreno.common.base.mvp.BaseContract

interface ForgetPasswordService<in V : BaseContract.IBaseView> {

    fun forgetPassword(phone: String?, smsCode: String?, newPassword: String?, callBack: ForgetPasswordService.CallBack?)

    interface CallBack {
        fun forgetPasswordSuccess()
        fun forgetPasswordError(errorCode: Int, error: String?)
    }
}
