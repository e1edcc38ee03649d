/*
 * Dagger module that turns the Retrofit instance into the CoreServerApi service.
 */
package com.lanreno.core.dagger.module

import com.lanreno.common.dagger.module.BaseApiModule
import com.lanreno.core.api.CoreServerApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
open class CoreApiModule : BaseApiModule() {

    /**
     * This binding has no scope, so each injection calls create again.
     */
    @Provides
    fun provideCoreServerApi(retrofit: Retrofit): CoreServerApi = retrofit.create(CoreServerApi::class.java)
}
