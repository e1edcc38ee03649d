/*
 * Collects the currently bound phone number, an SMS code and a new phone number. Clicks on the two
 * registered views reach onClick, which calls sendSms or post. sendSms validates the bound number,
 * shows a loading dialog and passes the number to the presenter; each presenter result callback
 * dismisses that dialog and shows a toast. A successful send starts the shared countdown timer,
 * which locks the code button until it finishes, and onDestroy cancels that timer. post validates
 * all three fields and, if they pass, launches the "/core/activity/main" route.
 */
package com.lanreno.photoelectric.me.mvp.ui

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.MatcherUtils
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.mvp.contract.ForgetPasswordContract
import com.lanreno.core.mvp.presenter.ForgetPasswordPresenter
import com.lanreno.photoelectric.me.R
import com.lanreno.photoelectric.me.dagger.component.DaggerMeComponent
import kotlinx.android.synthetic.main.activity_photoelectric_me_update_tel.*

class UpdateTelActivity : BaseMvpActivity<ForgetPasswordPresenter, ForgetPasswordContract.View>(),
    ForgetPasswordContract.View {

    // Counts down 60 seconds in 1-second ticks. It is nullable so onDestroy can drop it, and it is
    // built once, so sendSmsSuccess restarts the same instance.
    var timer: CountDownTimer? = object : CountDownTimer(60 * 1000, 1000) {
        // Restores the button's colour, background, text and enabled state so another code can be
        // requested.
        override fun onFinish() {
            txt_get_code.setTextColor(
                resources.getColor(
                    R.color.text_white
                )
            )
            txt_get_code.setBackgroundResource(R.drawable.btn_bg)
            txt_get_code.isEnabled = (true)
            txt_get_code.text = "获取验证码"
        }

        // Keeps the button disabled on every tick so it cannot trigger another sendSms
        // mid-countdown; integer division truncates, so 42,700 ms remaining shows "42s".
        override fun onTick(millisUntilFinished: Long) {
            txt_get_code.setTextColor(
                resources.getColor(
                    R.color.app_theme_color
                )
            )
            txt_get_code.background = null
            txt_get_code.isEnabled = (false)
            txt_get_code.text = (millisUntilFinished / 1000).toString() + "s"
        }
    }

    override fun getV(): ForgetPasswordContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_me_update_tel
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerMeComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun initToolBar(commonToolbar: Toolbar?) {
    }

    override fun initViews() {
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "变更手机号"
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    // Only these two views are returned, so onClick only has to handle their ids.
    override fun getClickViews(): MutableList<View>? {
        return mutableListOf(
            txt_get_code,
            txt_btn_post
        )
    }

    override fun onClick(v: View?) {
        // The !! throws if a null view is ever passed in.
        when (v!!.id) {
            R.id.txt_get_code -> {
                sendSms()
            }
            R.id.txt_btn_post -> {
                post()
            }
        }
    }

    // The blank check runs before the format check, so an empty field gets its own message; only a
    // number that passes both reaches the presenter.
    private fun sendSms() {
        val tel: String = et_phone.text.toString()
        if (StringUtils.isBlank(tel)) {
            ToastUtils.show("请输入绑定手机号")
        } else if (!MatcherUtils.matchTel(tel)) {
            ToastUtils.show("手机号不正确")
        } else {
            showLoadingDialog(R.string.loading)
            mPresenter.sendSms(tel)
        }
    }

    // Stops at the first failing check, in order: bound number blank, bound number format, code
    // blank, new number blank, new number format. The code is only checked for blankness, not
    // format.
    private fun post() {
        val tel: String = et_phone.text.toString()
        val smsCode: String = et_smscode.text.toString()
        val newTel = et_new_tel.text.toString()
        if (StringUtils.isBlank(tel)) {
            ToastUtils.show("请输入绑定手机号")
        } else if (!MatcherUtils.matchTel(tel)) {
            ToastUtils.show("手机号不正确")
        } else if (StringUtils.isBlank(smsCode)) {
            ToastUtils.show("请输入验证码")
        } else if (StringUtils.isBlank(newTel)) {
            ToastUtils.show("请输入新手机号")
        } else if (!MatcherUtils.matchTel(newTel)) {
            ToastUtils.show("新手机号不正确")
        } else {
            Launcher.with(this@UpdateTelActivity, "/core/activity/main").launch()
        }
    }

    override fun getBindTelSuccess(tel: String?) {
        dismissDialog()
    }

    override fun getBindTelError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    // The timer starts only after the send is confirmed, and the ?. skips it once onDestroy has
    // set the timer to null.
    override fun sendSmsSuccess() {
        dismissDialog()
        ToastUtils.show("发送成功")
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

    // Cancels the timer before super so no later tick touches txt_get_code after teardown.
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
