/*
 * A Dagger component for the personal-center screens, built on top of AppComponent. It injects a
 * fragment and four activities, and it exposes the base URL and two Retrofit API interfaces to
 * anything that depends on it.
 */
package com.lanreno.photoelectric.me.dagger.component

import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.core.api.CoreServerApi
import com.lanreno.photoelectric.me.api.MeServerApi
import com.lanreno.photoelectric.me.dagger.module.MeApiModule
import com.lanreno.photoelectric.me.mvp.ui.AboutUsActivity
import com.lanreno.photoelectric.me.mvp.ui.SettingActivity
import com.lanreno.photoelectric.me.mvp.ui.SuggestionActivity
import com.lanreno.photoelectric.me.mvp.ui.UpdateTelActivity
import com.lanreno.photoelectric.me.mvp.ui.fragment.PersonFragment
import dagger.Component

/**
 * Because AppComponent is a dependency, any binding it does not provide must come from MeApiModule
 * or its parent module.
 */
@Component(dependencies = [AppComponent::class], modules = [MeApiModule::class])
interface MeComponent {
    /**
     * These provision methods let dependent components or callers read these bindings without
     * field injection.
     */
    val baseUrl: String

    val coreServerApi: CoreServerApi
    val meServerApi: MeServerApi

    fun inject(fragment: PersonFragment)
    fun inject(activity: SettingActivity)
    fun inject(activity: AboutUsActivity)
    fun inject(activity: SuggestionActivity)
    fun inject(activity: UpdateTelActivity)
}
