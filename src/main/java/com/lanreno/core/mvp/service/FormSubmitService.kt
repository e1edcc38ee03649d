/*
 * Submits string key-value params to the given url, then reports success or an error code and
 * message through CallBack.
 */
package com.lanreno.core.mvp.service

import com.lanreno.common.base.mvp.BaseContract

interface FormSubmitService<in V : BaseContract.IBaseView> {

    fun submit(url : String?, params : Map<String, String>, callBack : CallBack?)

    interface CallBack {
        fun submitSuccess()
        fun submitError(errorCode: Int, error: String?)
    }
}
