/*
 * Serves as the process-wide Application. On start it records itself as the shared instance,
 * initializes routing, builds the Dagger AppComponent and starts InitializeService. It then offers
 * helpers for double-back exit and for reading package, device, screen, channel and IMEI values.
 * The companion instance and appComponent are the state other classes read, so both are usable
 * only after onCreate has run. Most getters swallow exceptions and fall back to an empty string
 * rather than failing.
 */
package com.lanreno.common.base

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.dagger.component.DaggerAppComponent
import com.lanreno.common.dagger.component.DaggerBaseApiComponent
import com.lanreno.common.dagger.module.BaseModule
import com.lanreno.common.service.InitializeService
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.AppRoutes

class BaseApplication : Application() {

    /**
     * Null until initComponent runs in onCreate; BaseBottomDialogFragment passes it to
     * setupActivityComponent, so a fragment created before that receives null.
     */
    var appComponent: AppComponent? = null

    companion object {
        /**
         * Renames the generated JVM getter, which would otherwise clash with the explicit
         * getInstance() below; like any lateinit property, reading it before onCreate assigns it
         * throws UninitializedPropertyAccessException.
         */
        @get:JvmName("instance")
        lateinit var instance: BaseApplication

        fun getInstance(): BaseApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that every later step in this method, and anything it starts, can
        // already reach the application through instance.
        instance = this
        ARouter.init(this)
        AppRoutes.register()
        // Must precede any use of appComponent; the component is built with a fresh BaseModule and
        // a newly built BaseApiComponent.
        initComponent()
        initThird()
        initUmeng() // 友盟统计
        initUmengShare()
        initJPush() // 极光推送
    }

    private fun initComponent() {
        appComponent = DaggerAppComponent.builder()
            .baseModule(BaseModule())
            .baseApiComponent(
                DaggerBaseApiComponent.builder()
                    .build()
            )
            .build()
    }

    /**
     * Time in milliseconds of the last back press that did not exit; the initial 0 makes the first
     * press always take the toast branch.
     */
    private var mLastPressBackKeyTime: Long = 0

    /**
     * 初始化第三方库
     */
    protected fun initThird() {
        InitializeService.start(this)
    }

    protected fun initJPush() {

    }

    protected fun initUmeng() {

    }

    protected fun initUmengShare() {

    }

    /**
     * 双击Back退出应用
     */
    fun exitWithDoubleClick() {
        // A second call within 1500 ms exits: presses at 10,000 and 11,200 ms give 1,200 ≤ 1500
        // and exit, while 10,000 and 12,000 give 2,000 and only restart the window.
        if (System.currentTimeMillis() - mLastPressBackKeyTime <= 1500) {
            exit()
        } else {
            mLastPressBackKeyTime = System.currentTimeMillis()
            ToastUtils.show("再按一次返回键退出" + CommonApp.App.masterAppName)
        }
    }

    /**
     * 退出应用
     */
    fun exit() {
        ViewManager.getInstance().exitApp(this)
    }

    /**
     * 获取当前包名
     */
    fun getCurrentPackageName(): String? {
        // Starts as an empty string, so a failed package lookup returns "" rather than null.
        var pkName: String? = ""
        try {
            pkName = packageManager.getPackageInfo(packageName, 0).packageName
        } catch (e: Exception) {
        }
        return pkName
    }

    /**
     * 获取当前版本号
     */
    val currentVersionName: String? get() {
        // Any lookup exception leaves this empty-string default as the result.
        var versionName: String? = ""
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
        }
        return versionName
    }

    /**
     * 获取手机型号
     */
    fun getPhoneInfo(): String? {
        var phoneInfo: String? = ""
        try {
            phoneInfo = Build.MODEL
        } catch (e: Exception) {
        }

        return phoneInfo
    }

    /**
     * 获取品牌
     */
    fun getPhoneBrand():String?{
        var brand: String? = ""
        try {
            brand = Build.BRAND
        } catch (e: Exception) {
        }
        return brand
    }
    /**
     * 获取系统版本号
     */
    fun getPhoneSysVersion(): String? {
        var sysVersion: String? = ""
        try {
            sysVersion = Build.VERSION.RELEASE
        } catch (e: Exception) {
        }

        return sysVersion
    }

    /**
     * 获取当前窗口的宽和高
     */
    val windowHW: IntArray get() {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Index 0 is the width and index 1 the height, in pixels of the default display as
        // WindowManager reports them.
        return intArrayOf(wm.defaultDisplay.width, wm.defaultDisplay.height)
    }

    /**
     * 获取渠道号
     */
    val channelName: String get() {
        try {
            if (packageManager != null) {

                val applicationInfo =
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // If the key is absent, get yields null and Kotlin's toString on null
                        // gives the text "null", not an empty string.
                        return applicationInfo.metaData.get("UMENG_CHANNEL").toString()
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Reached when the meta-data bundle is missing or the package lookup throws
        // NameNotFoundException.
        return ""
    }

    /**
     * 获取IMEI
     * <p>需添加权限 {@code <uses-permission android:name="android.permission.READ_PHONE_STATE"/>}</p>
     *
     * @return IMEI
     */
    val phoneImei: String get() {
        var imei: String? = ""
        try {
            // Without READ_PHONE_STATE the device identifier is never requested, and the empty
            // string sends control to the synthesized fallback below.
            imei =
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ""
                } else {
                    val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    try {
                        tm.deviceId
                    } catch (e: SecurityException) {
                        ""
                    }
                }
            // An empty value, or one starting with eight zeros, is replaced by a 15-character
            // digit string: "35" followed by 13 digits, each the length mod 10 of one Build field;
            // a BRAND of length 6 adds 6, a MODEL of length 12 adds 2.
            if (imei.isNullOrEmpty() || imei!!.startsWith("00000000")) {
                val builder = StringBuilder()
                builder.append("35").append(Build.BOARD.length % 10)
                    .append(Build.BRAND.length % 10)
                    .append(Build.CPU_ABI.length % 10).append(Build.DEVICE.length % 10)
                    .append(Build.DISPLAY.length % 10).append(Build.HOST.length % 10)
                    .append(Build.ID.length % 10).append(Build.MANUFACTURER.length % 10)
                    .append(Build.MODEL.length % 10).append(Build.PRODUCT.length % 10)
                    .append(Build.TAGS.length % 10).append(Build.TYPE.length % 10)
                    .append(Build.USER.length % 10)
                imei = builder.toString()
            }
        } catch (ignore: Exception) {
        }

        // If an exception escapes before imei is reassigned, the initial empty string is returned.
        return imei!!
    }

}
