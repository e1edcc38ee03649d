/*
 * Contract for the password-reset screen: the presenter sends SMS codes, resets passwords and
 * looks up the phone bound to an account, and the view receives each outcome.
 */
package com.lanreno.core.mvp.contract

import com.lanreno.common.base.mvp.BaseContract

interface ForgetPasswordContract {

    /**
     * Every request has a matching success callback and error callback with an errorCode and
     * message.
     */
    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun sendSms(phone: String?)
        fun forgetPassword(phone: String?, smsCode: String?, newPassword: String?)
        fun getBindTel(account: String?)
    }

    interface View : BaseContract.IBaseView {
        fun forgetPasswordSuccess()
        fun forgetPasswordError(errorCode: Int, error: String?)
        fun sendSmsSuccess()
        fun sendSmsError(errorCode: Int, error: String?)
        fun getBindTelSuccess(tel: String?)
        fun getBindTelError(errorCode: Int, error: String?)
    }
}
