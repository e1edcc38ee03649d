/*
 * Dagger component exposing the server base URL string that BaseApiModule provides.
 */
package com.lanreno.common.dagger.component

import com.lanreno.common.dagger.module.BaseApiModule
import dagger.Component

@Component(modules = arrayOf(BaseApiModule::class))
interface BaseApiComponent {
    fun getBaseUrl():String
}
