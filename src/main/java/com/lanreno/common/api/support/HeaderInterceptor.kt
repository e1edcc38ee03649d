/*
 * Adds fixed client headers and app-derived values (version, device id, channel) to every request.
 * It adds an access-token header only when the stored token is not blank, and may move openapi
 * hosts to another server before passing the request on. A socket timeout becomes
 * CustomTimeoutException with code -200; other exceptions are rethrown.
 */
package com.lanreno.common.api.support

import com.lanreno.common.base.BaseApplication
import com.lanreno.common.base.CommonApp
import com.lanreno.common.utils.StringUtils

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * App请求的拦截器设置，默认设置accessToken等
 */
class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val builder = chain.request().newBuilder()
                .addHeader("app_type", "1000")
                .addHeader("device_type", "10")
                .addHeader("app-type", "1000")
                .addHeader("app-version", BaseApplication.instance?.currentVersionName)
                .addHeader("client-id", "G100")
                .addHeader("device-imei", BaseApplication.instance?.phoneImei)
                .addHeader("app-channel", BaseApplication.instance?.channelName)
                .addHeader("device-os", "Android")
                .addHeader("device-scene", "APP")

            val accessToken = CommonApp.App.accessToken
            if (!StringUtils.isBlank(accessToken)) {
                builder.addHeader("access-token", accessToken!!)
            }
            // The system property lanreno.server points the absolute openapi hosts at another server.
            val server = System.getProperty("lanreno.server")?.let { HttpUrl.get(it) }
            val url = chain.request().url()
            // Only scheme, host and port change, while path and query stay. E.g. a property with
            // scheme http, host localhost and port 8080 sends an https openapi request there with
            // the same path.
            if (server != null && url.host().startsWith("openapi.")) {
                builder.url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
            }
            // proceed runs the rest of the chain, so the timeout mapping below also covers
            // timeouts from later interceptors and the network call.
            return chain.proceed(builder.build())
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
