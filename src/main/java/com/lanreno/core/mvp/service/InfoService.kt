/*
 * Fetches a User record and delivers it, or an error code and message, through CallBack.
 */
package com.lanreno.core.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.User

interface InfoService<in V : BaseContract.IBaseView> {

    fun info(callBack : CallBack?)

    interface CallBack {
        fun infoSuccess(user : User?)
        fun infoError(errorCode: Int, error: String?)
    }
}
