/*
 * Settings screen with a push-message toggle and a logout action. The toggle reads the
 * "pushMessage" flag from SPUtils, shows it as on when the flag is unset, and saves every change
 * at once. Logout first asks for confirmation and then calls the presenter. On success the login
 * route is launched with isFinish(true); on failure the error message is shown as a toast.
 */
package com.lanreno.photoelectric.me.mvp.ui

import android.view.View
import android.widget.TextView

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.ui.dialog.CommonConfirmDialog
import com.lanreno.common.utils.SPUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.ToggleButton
import com.lanreno.photoelectric.me.R
import com.lanreno.photoelectric.me.dagger.component.DaggerMeComponent
import com.lanreno.photoelectric.me.mvp.contract.SettingContract
import com.lanreno.photoelectric.me.mvp.presenter.SettingPresenter

class SettingActivity : BaseMvpActivity<SettingPresenter, SettingContract.View>(), SettingContract.View {

    override fun getV(): SettingContract.View = this

    override fun getLayoutId(): Int = R.layout.activity_photoelectric_me_setting

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMeComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.setText("设置")
    }

    override fun initViews() {
        // Defaults to true, so the toggle shows as on until the user turns it off.
        findViewById<ToggleButton>(R.id.tb_message).setToggle(SPUtils.getBoolean("pushMessage", true))
        findViewById<ToggleButton>(R.id.tb_message).setOnToggleChanged { _, isChecked ->
            SPUtils.putBoolean("pushMessage", isChecked)
        }
    }

    override fun getClickViews() = mutableListOf(
        findViewById<TextView>(R.id.txt_logout)
    )

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.txt_logout -> logout()
        }
    }

    private fun logout() {
        CommonConfirmDialog(this)
            .setContent("确定要退出么~")
            .setOnClickMemuItemLisenter(object : CommonConfirmDialog.OnClickMenuItemListener {
                override fun confirm() {
                    // The loading dialog is dismissed by either logoutSuccess or logoutError.
                    showLoadingDialog(R.string.loading)
                    mPresenter.logout()
                }

                // Cancelling only closes the dialog and makes no call to the presenter.
                override fun cancel() {

                }
            })
            .show()
    }

    override fun logoutSuccess() {
        dismissDialog()
        // isFinish(true) is passed to the launcher along with the login route.
        Launcher.with(this, "/core/activity/login")
            .isFinish(true)
            .launch()
    }

    override fun logoutError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }
}
