/*
 * Shows the installed version name, checks the server for a newer APK, and opens web pages for the
 * user agreement and the rules. The check flag separates the silent check made on opening from one
 * the user asks for: only a requested check opens the update dialog or the up-to-date toast, and
 * both result callbacks reset the flag. The dialog's result goes to createDownload, which
 * downloads either in the foreground through the presenter (state 2) or in the background through
 * UpdateApkService. A finished foreground download goes through installApkPre, which may send the
 * user to the unknown-sources setting; onResume then completes the install through pendingApkFile.
 */
package com.lanreno.photoelectric.me.mvp.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lanreno.common.api.Api
import com.lanreno.common.base.BaseApplication
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.Constants
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.bean.UpdateApk
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.service.UpdateApkService
import com.lanreno.common.utils.FileProviderUtils
import com.lanreno.common.utils.NetWorkUtil
import com.lanreno.common.utils.SPUtils
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.me.R
import com.lanreno.photoelectric.me.dagger.component.DaggerMeComponent
import com.lanreno.photoelectric.me.mvp.contract.AboutUsContract
import com.lanreno.photoelectric.me.mvp.presenter.AboutUsPresenter

import java.io.File

class AboutUsActivity : BaseMvpActivity<AboutUsPresenter, AboutUsContract.View>(), AboutUsContract.View {

    override fun getV(): AboutUsContract.View = this

