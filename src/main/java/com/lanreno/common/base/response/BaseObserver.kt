/*
 * Adapts an Rx stream to an ApiCallBack, turning each item or failure into one success or error
 * call keyed by a result code. Items and HTTP error bodies are reduced to a message and a code. A
 * shared dispatcher then picks the callback, and code -1 also opens the login screen.
 */
package com.lanreno.common.base.response

import com.lanreno.common.base.Constants
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.utils.Logger

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.HttpException

class BaseObserver<T>(private val apiCallBack: ApiCallBack<T>) : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    /**
     * 正常调用成功
     */
    override fun onNext(t: T) {
        try {
            if (t is HttpResult<*>) {
                // An HttpResult is judged by its own result field: 200 means success, anything
                // else an error.
                callback(t.message, 200, t.result, t, null)
            } else if (t is ResponseBody) {
                callback(t, 200)
            } else {
                // Items of any other type count as successes by passing 200 as the code.
                callback(null, 200, 200, t, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(e.message, 200, -200, t, null)
        }
    }

    /**
     * 出错
     *
     * @param e e
     */
    override fun onError(e: Throwable) {
        Logger.i("error", e.message)
        if (e is HttpException) {
            val response = e.response()
            if (response != null) {
                val code = response.code()
                // The error body is parsed like a success body, so a JSON result of 200 inside a
                // non-2xx response still reaches onSuccess.
                callback(response.errorBody(), code)
                return
            }
        }
        apiCallBack.onError(e.message, -200, null, null)
    }

    override fun onComplete() {
        apiCallBack.onCompleted()
    }

    private fun callback(body: ResponseBody?, httpCode: Int) {
        try {
            // A null body or non-JSON text ends in onError with -200. optInt gives 0 when result
            // is absent, which is also dispatched as an error.
            val str = body!!.string()
            val `object` = JSONObject(str)
            callback(`object`.optString("message"), httpCode, `object`.optInt("result"), null, str)
        } catch (e: Exception) {
            e.printStackTrace()
            apiCallBack.onError(e.message, -200, null, null)
        }
    }

    private fun callback(errorMessage: String?, httpCode: Int, errorCode: Int, t: T?, resultStr: String?) {
        when (errorCode) {
            -1 -> {
                apiCallBack.onError(errorMessage, errorCode, t, resultStr)
                forwardLogin()
            }
            200 -> {
                apiCallBack.onSuccess(t, resultStr)
            }
            else -> {
                apiCallBack.onError(errorMessage, errorCode, t, resultStr)
            }
        }

    }

    /** 去登录注册  */
    private fun forwardLogin() {
        Launcher.with("/core/activity/login")
            .animType(Constants.ActivityAnimType.LOGIN)
            .withBoolean("isLaunchMain", true)
            .build()
            .launch()
    }

    companion object {
        private const val TAG = "BaseObserver"
    }
}
