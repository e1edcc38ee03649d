package com.lanreno.common.dagger.module

import dagger.Module
import dagger.Provides

@Module
open class BaseApiModule {
    @Provides
    fun provideBaseUrl():String{
        // Retrofit rejects a base URL that does not end in a slash.
        return "http://api.example/"
    }
}
