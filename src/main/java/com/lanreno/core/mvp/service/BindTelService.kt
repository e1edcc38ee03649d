/*
 * Looks up the phone number bound to an account and reports it, or an error code and message,
 * through CallBack.
 */
package com.lanreno.core.mvp.service

import com.lanreno.common.base.mvp.BaseContract

interface BindTelService<in V : BaseContract.IBaseView> {

    fun getBindTel(account : String?, callBack : CallBack?)

    interface CallBack {
        fun getBindTelSuccess(tel : String?)
        fun getBindTelError(errorCode: Int, error: String?)
    }
}
