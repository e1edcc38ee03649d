/*
 * The main screen hosts five routed fragments in a pager whose swiping is locked, switched by a
 * bottom radio tab bar, and it also runs the app's update flow. initViews builds the fragment list
 * before the pager adapter reads it, styles the five tabs, then asks the presenter for the audit
 * config and, unless Constants.isShowUpdateDialog is set, for update info. An update result opens
 * a dialog activity whose answer returns through onActivityResult. A forced update downloads in
 * the foreground, reports progress to this view and then installs, while an optional update starts
 * a background service. Every activity result is also passed on to each hosted fragment.
 */
package com.lanreno.core.mvp.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.lanreno.common.base.BaseApplication
import com.lanreno.common.base.BaseFragment
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.Constants
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.bean.UpdateApk
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.adapter.CustomFragmentPagerAdapter
import com.lanreno.common.service.UpdateApkService
import com.lanreno.common.utils.CompatUtils
import com.lanreno.common.utils.FileProviderUtils
import com.lanreno.common.utils.NetWorkUtil
import com.lanreno.common.utils.SPUtils
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.R
import com.lanreno.core.bean.LanrenoConfig
import com.lanreno.core.dagger.component.DaggerCoreComponent
import com.lanreno.core.mvp.contract.MainContract
import com.lanreno.core.mvp.presenter.MainPresenter
import com.lanreno.core.utils.AuditUtils

import kotlinx.android.synthetic.main.activity_core_main.*

import java.io.File

