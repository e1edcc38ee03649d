/*
 * Dagger component that builds on AppComponent's bindings and adds ServiceApiModule to supply the
 * notices Retrofit interface. Activities and fragments call the matching inject overload to
 * receive their fields, and the component must be built with an AppComponent instance before any
 * inject call.
 */
package com.lanreno.photoelectric.service.dagger.component

import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.photoelectric.service.api.ServiceServerApi
import com.lanreno.photoelectric.service.dagger.module.ServiceApiModule
import com.lanreno.photoelectric.service.mvp.ui.DeviceManageActivity
import com.lanreno.photoelectric.service.mvp.ui.MyWorkOrderActivity
import com.lanreno.photoelectric.service.mvp.ui.fragment.DeviceManageFragment
import com.lanreno.photoelectric.service.mvp.ui.fragment.MyWorkOrderFragment
import com.lanreno.photoelectric.service.mvp.ui.fragment.ServiceFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ServiceApiModule::class])
interface ServiceComponent {
    fun getBaseUrl(): String
    /**
     * Provision method that lets code obtain the API without field injection.
     */
    fun getServiceServerApi(): ServiceServerApi

    fun inject(activity: MyWorkOrderActivity)
    fun inject(activity: DeviceManageActivity)

    fun inject(fragment: DeviceManageFragment)
    fun inject(fragment: MyWorkOrderFragment)
    fun inject(mFragment: ServiceFragment)
}
