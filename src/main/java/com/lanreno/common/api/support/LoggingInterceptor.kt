/*
 * Logs each response's URL and body text in debug builds, then hands Retrofit a response with a
 * fresh body holding the same bytes. When a response has no body, only its status message is
 * logged. Socket timeouts become CustomTimeoutException with code -200; other exceptions are
 * rethrown.
 */
package com.lanreno.common.api.support

import com.lanreno.common.utils.Logger
import com.lanreno.photoelectric.BuildConfig

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 功能    打印请求地址和返回内容的日志拦截器
 */
class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            //这个chain里面包含了request和response，所以你要什么都可以从这里拿
            val request = chain.request()
            var response = chain.proceed(request)
            if (response.body() != null) {
                val mediaType = response.body()!!.contentType()
                // bytes() loads the whole body into memory and consumes it, so a new body must
                // replace it before returning.
                val bytes = response.body()!!.bytes()
                // Decodes with the charset named in the Content-Type, and falls back to UTF-8 when
                // there is no media type or it names no charset.
                val content = String(bytes, mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                if (BuildConfig.DEBUG) Logger.i("result", "${request.url()} ===> $content")

                //body已被读取，需要重新包装一个response返回
                val wrappedBody = ResponseBody.create(mediaType, bytes)
                // Reusing mediaType keeps the original Content-Type on the new body.
                response = response.newBuilder().body(wrappedBody).build()
            }else{
                Logger.i("LoggingInterceptor ==> response.body()为null ==> ", "response message:${response.message()}")
            }

            //最后把这个response给retrofit
            return response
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
