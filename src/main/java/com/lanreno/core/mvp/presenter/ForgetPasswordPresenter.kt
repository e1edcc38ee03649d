/*
 * Presenter for a password-reset screen that passes three requests to injected services: sending
 * an SMS code, resetting a password from phone, code and new password, and looking up the phone
 * bound to an account. Each request hands the current view to its service through setV and passes
 * this presenter as the callback, so results return through the matching success and error
 * methods, which reach the view only while one is attached.
 */
package com.lanreno.core.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.mvp.service.SendSmsService
import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl
import com.lanreno.core.mvp.contract.ForgetPasswordContract
import com.lanreno.core.mvp.service.BindTelService
import com.lanreno.core.mvp.service.ForgetPasswordService
import com.lanreno.core.mvp.service.impl.BindTelServiceImpl
import com.lanreno.core.mvp.service.impl.ForgetPasswordServiceImpl

import javax.inject.Inject

class ForgetPasswordPresenter @Inject constructor() : BasePresenter<ForgetPasswordContract.View>(),
        ForgetPasswordContract.Presenter<ForgetPasswordContract.View>, SendSmsService.CallBack, ForgetPasswordService.CallBack, BindTelService.CallBack {

    /**
     * These lateinit fields are set by injection after construction, and reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sendSmsService: SendSmsServiceImpl<ForgetPasswordContract.View>
    @Inject
    lateinit var forgetPasswordService: ForgetPasswordServiceImpl<ForgetPasswordContract.View>
    @Inject
    lateinit var bindTelService: BindTelServiceImpl<ForgetPasswordContract.View>

    override fun sendSms(phone: String?) {
        // Casting a null view to the non-null View type throws, so requests must be made while a
        // view is attached; the call is chained onto the result of setV.
        sendSmsService.setV(view as ForgetPasswordContract.View).sendSms(phone, this)
    }

    override fun sendSmsSuccess() {
        if (view != null) {
            (view as ForgetPasswordContract.View).sendSmsSuccess()
        }
    }

    override fun sendSmsError(errorCode: Int, error: String?) {
        // Callbacks check for null instead of casting at once, so a result that arrives with no
        // view attached is dropped rather than throwing.
        if (view != null) {
            (view as ForgetPasswordContract.View).sendSmsError(errorCode, error)
        }
    }

    override fun forgetPassword(phone: String?, smsCode: String?, newPassword: String?) {
        forgetPasswordService.setV(view as ForgetPasswordContract.View).forgetPassword(phone, smsCode, newPassword, this)
    }

    override fun forgetPasswordSuccess() {
        if (view != null) {
            (view as ForgetPasswordContract.View).forgetPasswordSuccess()
        }
    }

    override fun forgetPasswordError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as ForgetPasswordContract.View).forgetPasswordError(errorCode, error)
        }
    }

    override fun getBindTel(account: String?) {
        bindTelService.setV(view as ForgetPasswordContract.View).getBindTel(account, this)
    }

    override fun getBindTelSuccess(tel: String?) {
        if (view != null) {
            (view as ForgetPasswordContract.View).getBindTelSuccess(tel)
        }
    }

    override fun getBindTelError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as ForgetPasswordContract.View).getBindTelError(errorCode, error)
        }
    }
}
