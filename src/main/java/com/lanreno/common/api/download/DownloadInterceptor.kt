/*
 * Wraps each response body in a DownloadResponseBody so the listener hears read progress; a socket
 * timeout becomes a CustomTimeoutException with code -200, and any other exception is rethrown
 * unchanged.
 */
package com.lanreno.common.api.download

import com.lanreno.common.api.support.CustomTimeoutException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 功能    文件下载拦截器
 */
class DownloadInterceptor(private val listener: DownloadProgressListener) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val originalResponse = chain.proceed(chain.request())
            // Only the body is swapped; status and headers stay as the original response had them.
            return originalResponse.newBuilder()
                .body(DownloadResponseBody(originalResponse.body(), listener))
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                throw CustomTimeoutException("连接超时，请检查网络", -200)
            } else{
                throw e
            }
        }
    }
}
