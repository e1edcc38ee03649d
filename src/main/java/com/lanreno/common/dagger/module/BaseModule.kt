/*
 * Builds the networking chain: an OkHttp client with three interceptors, a Retrofit bound to that
 * client and an injected base URL, and the AppServerApi created from that Retrofit. Dagger orders
 * the calls by parameter, since the API needs Retrofit and Retrofit needs the client and the URL.
 * No provider is scoped, so each request for one of these objects builds a new instance.
 */
package com.lanreno.common.dagger.module

import com.lanreno.common.api.AppServerApi
import com.lanreno.common.api.support.HeaderInterceptor
import com.lanreno.common.api.support.LoggingInterceptor
import com.lanreno.photoelectric.BuildConfig
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class BaseModule {
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        val httpLogingInterceptor = HttpLoggingInterceptor()
        // BODY logs headers and full request and response bodies, so only a debug build logs them.
        httpLogingInterceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE


        // The second connectTimeout call replaces the first, so connects and reads both time out
        // after 20 seconds. Interceptors run in the order they are added, so the HTTP logger sees
        // the request after the two custom interceptors have handled it.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10,TimeUnit.SECONDS)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(httpLogingInterceptor)
            .build()
        return okHttpClient
    }

    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient,baseUrl:String):Retrofit{
        // Gson converts the bodies, and the RxJava2 adapter lets AppServerApi methods return Rx
        // types.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
        return retrofit
    }

    @Provides
    fun provideAppServerApi(retrofit: Retrofit): AppServerApi {
        return retrofit.create(AppServerApi::class.java)
    }
}
