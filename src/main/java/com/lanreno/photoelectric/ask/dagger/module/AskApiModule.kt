/*
 * Dagger module that adds the AskServerApi binding on top of BaseApiModule.
 */
package com.lanreno.photoelectric.ask.dagger.module

import com.lanreno.common.dagger.module.BaseApiModule
import com.lanreno.photoelectric.ask.api.AskServerApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class AskApiModule : BaseApiModule() {

    /**
     * Unscoped, so every injection calls retrofit.create again.
     */
    @Provides
    fun provideAskServerApi(retrofit: Retrofit) : AskServerApi = retrofit.create(AskServerApi::class.java)
}
