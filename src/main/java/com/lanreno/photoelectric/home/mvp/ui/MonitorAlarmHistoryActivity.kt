/*
 * Hosts a single MonitorAlarmFragment in fl_content, created with an "index" argument of 4. It
 * passes every activity result on to that fragment.
 */
package com.lanreno.photoelectric.home.mvp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.mvp.ui.fragment.MonitorAlarmFragment

class MonitorAlarmHistoryActivity : BaseActivity() {

    private var monitorAlarmFragment: MonitorAlarmFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_home_monitor_alarm_history
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "历史报警"
    }

    override fun getClickViews(): MutableList<View>? {
        return null
    }

    override fun initViews() {
        // Looks the fragment up by its class-name tag first. After recreation the restored
        // instance is reused, so a second copy is not added.
        monitorAlarmFragment = supportFragmentManager.findFragmentByTag(MonitorAlarmFragment::class.java.name) as? MonitorAlarmFragment
        if (monitorAlarmFragment != null) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        monitorAlarmFragment = MonitorAlarmFragment()
        val bundle = Bundle()
        bundle.putInt("index", 4)
        // The arguments are attached before the transaction adds the fragment, so they are in
        // place when it is attached.
        monitorAlarmFragment!!.arguments = bundle
        fragmentTransaction.add(R.id.fl_content, monitorAlarmFragment!!, MonitorAlarmFragment::class.java.name)
        fragmentTransaction.commit()
    }

    override fun onClick(v: View?) {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The !! relies on initViews having run, since both of its paths assign
        // monitorAlarmFragment.
        monitorAlarmFragment!!.onActivityResult(requestCode, resultCode, data)
    }
}