class MainActivity : BaseMvpActivity<MainPresenter, MainContract.View>(),
        MainContract.View, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Ties the update dialog launched in checkUpdateApkSuccess to its result handled in
     * onActivityResult.
     */
    private val CHECK_UPDATE_DIALOG_REQUEST_CODE = 522

    /**
     * A fragment's index here is its pager page and must match the position of its tab button in
     * rg_tab_bar, because onCheckedChanged and onPageSelected both map by index.
     */
    private val mFragments: ArrayList<BaseFragment> = ArrayList()
    /**
     * Read only when setTabBtnDrawable gets type 1, in the form "width@height" in dp, such as
     * "24@20".
     */
    private var bottomBtnSize: String? = null

    override fun getV(): MainContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_core_main
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCoreComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initToolBar(commonToolbar: Toolbar?) {

    }

    override fun initViews() {
        // Must run before initFunction, which builds the adapter and offscreen limit from
        // mFragments.
        setFragments()
        initFunction()
        loadBottomBtnDefault()
        // The answer arrives through getLanrenoConfigSuccess or getLanrenoConfigError.
        mPresenter.getLanrenoConfig("ANDROID_AUDIT")
        checkApkUpdate()
    }

    override fun getClickViews(): MutableList<View>? {
        return null
    }

    override fun onClick(v: View?) {

    }

    private fun setFragments() {
        // If a route yields null or a type other than BaseFragment, the cast throws here and the
        // screen fails to start.
        val askFragment = ARouter.getInstance().build("/ask/fragment/main").navigation() as BaseFragment
        val homeFragment = ARouter.getInstance().build("/home/fragment/main").navigation() as BaseFragment
        val serviceFragment = ARouter.getInstance().build("/service/fragment/main").navigation() as BaseFragment
        val productFragment = ARouter.getInstance().build("/product/fragment/main").navigation() as BaseFragment
        val personalFragment = ARouter.getInstance().build("/me/fragment/main").navigation() as BaseFragment
        mFragments.add(askFragment)
        mFragments.add(homeFragment)
        mFragments.add(serviceFragment)
        mFragments.add(productFragment)
        mFragments.add(personalFragment)
    }

    private fun initFunction() {
        rg_tab_bar.setOnCheckedChangeListener(this)
        vpager.adapter = CustomFragmentPagerAdapter(supportFragmentManager, mFragments)
        vpager.setCurrentItem(0, false)
        vpager.addOnPageChangeListener(this)
        // With five fragments the limit is 4, so every page is kept alive once created and
        // switching tabs does not rebuild it.
        vpager.offscreenPageLimit = mFragments.size - 1
        // Swiping starts disabled, so pages change only through the tab bar until openViewPager is
        // called.
        this.closeViewPager()
    }

    private fun checkApkUpdate() {
        if (!Constants.isShowUpdateDialog) {
            mPresenter.checkUpdateApk()
        }
    }

    fun closeViewPager(){
        vpager.setNoScroll(true)
    }

    fun openViewPager(){
        vpager.setNoScroll(false)
    }

    /**********************
    util loadBottomBtn 
    **********************/
    private fun loadBottomBtnDefault() {
        // initFunction has already set the tab listener, so checking rb_1 at the end fires
        // onCheckedChanged and selects page 0.
        val bottomBtnN1 = getBottomBtn(R.mipmap.icon_mall_main_bottom_6_n)//获取默认按钮
        val bottomBtnS1 = getBottomBtn(R.mipmap.icon_mall_main_bottom_6_s)//获取默认按钮
        setTabBtnDrawable(bottomBtnN1, bottomBtnS1, rb_1, 0)
        val bottomBtnN2 = getBottomBtn(R.mipmap.icon_mall_main_bottom_1_n)//获取默认按钮
        val bottomBtnS2 = getBottomBtn(R.mipmap.icon_mall_main_bottom_1_s)//获取默认按钮
        setTabBtnDrawable(bottomBtnN2, bottomBtnS2, rb_2, 0)
        val bottomBtnN3 = getBottomBtn(R.mipmap.icon_mall_main_bottom_2_n)//获取默认按钮
        val bottomBtnS3 = getBottomBtn(R.mipmap.icon_mall_main_bottom_2_s)//获取默认按钮
        setTabBtnDrawable(bottomBtnN3, bottomBtnS3, rb_3, 0)
        val bottomBtnN4 = getBottomBtn(R.mipmap.icon_mall_main_bottom_4_n)//获取默认按钮
        val bottomBtnS4 = getBottomBtn(R.mipmap.icon_mall_main_bottom_4_s)//获取默认按钮
        setTabBtnDrawable(bottomBtnN4, bottomBtnS4, rb_4, 0)
        val bottomBtnN5 = getBottomBtn(R.mipmap.icon_mall_main_bottom_5_n)//获取默认按钮
        val bottomBtnS5 = getBottomBtn(R.mipmap.icon_mall_main_bottom_5_s)//获取默认按钮
        setTabBtnDrawable(bottomBtnN5, bottomBtnS5, rb_5, 0)
        rb_1.isChecked = true
    }

    private fun getBottomBtn(resId: Int): Bitmap {
        val btn = BitmapFactory.decodeResource(this.resources, resId)
        return btn
    }

    /**
     * type用来区分入参
     * 1.使用bottomBtnSize中的尺寸
     * 0.默认的图片
     */
    private fun setTabBtnDrawable(defaultBm: Bitmap, checkedBm: Bitmap, rb: RadioButton, type: Int) {
        try {
            val drawable = StateListDrawable()
            val stateNormal = BitmapDrawable(resources, defaultBm)
            val stateChecked = BitmapDrawable(resources, checkedBm)
            // The checked state is added first because StateListDrawable uses the first state set
            // that matches.
            drawable.addState(intArrayOf(android.R.attr.state_checked), stateChecked)
            drawable.addState(intArrayOf(-android.R.attr.state_checked), stateNormal)
            var iconHeight = 18f//等比缩放的基准为高度，这个高度为标准高度，单位为dp
            // Width follows the bitmap's aspect ratio at an 18 dp height; a 72x54 pixel bitmap
            // gives 18 * 72 / 54 = 24 dp.
            var iconWidth = iconHeight * (defaultBm.width + 0f) / (defaultBm.height + 0f)//根据宽高等比换算得到的宽度
            // Every call in loadBottomBtnDefault passes type 0, so these buttons always get the
            // aspect-ratio size.
            if (type == 1 && !TextUtils.isEmpty(bottomBtnSize) && bottomBtnSize!!.contains("@")) {
                // "24@20" gives width 24 and height 20; a non-numeric part throws
                // NumberFormatException, which the catch below absorbs, leaving the button without
                // this drawable.
                iconWidth = bottomBtnSize!!.split(Regex("@")).toTypedArray()[0].toFloat()//iconWidth取值为bottomBtnSize的@符号前面的数字
                iconHeight = bottomBtnSize!!.split(Regex("@")).toTypedArray()[1].toFloat()//iconHeight取值为bottomBtnSize的@符号后面的数字
            }
            // Bounds must be set by hand because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, draws with the drawable's current bounds.
            drawable.setBounds(0, 0, CompatUtils.dp2px(this@MainActivity, iconWidth), CompatUtils.dp2px(this@MainActivity, iconHeight))
            rb.setCompoundDrawables(null, drawable, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // extras starts as an empty bundle, but data.extras can replace it with null; the null
            // check below covers that.
            var extras: Bundle? = Bundle()
            if (data != null) {
                extras = data.extras
            }
            if (requestCode == CHECK_UPDATE_DIALOG_REQUEST_CODE && extras != null) {
                val isUpdate = extras.getBoolean("isUpdate", false)
                // A missing key reads as 0.
                val updateApkState = extras.getInt("updateApkState")
                if (isUpdate) {
                    createDownload(extras.getString("url"), updateApkState)
                } else {
                    //如果是强制更新版本，则点击退出表示关闭app
                    if (updateApkState == 2) {
                        BaseApplication.getInstance().exit()
                    }
                }
            }
        }
        // Fragment实现onActivityResult
        for (fragment in mFragments) {
            // Every fragment gets every result whatever the request code, so each fragment has to
            // filter for its own codes.
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLanrenoConfigSuccess(lanrenoConfig: LanrenoConfig?) {
        AuditUtils.isAudit(lanrenoConfig)
    }

    override fun getLanrenoConfigError(errorCode: Int, error: String?) {

    }

    override fun checkUpdateApkSuccess(updateApk: UpdateApk?) {
        // A null response or a missing field gives 0, which counts as no update and clears the
        // stored state.
        val updateApkState = updateApk?.update ?: 0
        if (updateApkState != 0) {
            // Stored under the same key that the else branch removes.
            SPUtils.putInt("updateApkState", updateApkState)
            Launcher.with(this, "/common/dialog/updateApk")
                    .requestCode(CHECK_UPDATE_DIALOG_REQUEST_CODE)
                    .animType(Constants.ActivityAnimType.DIALOG)
                    .withParcelable("updateApk", updateApk)
                    .withInt("updateApkState", updateApkState)
                    .build().launch()
        } else {
            SPUtils.remove("updateApkState")
        }
    }

    override fun checkUpdateApkError(errorCode: Int, error: String?) {
        //请求失败让用户继续使用，不予提示
    }

    override fun onProgress(progress: Double) {
        // The Double is joined as is, so 42.5 shows as "...42.5%"; the dialog text is refreshed on
        // each callback.
        showLoadingDialog("正在更新,请稍等..." + progress + "%")
    }

    override fun onSuccess(file: File?) {
        // Reached after the foreground download started by mPresenter.download in createDownload.
        dismissDialog()
        ToastUtils.show("下载成功")
        //检查有无安装权限
        installApkPre(file)
    }

    override fun onError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Maps each tab id to its page index; any other id is ignored.
        if (checkedId == R.id.rb_1) {
            vpager.setCurrentItem(0, false)
        } else if (checkedId == R.id.rb_2) {
            vpager.setCurrentItem(1, false)
        } else if (checkedId == R.id.rb_3) {
            vpager.setCurrentItem(2, false)
        } else if (checkedId == R.id.rb_4) {
            vpager.setCurrentItem(3, false)
        } else if (checkedId == R.id.rb_5) {
            vpager.setCurrentItem(4, false)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Depends on rg_tab_bar's children being exactly the RadioButtons in page order; another
        // kind of child at this index would throw ClassCastException.
        val radioButton = rg_tab_bar.getChildAt(position) as RadioButton
        radioButton.isChecked = true
        radioButton.isFocusable = true
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**********************
    util updateAPK
     **********************/
    private fun createDownload(url: String?, updateState: Int) {
        // A blank url and one not starting with "http" show the same toast; "https" urls also pass
        // the prefix test.
        if (!StringUtils.isBlank(url)) {
            if (url!!.startsWith("http")) {
                if (NetWorkUtil.isNetworkConnected(this)) {
                    // State 2 means forced: the download runs in the foreground behind a loading
                    // dialog and reports back through onProgress, onSuccess and onError.
                    if (updateState == 2) {
                        //强制更新
                        showLoadingDialog("正在更新,请稍等...")
                        mPresenter.download(url)
                    } else {
                        //非强制更新
                        ToastUtils.show("正在后台为您下载...")
                        // When Constants.isDownloadingApk is already set, no second service is
                        // started and only the toast appears.
                        if (!Constants.isDownloadingApk) {
                            val intent = Intent(this,
                                    UpdateApkService::class.java)
                            val b = Bundle()
                            b.putString("url", url)
                            intent.putExtras(b)
                            startService(intent)
                        }
                    }
                } else {
                    ToastUtils.show("网络错误")
                }
            } else {
                ToastUtils.show("下载路径不正确，请联系管理员")
            }
        } else {
            ToastUtils.show("下载路径不正确，请联系管理员")
        }
    }

    override fun backward() {
        // Also read in createDownload to stop a second background download.
        val isDownLoading = Constants.isDownloadingApk
        //如果更新过程中，则退到后台
        if (isDownLoading) {
            // While a download runs, back moves the task to the background instead of going to the
            // double-click exit.
            moveTaskToBack(true)
        } else {
            BaseApplication.getInstance().exitWithDoubleClick()
        }
    }

    private fun installApkPre(fileApk: File?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the app itself must be allowed to install packages before the install
            // intent can work.
            val canRequestPackageInstalls = packageManager.canRequestPackageInstalls()
            if (canRequestPackageInstalls) {
                installApk(fileApk)
            } else {
                // Opens the unknown-sources settings page scoped to this package through a
                // "package:" uri.
                val uri = Uri.parse("package:$packageName")
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                // installApk is called straight after the settings screen is started, without
                // waiting for the user's choice.
                installApk(fileApk)
            }
        } else {
            installApk(fileApk)
        }
    }

    private fun installApk(fileApk: File?) {
        // The intent comes from FileProviderUtils, which builds it from the downloaded file.
        val intent = FileProviderUtils.getInstallAppIntent(this, fileApk)
        startActivity(intent)
    }
}
