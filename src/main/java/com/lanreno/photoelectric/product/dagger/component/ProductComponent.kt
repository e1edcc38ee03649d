/*
 * Dagger component for the product screens that builds on AppComponent for shared bindings, adds
 * ProductApiModule, and injects each listed activity and fragment. Its getters let components that
 * depend on this one reuse the same API and base URL bindings.
 */
package com.lanreno.photoelectric.product.dagger.component

import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.core.api.CoreServerApi
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.dagger.module.ProductApiModule
import com.lanreno.photoelectric.product.mvp.ui.AddRemarkActivity
import com.lanreno.photoelectric.product.mvp.ui.ApplyRefundActivity
import com.lanreno.photoelectric.product.mvp.ui.LogProgressActivity
import com.lanreno.photoelectric.product.mvp.ui.ProductOrderListActivity
import com.lanreno.photoelectric.product.mvp.ui.ProjectProgressActivity
import com.lanreno.photoelectric.product.mvp.ui.RefundOrderListActivity
import com.lanreno.photoelectric.product.mvp.ui.RefundProgressActivity
import com.lanreno.photoelectric.product.mvp.ui.SelectHandleUsersActivity
import com.lanreno.photoelectric.product.mvp.ui.SelectProductOrderListActivity
import com.lanreno.photoelectric.product.mvp.ui.fragment.ProductFragment
import com.lanreno.photoelectric.product.mvp.ui.fragment.ProductOrderListFragment
import com.lanreno.photoelectric.product.mvp.ui.fragment.RefundOrderListFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ProductApiModule::class])
interface ProductComponent {
    /**
     * Provision getters expose these bindings to dependent components; the base URL string is not
     * provided in this file, so Dagger must resolve it from AppComponent or from
     * ProductApiModule's CoreApiModule parent.
     */
    val coreServerApi: CoreServerApi
    val productServerApi: ProductServerApi
    val baseUrl: String


    /**
     * Each overload is a members-injection method chosen by the static argument type, so a new
     * screen needs its own overload here before it can call inject.
     */
    fun inject(activity: ProductOrderListActivity)
    fun inject(activity: ProjectProgressActivity)
    fun inject(activity: LogProgressActivity)
    fun inject(activity: SelectProductOrderListActivity)
    fun inject(fragment: SelectHandleUsersActivity)
    fun inject(activity: AddRemarkActivity)

    fun inject(activity: ApplyRefundActivity)
    fun inject(activity: RefundOrderListActivity)
    fun inject(activity: RefundProgressActivity)

    fun inject(fragment: ProductFragment)
    fun inject(fragment: ProductOrderListFragment)
    fun inject(fragment: RefundOrderListFragment)

}
