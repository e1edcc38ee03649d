/*
 * Security settings screen with two tappable rows. Changing the login password opens the
 * forget-password route with type 1. Changing the phone number only shows a toast saying the
 * preset account has no permission.
 */
package com.lanreno.photoelectric.me.mvp.ui

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.lanreno.common.base.BaseActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.me.R

class SafeProtectActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_photoelectric_me_safe_protect

    /**
     * Left empty because this screen uses no presenter and needs no injection.
     */
    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.setText("安全保护")
    }

    override fun getClickViews() = mutableListOf(
        findViewById<RelativeLayout>(R.id.rl_update_login_password),
        findViewById<RelativeLayout>(R.id.rl_update_tel)
    )

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Type 1 is passed as an int extra to the forget-password route.
            R.id.rl_update_login_password -> Launcher.with(this, "/core/activity/forget")
                .withInt("type", 1)
                .launch()
            R.id.rl_update_tel -> ToastUtils.show("预设账号，暂无权限")
        }
    }

    override fun initViews() {
    }

}
