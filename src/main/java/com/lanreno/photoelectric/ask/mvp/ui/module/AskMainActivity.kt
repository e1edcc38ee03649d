/*
 * Hosts one AskFragment in the fl_content container and forwards activity results to it. initViews
 * first looks for a fragment already registered under the class-name tag, and creates and commits
 * a new one only when none is found. Either way, the askFragment field is set before results are
 * forwarded.
 */
package com.lanreno.photoelectric.ask.mvp.ui.module

import android.content.Intent
import android.view.View

import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.photoelectric.ask.R
import com.lanreno.photoelectric.ask.mvp.ui.fragment.AskFragment

class AskMainActivity : BaseActivity(){
    private var askFragment: AskFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_ask_main;
    }

    override fun initViews() {
        val fm = supportFragmentManager
        // A fragment already restored under its class-name tag is reused; otherwise a new one is added.
        askFragment = fm.findFragmentByTag(AskFragment::class.java.name) as? AskFragment
        if (askFragment == null) {
            val transaction = fm.beginTransaction()
            askFragment = AskFragment()
            transaction.add(R.id.fl_content, askFragment!!, AskFragment::class.java.name)
            transaction.commit()
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {}

    /**
     * Returning null registers no views for click handling, which matches the empty onClick.
     */
    override fun getClickViews(): List<View>? {
        return null
    }

    override fun onClick(v: View) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwarding depends on initViews having set the field; the fragment receives the same
        // request code, result code and data.
        askFragment!!.onActivityResult(requestCode, resultCode, data)
    }


}
