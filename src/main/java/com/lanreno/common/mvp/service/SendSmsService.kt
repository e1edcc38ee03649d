/*
 * Declares sending an SMS to a phone number, with a callback that signals success or an error code
 * and message.
 */
package com.lanreno.common.mvp.service

import com.lanreno.common.base.mvp.BaseContract

/**
 * 发送短信服务类
 */

interface SendSmsService<V : BaseContract.IBaseView?> {

    fun sendSms(phone: String?, callBack: CallBack?)

    interface CallBack {

        fun sendSmsSuccess()

        fun sendSmsError(errorCode: Int, error: String?)
    }
}
