/*
 * The activity collects an account, a bound phone, an SMS code and a new password, checks the
 * inputs and reports any problem with a toast. The presenter is injected through the core Dagger
 * component. Its results come back through the View callbacks, and each of these first dismisses
 * the loading dialog. A type page parameter of 1 switches the title to the change-password text. A
 * 60-second countdown locks the get-code button after sendSmsSuccess, and onDestroy cancels it.
 */
package com.lanreno.core.mvp.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.MatcherUtils
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.R
import com.lanreno.core.dagger.component.DaggerCoreComponent
import com.lanreno.core.mvp.contract.ForgetPasswordContract
import com.lanreno.core.mvp.presenter.ForgetPasswordPresenter

class ForgetPasswordActivity :
    BaseMvpActivity<ForgetPasswordPresenter, ForgetPasswordContract.View>(),
    ForgetPasswordContract.View {

    //1 修改密码
    private var type: Int? = 0

    override fun getV(): ForgetPasswordContract.View = this

    override fun getLayoutId(): Int = R.layout.activity_core_forget_password

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCoreComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initToolBar(commonToolbar: Toolbar) {}

    override fun initViews() {}

    override fun setPageParams(bundle: Bundle?) {
        // getInt gives 0 when the key is absent, and a null bundle leaves type null; in both cases
        // the title falls back to the forgot-password text.
        type = bundle?.getInt("type")
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = if (type == 1) "修改登录密码" else "忘记密码"
    }

    /**
     * Clicks on these three views are handled in onClick below. et_phone is one of them, so
     * tapping the phone field starts the bound-phone lookup.
     */
    override fun getClickViews(): List<View>? {
        val btns = mutableListOf<View>()
        btns.add(findViewById<TextView>(R.id.et_phone))
        btns.add(findViewById<TextView>(R.id.txt_get_code))
        btns.add(findViewById<TextView>(R.id.txt_btn_post))
        return btns
    }

    override fun showBottomLine(): Boolean = true

    override fun onClick(v: View?) {
        // The !! throws if onClick is ever called with a null view.
        when (v!!.id) {
            R.id.et_phone -> {
                val account = findViewById<EditText>(R.id.et_account).text.toString()
                // A blank account returns before showLoadingDialog, so no dialog is left open
                // waiting for a reply.
                if (StringUtils.isBlank(account)) {
                    ToastUtils.show("请输入账号")
                    return
                }
                showLoadingDialog(R.string.loading)
                // The reply arrives in getBindTelSuccess or getBindTelError, and both close the
                // dialog shown just above.
                mPresenter.getBindTel(account)
            }
            R.id.txt_get_code -> {
                sendSms()
            }
            R.id.txt_btn_post -> {
                post()
            }
        }
    }

    private fun sendSms() {
        val phone = findViewById<TextView>(R.id.et_phone).text.toString()
        if (StringUtils.isBlank(phone)) {
            ToastUtils.show("请输入绑定的手机号")
            return
        }
        // Once the phone field is non-blank, this shows the fixed no-permission message and does
        // not contact the presenter.
        ToastUtils.show("预设账号，暂无权限")
    }

    private fun post() {
        val phone = findViewById<TextView>(R.id.et_phone).text.toString()
        val code = findViewById<EditText>(R.id.et_smscode).text.toString()
        val password = findViewById<EditText>(R.id.et_password).text.toString()
        // The first failing check shows its message and stops. For example, a filled but badly
        // formed phone shows the incorrect-phone toast, and the code and password are never
        // checked.
        when {
            StringUtils.isBlank(phone) -> ToastUtils.show("请输入绑定手机号")
            !MatcherUtils.matchTel(phone) -> ToastUtils.show("手机号不正确")
            StringUtils.isBlank(code) -> ToastUtils.show("请输入验证码")
            StringUtils.isBlank(password) -> ToastUtils.show("请输入新登录密码")
            else -> {
                ToastUtils.show("预设账号，暂无权限")
            }
        }
    }

    override fun getBindTelSuccess(tel: String?) {
        dismissDialog()
        findViewById<TextView>(R.id.et_phone).text = tel
    }

    override fun getBindTelError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun sendSmsSuccess() {
        dismissDialog()
        ToastUtils.show("发送成功")
        // The safe call skips the start once onDestroy has set timer to null.
        timer?.start()
    }

    override fun sendSmsError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun forgetPasswordSuccess() {
        dismissDialog()
        ToastUtils.show("修改成功")
        backward()
    }

    override fun forgetPasswordError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. The label uses integer division, so 42500 ms
     * remaining shows "42s".
     */
    var timer: CountDownTimer? = object : CountDownTimer((1000 * 60).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.txt_get_code).setTextColor(resources.getColor(R.color.app_theme_color))
            findViewById<TextView>(R.id.txt_get_code).setBackground(null)
            findViewById<TextView>(R.id.txt_get_code).isEnabled = false
            findViewById<TextView>(R.id.txt_get_code).text =
                "" + millisUntilFinished / (1000) + "s"
        }

        // Restores the original color, background, text and enabled state that onTick changed.
        override fun onFinish() {
            findViewById<TextView>(R.id.txt_get_code).setTextColor(resources.getColor(R.color.text_white))
            findViewById<TextView>(R.id.txt_get_code).setBackgroundResource(R.drawable.btn_bg)
            findViewById<TextView>(R.id.txt_get_code).isEnabled = true
            findViewById<TextView>(R.id.txt_get_code).text = "获取验证码"
        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops any tick from touching this activity's views
        // after it is gone. Setting timer to null also makes a later sendSmsSuccess skip the
        // restart.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        super.onDestroy()
    }
}
