/*
 * Hosts one HomeFragment in fl_content and hands activity results on to it. initViews has to run
 * before onActivityResult, which dereferences homeFragment with !!.
 */
package com.lanreno.photoelectric.home.mvp.ui.module

import android.content.Intent
import android.view.View
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.mvp.ui.fragment.HomeFragment

class HomeMainActivity : BaseActivity() {
    private var homeFragment: HomeFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_photoelectric_home_main

    override fun initViews() {
        // The fragment is looked up by its class-name tag first, so one the fragment manager
        // already holds is reused rather than added a second time.
        homeFragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as? HomeFragment
        if (homeFragment != null) return
        supportFragmentManager.beginTransaction().apply {
            homeFragment = HomeFragment()
            add(R.id.fl_content, homeFragment!!, HomeFragment::class.java.name)
            commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded explicitly to the hosted fragment.
        homeFragment!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun getClickViews(): MutableList<View>? = null

    override fun onClick(v: View) {

    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
    }
}
