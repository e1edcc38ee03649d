/*
 * Declares the Dagger component for the home module, which depends on AppComponent for shared
 * bindings and uses HomeApiModule to build the network APIs. It exposes CoreServerApi,
 * HomeServerApi and the base URL to dependent code. It also offers one inject overload per screen,
 * which fills that screen's injected fields.
 */
package com.lanreno.photoelectric.home.dagger.component

import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.core.api.CoreServerApi
import com.lanreno.photoelectric.home.api.HomeServerApi
import com.lanreno.photoelectric.home.dagger.module.HomeApiModule
import com.lanreno.photoelectric.home.mvp.ui.DepotDetailsActivity
import com.lanreno.photoelectric.home.mvp.ui.DocumentDetailsActivity
import com.lanreno.photoelectric.home.mvp.ui.DocumentListActivity
import com.lanreno.photoelectric.home.mvp.ui.MonitorAlarmActivity
import com.lanreno.photoelectric.home.mvp.ui.MonitorAlarmDetailsActivity
import com.lanreno.photoelectric.home.mvp.ui.OftenLookProblemActivity
import com.lanreno.photoelectric.home.mvp.ui.VideoListActivity
import com.lanreno.photoelectric.home.mvp.ui.fragment.HomeFragment
import com.lanreno.photoelectric.home.mvp.ui.fragment.MonitorAlarmFragment
import dagger.Component

/**
 * Dagger generates the implementation; a screen must call its inject overload before touching its
 * injected fields.
 */
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(HomeApiModule::class))
interface HomeComponent {
    //  服务器Core Api
    fun getCoreServerApi(): CoreServerApi
    //  服务器Home Api
    fun getHomeServerApi(): HomeServerApi

    /**
     * HomeApiModule declares no String binding, so this value has to come from AppComponent or
     * from what CoreApiModule provides.
     */
    fun getBaseUrl(): String

    fun inject(activity: DocumentDetailsActivity)

    fun inject(activity: OftenLookProblemActivity)

    fun inject(activity: MonitorAlarmActivity)

    fun inject(activity: MonitorAlarmDetailsActivity)

    fun inject(activity: VideoListActivity)

    fun inject(activity: DepotDetailsActivity)

    fun inject(activity: DocumentListActivity)

    fun inject(fragment: HomeFragment)

    fun inject(fragment: MonitorAlarmFragment)
}
