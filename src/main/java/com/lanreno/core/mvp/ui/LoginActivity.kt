/*
 * Runs the login screen, which signs a user in with a mobile number and an SMS code and checks for
 * a new app version when it opens. Taps on the three registered views go through onClick. The
 * screen then calls the presenter, and the presenter reports back through the LoginContract.View
 * callbacks, which close the loading dialog and show a toast or move on. An update found on the
 * server opens a dialog activity. Its result comes back to onActivityResult, which either starts a
 * download or exits the app. A forced update is downloaded through the presenter and then
 * installed.
 */
package com.lanreno.core.mvp.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.lanreno.common.base.BaseActivity
import com.lanreno.common.base.BaseApplication
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.Constants
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.bean.UpdateApk
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.service.UpdateApkService
import com.lanreno.common.utils.FileProviderUtils
import com.lanreno.common.utils.MatcherUtils
import com.lanreno.common.utils.NetWorkUtil
import com.lanreno.common.utils.SPUtils
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.R
import com.lanreno.core.action.CommonAction
import com.lanreno.core.dagger.component.DaggerCoreComponent
import com.lanreno.core.mvp.contract.LoginContract
import com.lanreno.core.mvp.presenter.LoginPresenter

import kotlinx.android.synthetic.main.activity_core_login.*

import java.io.File

/**
 *    desc   : 登录
 */
class LoginActivity : BaseMvpActivity<LoginPresenter, LoginContract.View>(), LoginContract.View {

    /**
     * Links the update dialog's result to this screen in onActivityResult.
     */
    private val CHECK_UPDATE_DIALOG_REQUEST_CODE = 522

    override fun getV(): LoginContract.View = this

    override fun getLayoutId(): Int = R.layout.activity_core_login

    override fun initToolBar(commonToolbar: Toolbar?) {
    }

    override fun isFullScreen(): Boolean = true

    /**
     * Builds the core component on top of the shared app component and injects this activity's
     * dependencies into it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCoreComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun initViews() {
        checkApkUpdate() //检查更新
    }

    override fun onResume() {
        super.onResume()
        CommonAction.clearCache() //清除无用信息
    }

    /**
     * Cancels the countdown so that no tick or finish callback writes to the code button after the
     * screen is destroyed.
     */
    override fun onDestroy() {
        timer?.let {
            timer?.cancel()
            timer = null
        }
        super.onDestroy()
    }

    /**
     * 检查新版本
     */
    private fun checkApkUpdate() {
        // Skips the server check whenever Constants.isShowUpdateDialog is set.
        if (Constants.isShowUpdateDialog) {
            return
        }
        mPresenter.checkUpdateApk()
    }

