/*
 * A Dagger module that extends CoreApiModule and adds a Retrofit-backed MeServerApi binding.
 */
package com.lanreno.photoelectric.me.dagger.module

import com.lanreno.core.dagger.module.CoreApiModule
import com.lanreno.photoelectric.me.api.MeServerApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class MeApiModule : CoreApiModule() {

    @Provides
    fun provideMeServerApi(retrofit: Retrofit): MeServerApi {
        // Retrofit.create returns a proxy implementing the interface's annotated endpoints against
        // the injected Retrofit instance.
        return retrofit.create(MeServerApi::class.java)
    }
}
