/*
 * Dagger component that builds on BaseApiComponent, which supplies the base URL, and on
 * BaseModule, which supplies the client, Retrofit and API. It injects the update service and the
 * PDF screen.
 */
package com.lanreno.common.dagger.component

import com.lanreno.common.api.AppServerApi
import com.lanreno.common.dagger.module.BaseModule
import com.lanreno.common.mvp.ui.ShowPDFActivity
import com.lanreno.common.service.UpdateApkService
import dagger.Component
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Component(dependencies = [BaseApiComponent::class], modules = [BaseModule::class])
interface AppComponent {
    fun inject(updateApkService: UpdateApkService)
    fun inject(showPDFActivity: ShowPDFActivity)
    fun getAppServerApi(): AppServerApi
    fun getOkHttpClient(): OkHttpClient
    fun getRetrofit(): Retrofit
}