    /**
     * Runs a 60-second countdown with one tick per second, and it starts only after a code was
     * sent. Integer division gives the label, so 45300 ms left shows "45s". The button stays
     * disabled until onFinish turns it back on.
     */
    var timer: CountDownTimer? = object : CountDownTimer(60000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            txt_get_code.isEnabled = false
            txt_get_code.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            txt_get_code.isEnabled = true
            txt_get_code.text = "获取验证码"
        }
    }

    override fun getClickViews(): MutableList<View> {
        val mClickViews = arrayListOf<View>(
                txt_get_code,
                txt_btn_login,
                txt_btn_forget_password
        )
        return mClickViews
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            // The number must be non-blank and match the phone pattern before any request is sent.
            R.id.txt_get_code -> { //获取验证码
                val mobile = et_account.text.toString()
                if (StringUtils.isBlank(mobile)) {
                    ToastUtils.show("请输入手机号")
                    return
                }

                if (!MatcherUtils.matchTel(mobile)) {
                    ToastUtils.show("手机号不正确")
                    return
                }

                sendSmsCode()
            }
            R.id.txt_btn_login -> { //登录
                login()
            }
            R.id.txt_btn_forget_password -> { //忘记密码
                Launcher.with(this, "/core/activity/forget").launch()
            }
        }
    }

    /**
     * 发送验证码
     */
    private fun sendSmsCode() {
        // The loading dialog opened here is closed by sendSmsCodeSuccess or sendSmsCodeError.
        showLoadingDialog(R.string.loading)
        mPresenter.sendSmsCode(et_account.text.toString())
    }

    /**
     * 登录
     */
    private fun login() {
        val mobile = et_account.text.toString()
        // The field named password holds the SMS code from et_sms_code. It is checked only for
        // blankness, after the number checks.
        val password = et_sms_code.text.toString()
        if (StringUtils.isBlank(mobile)) {
            ToastUtils.show("请输入手机号")
            return
        }

        if (!MatcherUtils.matchTel(mobile)) {
            ToastUtils.show("手机号不正确")
            return
        }

        if (StringUtils.isBlank(password)) {
            ToastUtils.show("请输入验证码")
            return
        }
        showLoadingDialog(R.string.loading)
        mPresenter.login(mobile, password)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Missing data becomes an empty bundle, so isUpdate reads false. Extras can still be
            // null, and the next check guards that case.
            val mBundle = if (null == data) Bundle() else data.extras
            if (CHECK_UPDATE_DIALOG_REQUEST_CODE == requestCode && null != mBundle) {
                val mIsShowUpdateApkDialog: Boolean = mBundle.getBoolean("isUpdate", false)
                val updateApkState: Int = mBundle.getInt("updateApkState")
                // If the dialog says to update, the download starts. If it is dismissed while
                // updateApkState is 2, the whole app exits.
                if (mIsShowUpdateApkDialog) {
                    createDownload(mBundle.getString("url"), updateApkState) //开始后台下载
                } else {
                    if (updateApkState == 2) { //强制更新，取消则退出应用
                        BaseApplication.getInstance().exit()
                    }
                }
            }
        }
        // The superclass receives every result, matched or not.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun checkUpdateApkSuccess(updateApk: UpdateApk?) {
        // A null response counts as state 0. State 0 clears the stored updateApkState. Any other
        // state is stored and opens the update dialog with that state and the response.
        val updateState = updateApk?.update ?: 0
        if (updateState != 0) {
            //显示自动更新界面
            SPUtils.putInt("updateApkState", updateState)
            Launcher.with(this, "/common/dialog/updateApk")
                    .requestCode(CHECK_UPDATE_DIALOG_REQUEST_CODE)
                    .animType(Constants.ActivityAnimType.DIALOG)
                    .withParcelable("updateApk", updateApk)
                    .withInt("updateApkState", updateState)
                    .build()
                    .launch()
        } else {
            SPUtils.remove("updateApkState")
        }
    }

    override fun checkUpdateApkError(errorCode: Int, error: String?) {

    }

    override fun onProgress(progress: Double) { //强制更新进度显示
        // Shows the raw double as text, so 42.5 becomes "...42.5%".
        showLoadingDialog("正在更新,请稍等...$progress%")
    }

    override fun onSuccess(file: File?) { //强制更新下载成功
        dismissDialog()
        ToastUtils.show("下载成功")
        installApkPre(file)
    }

    override fun onError(errorCode: Int, error: String?) { //强制更新下载失败
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun sendSmsCodeSuccess() {
        dismissDialog()
        ToastUtils.show("发送成功")
        // Starts the countdown only after the code request succeeds.
        timer?.start()
    }

    override fun sendSmsCodeError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun loginSuccess() {
        dismissDialog()
        // Opens the main screen.
        Launcher.with(this, "/core/activity/main").launch()  //跳转到主页面
    }

    override fun loginError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }


    /**
     * 后台下载应用
     */
    private fun createDownload(url: String?, updateState: Int) {
        // Any non-blank URL that starts with "http", https included, passes this check.
        if (StringUtils.isBlank(url) || !url!!.startsWith("http")) {
            ToastUtils.show("下载路径不正确，请联系管理员")
            return
        }

        if (!NetWorkUtil.isNetworkConnected(this)) {
            ToastUtils.show("网络错误")
            return
        }

        //强制更新，提示下载，自动安装
        if (updateState == 2) {
            showLoadingDialog("正在更新,请稍等...")
            mPresenter.download(url!!)
            return
        }

        ToastUtils.show("正在后台为您下载...")

        // For other states the URL goes to UpdateApkService, unless Constants.isDownloadingApk
        // shows a download already in progress.
        if (!Constants.isDownloadingApk) {
            val intent = Intent(this, UpdateApkService::class.java)
            val bundle = Bundle().apply {
                putString("url", url)
            }
            intent.putExtras(bundle)
            startService(intent)
        }
    }

    /**
     * 权限预处理
     */
    private fun installApkPre(file: File?) {
        // From Android 8 on, installing from an APK needs the unknown-sources permission. Without
        // it, the settings page for this package opens first and the install intent is started
        // right after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android 8 安装需检查权限
            if (packageManager.canRequestPackageInstalls()) {
                installApk(file)
            } else {
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                installApk(file)
            }
        } else {
            installApk(file)
        }
    }

    /**
     * 安装应用
     */
    private fun installApk(file: File?) {
        // FileProviderUtils builds the install intent for the file.
        startActivity(FileProviderUtils.getInstallAppIntent(this, file))
    }

    override fun backward() {
        // While a background download runs, back moves the task to the background instead of
        // exiting. Otherwise it calls exitWithDoubleClick.
        if (Constants.isDownloadingApk) {
            this.moveTaskToBack(true)
        } else {
            BaseApplication.getInstance().exitWithDoubleClick()
        }
    }
}
