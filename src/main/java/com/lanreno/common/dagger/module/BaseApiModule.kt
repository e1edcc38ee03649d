package com.lanreno.common.dagger.module

import dagger.Module
import dagger.Provides

@Module
open class BaseApiModule {
    @Provides
    fun provideBaseUrl():String{
        // Retrofit rejects a base URL that does not end in a slash. The system property
        // lanreno.server points the app at another server.
        return System.getProperty("lanreno.server") ?: "http://api.example/"
    }
}
