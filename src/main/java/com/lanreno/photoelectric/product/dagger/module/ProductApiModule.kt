/*
 * Dagger module that inherits CoreApiModule's bindings and adds ProductServerApi, which Retrofit
 * generates from the interface, so no hand-written implementation class exists.
 */
package com.lanreno.photoelectric.product.dagger.module

import com.lanreno.core.dagger.module.CoreApiModule
import com.lanreno.photoelectric.product.api.ProductServerApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ProductApiModule : CoreApiModule() {

    @Provides
    fun provideProductServerApi(retrofit: Retrofit): ProductServerApi {
        return retrofit.create(ProductServerApi::class.java)
    }

}
