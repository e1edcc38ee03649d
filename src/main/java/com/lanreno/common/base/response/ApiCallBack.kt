/*
 * Callbacks that BaseObserver drives for success, coded errors and stream completion.
 */
package com.lanreno.common.base.response

/**
 * Observer 默认Callback 封装和固定回调
 */
interface ApiCallBack<T> {
    fun onSuccess(model: T?, result: String?)
    fun onError(errorMessage: String?, errorCode: Int, model: T?, result: String?)
    fun onCompleted()
}
