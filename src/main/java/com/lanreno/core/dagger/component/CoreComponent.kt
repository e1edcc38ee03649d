/*
 * Dagger component that builds a CoreServerApi from CoreApiModule, draws any other bindings it
 * needs from AppComponent, and fills the injected members of four activities.
 */
package com.lanreno.core.dagger.component

import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.core.api.CoreServerApi
import com.lanreno.core.dagger.module.CoreApiModule
import com.lanreno.core.mvp.ui.ForgetPasswordActivity
import com.lanreno.core.mvp.ui.LoginActivity
import com.lanreno.core.mvp.ui.MainActivity
import com.lanreno.core.mvp.ui.SplashActivity
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [CoreApiModule::class])
interface CoreComponent {

    /**
     * Dagger can build this only if a String is bound in CoreApiModule, its base module, or a
     * method that AppComponent exposes.
     */
    val baseUrl: String

    val coreServerApi: CoreServerApi

    fun inject(activity: ForgetPasswordActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: MainActivity)
    fun inject(activity: SplashActivity)
}
