/*
 * Presents an app-update prompt as a dialog-styled activity and returns the user's choice to the
 * caller through setResult. setPageParams reads an UpdateApk and a state number from the bundle.
 * State 2 hides the close button, shows a tip, and blocks every way out except the update button.
 * The close button, the update button and the back key all lead into checkBack, which builds the
 * result and leaves with the dialog animation.
 */
package com.lanreno.common.mvp.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lanreno.common.R
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.base.Constants
import com.lanreno.common.bean.UpdateApk
import com.lanreno.common.dagger.component.AppComponent

class IsUpdateApkDialogActivity : BaseActivity() {

    /**
     * Holds UpdateApk.apkPath. It stays null if no UpdateApk arrived in the bundle.
     */
    private var mUrl: String? = null
    /**
     * Stays 0 until setPageParams reads it. The value 2 marks the mode in which the prompt cannot
     * be dismissed without updating.
     */
    private var updateApkState: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_common_is_update_apk_dialog
    }

    override fun getClickViews(): MutableList<View> {

        return mutableListOf(
            findViewById(R.id.img_close), findViewById(R.id.img_btn_sure)
        )
    }

    override fun initToolBar(mToolbar: Toolbar) {

    }

    override fun setPageParams(bundle: Bundle?) {
        // A missing bundle or missing "updateApk" returns early. The version, content and
        // visibility then keep their layout defaults, and updateApkState stays 0.
        val updateApk = bundle?.getParcelable<UpdateApk>("updateApk") ?: return
        findViewById<TextView>(R.id.txt_version).text = "V " + updateApk.version
        mUrl = updateApk.apkPath
        updateApkState = bundle.getInt("updateApkState")
        // For example, state 2 sets img_close GONE and txt_tip VISIBLE. Any other value, such as
        // 1, shows the close button and hides the tip.
        if (2 == updateApkState) {
            findViewById<ImageView>(R.id.img_close).visibility = View.GONE
            findViewById<TextView>(R.id.txt_tip).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.img_close).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_tip).visibility = View.GONE
        }
        findViewById<TextView>(R.id.txt_content).text = updateApk.intro
    }

    override fun initViews() {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Raises the shared flag on Constants while the views are being initialised.
        Constants.isShowUpdateDialog = true
    }

    /**
     * 物理返回按键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first event of a back press (repeatCount 0) is handled here, and returning true
        // consumes it. Repeats and all other keys go to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            checkBack(false)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun attachView() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_close -> {
                checkBack(false)
            }
            R.id.img_btn_sure -> {
                checkBack(true)
            }
        }
    }

    /**
     * In state 2 a decline from the back key or close button returns without setting a result or
     * closing. An accept always proceeds. The result is RESULT_OK even for a decline, so the
     * caller must read "isUpdate" to tell the two apart. The extras also carry the state and the
     * url, which may be null.
     */
    private fun checkBack(isUpdate: Boolean) {
        if (2 == updateApkState && !isUpdate) return
        val intent = Intent()
        val bundle = Bundle()
        bundle.putBoolean("isUpdate", isUpdate)
        bundle.putInt("updateApkState", updateApkState)
        bundle.putString("url", mUrl)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        backward()
    }

    override fun backward() {
        super.backward(Constants.ActivityAnimType.DIALOG)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun detachView() {
    }



}
