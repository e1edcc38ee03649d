/*
 * Dagger component for the ask feature, built on top of AppComponent and AskApiModule.
 * AskApiModule turns a Retrofit instance available in the graph into AskServerApi. Once the
 * component is built, each listed fragment or activity calls its own inject overload to receive
 * its fields.
 */
package com.lanreno.photoelectric.ask.dagger.component

import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.photoelectric.ask.api.AskServerApi
import com.lanreno.photoelectric.ask.dagger.module.AskApiModule
import com.lanreno.photoelectric.ask.mvp.ui.AllExampleActivity
import com.lanreno.photoelectric.ask.mvp.ui.AllProductActivity
import com.lanreno.photoelectric.ask.mvp.ui.ExampleDetailsActivity
import com.lanreno.photoelectric.ask.mvp.ui.IntentionDetailsActivity
import com.lanreno.photoelectric.ask.mvp.ui.IntentionsActivity
import com.lanreno.photoelectric.ask.mvp.ui.PostIntentionActivity
import com.lanreno.photoelectric.ask.mvp.ui.ProductDetailsActivity
import com.lanreno.photoelectric.ask.mvp.ui.fragment.AskFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [(AskApiModule::class)])
interface AskComponent {
    /**
     * Dagger needs a String binding from AppComponent or the modules for this, or the build fails.
     */
    val baseUrl: String
    val askServerApi: AskServerApi

    /**
     * Dagger injects only the declared type's members, so each screen class needs its own
     * overload.
     */
    fun inject(fragment: AskFragment)
    fun inject(activity: AllProductActivity)
    fun inject(activity: AllExampleActivity)
    fun inject(activity: ProductDetailsActivity)
    fun inject(activity: ExampleDetailsActivity)
    fun inject(activity: PostIntentionActivity)
    fun inject(activity: IntentionDetailsActivity)
    fun inject(activity: IntentionsActivity)
}
