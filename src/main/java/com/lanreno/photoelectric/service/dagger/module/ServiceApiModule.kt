/*
 * Dagger module that turns the graph's Retrofit instance into a ServiceServerApi proxy and
 * inherits the bindings of BaseApiModule.
 */
package com.lanreno.photoelectric.service.dagger.module

import com.lanreno.common.dagger.module.BaseApiModule
import com.lanreno.photoelectric.service.api.ServiceServerApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ServiceApiModule : BaseApiModule() {

    /**
     * Unscoped, so each injection point gets a new proxy from retrofit.create.
     */
    @Provides
    fun provideServiceServerApi(retrofit: Retrofit): ServiceServerApi = retrofit.create(ServiceServerApi::class.java)

}
