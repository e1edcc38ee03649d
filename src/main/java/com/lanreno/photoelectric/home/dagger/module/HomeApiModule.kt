/*
 * Adds the home module's Retrofit service on top of the bindings inherited from CoreApiModule.
 */
package com.lanreno.photoelectric.home.dagger.module

import com.lanreno.core.dagger.module.CoreApiModule
import com.lanreno.photoelectric.home.api.HomeServerApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class HomeApiModule : CoreApiModule() {
    /**
     * There is no scope annotation, so Dagger calls this each time the service is requested and
     * Retrofit builds a new proxy.
     */
    @Provides
    fun provideHomeServerApi(retrofit: Retrofit): HomeServerApi {
        return retrofit.create(HomeServerApi::class.java)
    }
}
