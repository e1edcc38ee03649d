/*
 * Performs a logout with no arguments, then reports success or an error code and message through
 * CallBack.
 */
package com.lanreno.core.mvp.service

import com.lanreno.common.base.mvp.BaseContract

interface LogoutService<in V : BaseContract.IBaseView> {

    fun logout(callBack : CallBack?)

    interface CallBack {

        fun logoutSuccess()

        fun logoutError(errorCode: Int, error: String?)

    }
}
