package com.lanreno.core.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.bean.UpdateApk
import java.io.File

/**
 * Contract for the login screen: SMS-code login, an update check, and the APK download that
 * follows it.
 */
interface LoginContract {
    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun sendSmsCode(phone: String?)
        fun login(phone: String?, smsCode: String?)
        /**
         * Reports back through checkUpdateApkSuccess, which may carry a null UpdateApk, or through
         * checkUpdateApkError.
         */
        fun checkUpdateApk()
        fun download(url: String?)
    }

    interface View : BaseContract.IBaseView {
        /**
         * These three callbacks follow a download call: repeated progress reports, then onSuccess
         * with the file or onError.
         */
        fun onProgress(progress: Double)
        fun onError(errorCode: Int, error: String?)
        fun onSuccess(file: File?)

        fun sendSmsCodeSuccess()
        fun sendSmsCodeError(errorCode: Int, error: String?)
        fun loginSuccess()
        fun loginError(errorCode: Int, error: String?)
        fun checkUpdateApkSuccess(updateApk: UpdateApk?)
        fun checkUpdateApkError(errorCode: Int, error: String?)
    }
}
