/*
 * Hosts one PersonFragment in the fl_content container and passes activity results on to it. In
 * initViews it first looks for a fragment the fragment manager already holds under the class-name
 * tag, as after recreation, and adds a new one only when none is found.
 */
package com.lanreno.photoelectric.me.mvp.ui.module

import android.content.Intent
import android.view.View
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.photoelectric.me.R
import com.lanreno.photoelectric.me.mvp.ui.fragment.PersonFragment

class PersonMainActivity : BaseActivity() {
    private var personFragment: PersonFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_me_main
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
    }

    override fun initViews() {
        // The class name is the tag, so this lookup matches the tag passed to add below.
        personFragment = supportFragmentManager.findFragmentByTag(PersonFragment::class.java.name) as? PersonFragment
        if (personFragment != null) return
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fl_content, PersonFragment().apply {
                this@PersonMainActivity.personFragment = this
            }, PersonFragment::class.java.name)
        }.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requires initViews to have run and set personFragment, since the non-null assertion
        // throws otherwise.
        personFragment!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun getClickViews(): MutableList<View>? {
        return null
    }

    override fun onClick(v: View) {
    }
}
