/*
 * Presenter for a login screen that passes four requests to injected services: sending an SMS
 * code, logging in with phone and code, checking for an app update and downloading a file. Every
 * request binds the current view with setV and passes this presenter as the callback. Each result
 * is forwarded to the view only when one is attached. Download results keep the same names on the
 * view, while SMS results are renamed to sendSmsCode-prefixed view methods.
 */
package com.lanreno.core.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.bean.UpdateApk
import com.lanreno.common.mvp.service.CheckUpdateApkService
import com.lanreno.common.mvp.service.DownloadService
import com.lanreno.common.mvp.service.SendSmsService
import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl
import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl
import com.lanreno.core.mvp.contract.LoginContract
import com.lanreno.core.mvp.service.LoginService
import com.lanreno.core.mvp.service.impl.LoginServiceImpl

import java.io.File

import javax.inject.Inject

class LoginPresenter @Inject constructor() : BasePresenter<LoginContract.View>(),
        LoginContract.Presenter<LoginContract.View>, SendSmsService.CallBack, LoginService.CallBack, CheckUpdateApkService.CallBack, DownloadService.CallBack {

    /**
     * All four service fields are lateinit and filled by injection, so calling a request method
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sendSmsService: SendSmsServiceImpl<LoginContract.View>
    @Inject
    lateinit var loginService: LoginServiceImpl<LoginContract.View>
    @Inject
    lateinit var checkUpdateApkService: CheckUpdateApkServiceImpl<LoginContract.View>
    @Inject
    lateinit var downloadService: DownloadServiceImpl<LoginContract.View>

    override fun sendSmsCode(phone: String?) {
        // The view must be attached here, because casting a null view to the non-null View type
        // throws before the service is reached.
        sendSmsService.setV(view as LoginContract.View).sendSms(phone, this)
    }

    /**
     * The service's sendSmsSuccess reaches the view as sendSmsCodeSuccess, and sendSmsError
     * reaches it as sendSmsCodeError.
     */
    override fun sendSmsSuccess() {
        if (view != null) {
            (view as LoginContract.View).sendSmsCodeSuccess()
        }
    }

    override fun sendSmsError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as LoginContract.View).sendSmsCodeError(errorCode, error)
        }
    }

    override fun login(phone: String?, smsCode: String?) {
        // Only the phone and SMS code are sent, and the outcome comes back through loginSuccess or
        // loginError.
        loginService.setV(view as LoginContract.View).login(phone, smsCode, this)
    }

    override fun loginSuccess() {
        if (view != null) {
            (view as LoginContract.View).loginSuccess()
        }
    }

    override fun loginError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as LoginContract.View).loginError(errorCode, error)
        }
    }

    override fun checkUpdateApk() {
        // This request takes no input besides the callback, and the UpdateApk it yields, which may
        // be null, is passed to the view unchanged.
        checkUpdateApkService.setV(view as LoginContract.View).checkUpdateApk(this)
    }

    override fun checkUpdateApkSuccess(updateApk: UpdateApk?) {
        if (view != null) {
            (view as LoginContract.View).checkUpdateApkSuccess(updateApk)
        }
    }

    override fun checkUpdateApkError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as LoginContract.View).checkUpdateApkError(errorCode, error)
        }
    }

    override fun download(url: String?) {
        // The download reports back through onProgress, onSuccess and onError, and each is
        // forwarded to the view under the same name.
        downloadService.setV(view as LoginContract.View).download(url, this)
    }

    override fun onProgress(progress: Double) {
        // Progress arrives as a Double and goes to the view as is, and like every callback here it
        // is dropped when no view is attached.
        if (view != null) {
            (view as LoginContract.View).onProgress(progress)
        }
    }

    override fun onSuccess(file: File?) {
        if (view != null) {
            (view as LoginContract.View).onSuccess(file)
        }
    }

    override fun onError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as LoginContract.View).onError(errorCode, error)
        }
    }
}