    override fun getLayoutId(): Int = R.layout.activity_photoelectric_me_about_us

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMeComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.setText("关于我们")
    }

    override fun initViews() {
        findViewById<TextView>(R.id.txt_version).setText("当前版本: ${BaseApplication.instance.currentVersionName}")

        // Cleared so the check made on opening only sets the update icon and the stored state,
        // without showing the dialog or a toast.
        check = false
        checkApkUpdate()
    }

    /**
     * 检测更新
     */
    private fun checkApkUpdate() {
        // The loading dialog shown here is dismissed by either checkUpdateApkSuccess or
        // checkUpdateApkError.
        showLoadingDialog(R.string.loading)
        mPresenter.checkUpdateApk()
    }


    override fun getClickViews() = mutableListOf(
        findViewById<LinearLayout>(R.id.ll_update_apk),
        findViewById<TextView>(R.id.txt_user_protocol),
        findViewById<TextView>(R.id.txt_rule)
    )

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_update_apk -> {
                // Marks this check as requested by the user, so its result opens the update dialog
                // or shows the up-to-date toast.
                check = true
                checkApkUpdate()
            }
            R.id.txt_user_protocol -> Launcher
                .with(this, "/common/activity/web")
                .withString(
                    "url", if (Constants.isAudit)
                    Api.HtmlRest.USER_AGREEMENT_AUDIT_URL
                else
                    Api.HtmlRest.USER_AGREEMENT_URL
                )
                .launch()
            R.id.txt_rule -> Launcher
                .with(this, "/common/activity/web")
                .withString("url", Api.HtmlRest.RULE_URL)
                .launch()
        }
    }

    /**
     * Compared in onActivityResult to recognise the result coming back from the update dialog.
     */
    private val CHECK_UPDATE_DIALOG_REQUEST_CODE = 522

    /**
     * True only from a tap on the update row until the next check result or error arrives.
     */
    private var check: Boolean = false

    /**
     * Downloaded APK kept while the install permission is missing, until onResume finds that
     * permission granted.
     */
    private var pendingApkFile: File? = null

    override fun onResume() {
        super.onResume()
        val file = pendingApkFile ?: return
        // On returning from the settings screen, installs only if permission is now granted;
        // otherwise the file stays so a later resume can try again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.canRequestPackageInstalls()) {
            // Cleared before installing so a later resume does not start the installer a second
            // time.
            pendingApkFile = null
            installApk(file)
        }
    }


    /**
     * 回调处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Missing intent data becomes an empty bundle, which reads as isUpdate false and state
            // 0, so nothing happens.
            val bundle = if (data != null) data.extras else Bundle()
            if (requestCode == CHECK_UPDATE_DIALOG_REQUEST_CODE && bundle != null) {
                val isUpdate = bundle.getBoolean("isUpdate", false)
                val updateState = bundle.getInt("updateApkState")
                if (isUpdate) {
                    createDownload(bundle.getString("url"), updateState)
                } else {
                    // Declining an update whose state is 2 exits the whole app; declining with any
                    // other state leaves this screen open.
                    if (updateState == 2) {
                        BaseApplication.instance.exit()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun checkUpdateApkSuccess(updateApk: UpdateApk?) {
        dismissDialog()
        // A null response or a null update field counts as 0, meaning no update is available.
        val updateApkState = updateApk?.update ?: 0
        if (updateApkState != 0) {
            // The state is stored while an update exists and removed in the else branch, so the
            // key is present only when the server reported one.
            SPUtils.putInt("updateApkState", updateApkState)
            findViewById<ImageView>(R.id.img_update_apk).visibility =
                View.VISIBLE
            if (check) {
                Launcher
                    .with(this, "/common/dialog/updateApk")
                    .requestCode(CHECK_UPDATE_DIALOG_REQUEST_CODE)
                    .animType(Constants.ActivityAnimType.DIALOG)
                    .withParcelable("updateApk", updateApk)
                    .withInt("updateApkState", updateApkState)
                    .build()
                    .launch()
            }
        } else {
            SPUtils.remove("updateApkState")
            findViewById<ImageView>(R.id.img_update_apk).visibility = View.GONE
            if (check) ToastUtils.show("已经是最新版本")
        }

        // Reset after every result, so later results stay silent unless the row is tapped again.
        check = false
    }

    override fun checkUpdateApkError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)

        check = false
    }

    override fun onProgress(progress: Double) {
        // Progress is shown by showing the loading dialog again with new text; for example, 42.5
        // gives "...42.5%".
        showLoadingDialog("正在更新,请稍等..." + progress + "%")
    }

    override fun onSuccess(file: File?) {
        dismissDialog()
        ToastUtils.show("下载成功")
        installApkPre(file)
    }

    override fun onError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    private fun createDownload(url: String?, updateState: Int) {
        if (StringUtils.isBlank(url) || !url!!.startsWith("http")) {
            ToastUtils.show("下载路径不正确，请联系管理员")
            return
        }

        if (NetWorkUtil.isNetworkConnected(this)) {
            // State 2 downloads in the foreground behind a progress dialog, and the presenter
            // reports back through onProgress, onSuccess or onError; any other state hands the URL
            // to UpdateApkService.
            if (updateState == 2) {
                showLoadingDialog("正在更新,请稍等...")
                mPresenter.download(url)
            } else {
                ToastUtils.show("正在后台为您下载...")

                // No second service is started while Constants.isDownloadingApk is set, though the
                // background toast still shows.
                if (!Constants.isDownloadingApk) {
                    val intent = Intent(
                        this,
                        UpdateApkService::class.java
                    )
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    intent.putExtras(bundle)
                    startService(intent)
                }
            }
        } else {
            ToastUtils.show("网络错误")
        }
    }


    /**
     * 软件更新
     */
    private fun installApkPre(file: File?) {
        // From Android 8.0 (API 26) installing needs this app's unknown-sources permission; older
        // versions install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val installPermission = packageManager.canRequestPackageInstalls()
            if (installPermission) {
                installApk(file)
            } else {
                val intent = Intent(
                    android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:$packageName")
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Kept so onResume can finish the install once the user returns from the settings
                // page.
                pendingApkFile = file
                startActivity(intent)
            }
        } else {
            installApk(file)
        }

    }

    private fun installApk(file: File?) {
        // FileProviderUtils builds the installer intent for the file, which is then started.
        val intent = FileProviderUtils.getInstallAppIntent(this, file)
        startActivity(intent)
    }

}
