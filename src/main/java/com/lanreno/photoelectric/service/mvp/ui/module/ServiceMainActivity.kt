/*
 * Hosts one ServiceFragment in fl_content and passes activity results on to it. initViews first
 * looks for a fragment already tagged with the fragment's class name and reuses it. When the
 * fragment manager restores its fragments after recreation, this lookup stops a second copy from
 * being added. The activity has no injection of its own and no click views.
 */
package com.lanreno.photoelectric.service.mvp.ui.module

import android.content.Intent
import android.view.View

import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.photoelectric.service.R
import com.lanreno.photoelectric.service.mvp.ui.fragment.ServiceFragment

class ServiceMainActivity : BaseActivity() {
    private var serviceFragment: ServiceFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_service_main
    }

    override fun initViews() {
        serviceFragment = supportFragmentManager.findFragmentByTag(ServiceFragment::class.java.name) as? ServiceFragment
        if (serviceFragment != null) return
        supportFragmentManager.beginTransaction().apply {
            serviceFragment = ServiceFragment()
            // The class-name tag added here is the one the lookup above relies on to find this
            // fragment after the activity is recreated.
            add(R.id.fl_content, serviceFragment!!, ServiceFragment::class.java.name)
            commit()
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    override fun getClickViews(): List<View>? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes to the base class first and then to the hosted fragment.
        serviceFragment!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {

    }
}
