/*
 * Runs the launch screen, which asks for runtime permissions, prepares the local database and then
 * moves on to the main or login screen. After permissions are granted, start() runs 200 ms later
 * on mHandler. It sets up or upgrades the database, requests the ANDROID_AUDIT config and waits
 * for loaded(). loaded() is reached right away when the isLoadedX5 flag is saved, or else by an
 * X5WebviewLoaded event or a 10-second fallback. The flags isLoaded, isNext and isForMain keep
 * those several triggers from running the agreement dialog or the navigation more than once, and
 * onDestroy clears every pending handler post.
 */
package com.lanreno.core.mvp.ui

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.lanreno.common.base.BaseApplication
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.CommonApp
import com.lanreno.common.base.Constants
import com.lanreno.common.base.ViewManager
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.eventbus.EventType
import com.lanreno.common.eventbus.MessageEvent
import com.lanreno.common.utils.GsonUtils
import com.lanreno.common.utils.Logger
import com.lanreno.common.utils.SPUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.R
import com.lanreno.core.bean.LanrenoConfig
import com.lanreno.core.dagger.component.DaggerCoreComponent
import com.lanreno.core.db.DBHelper
import com.lanreno.core.mvp.contract.SplashContract
import com.lanreno.core.mvp.presenter.SplashPresenter
import com.lanreno.core.mvp.ui.dialog.AgreeDialog
import com.lanreno.core.utils.AuditUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Enumeration
import java.util.Properties

class SplashActivity :
    BaseMvpActivity<SplashPresenter, SplashContract.View>(), SplashContract.View {

    /**
     * Set only in start(). Until then loaded() returns at once, so an X5WebviewLoaded event that
     * arrives before permissions are granted is dropped, and delayLoad's flag check or fallback
     * takes over.
     */
    private var isLoaded: Boolean = false
    private var mDisposable: Disposable? = null
    /**
     * Set on the first loaded() call that passes the isLoaded check, so the agreement dialog or
     * launch happens at most once even if both the event and the fallback fire.
     */
    private var isNext: Boolean = false
    /**
     * Read from the launch bundle and passed unchanged to the next screen under the same key.
     */
    private var extra: String? = null
    /**
     * Holds every delayed post in this screen (start, fallback, countdown), so a single
     * removeCallbacksAndMessages(null) in onDestroy cancels them all.
     */
    private val mHandler = Handler()
    /**
     * Guards launchMain, which can be triggered by the skip label, the ad image, the countdown end
     * and loaded().
     */
    private var isForMain: Boolean = false

    override fun getV(): SplashContract.View = this

    override fun getLayoutId(): Int = R.layout.activity_core_splash

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCoreComponent.builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setPageParams(bundle: Bundle?) {
        extra = bundle?.getString("extra")
    }

    override fun isFullScreen(): Boolean = true

    override fun initViews() {

        val txtVersion = findViewById<TextView>(R.id.txt_version)
        txtVersion.text = "V " + BaseApplication.getInstance().currentVersionName
        Constants.isShowUpdateDialog = false
        // The whole launch flow starts from the permission result; nothing else is scheduled
        // before it.
        checkPermission()

    }

    private fun checkPermission() {
        // RxPermissions emits a single true only when all four permissions are granted, so denying
        // any one of them takes the exit branch.
        mDisposable = RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            )
            .subscribe { aBoolean ->
                if (aBoolean) {
                    // Posted on mHandler rather than called directly, so a destroy during these
                    // 200 ms cancels it.
                    mHandler.postDelayed({ start() }, 200)
                } else {
                    ToastUtils.show("权限被拒绝，无法访问")
                    // Any denial ends the app instead of continuing with partial permissions.
                    ViewManager.getInstance().exitApp(this@SplashActivity)
                }
            }
    }

    override fun <T> onMessageEvent(messageEvent: MessageEvent<T>) {
        when (messageEvent.getEventType()) {
            // Only this event type is handled; every other event is ignored.
            EventType.X5WebviewLoaded -> loaded()
            else -> {
            }
        }
    }

    /**
     * Seconds shown on the skip label. Starting at 2, the ticks show 2s, 1s and 0s one second
     * apart, then launch, about 3 s after countDown() runs.
     */
    private var time: Int = 2
    /**
     * Fallback scheduled by delayLoad, and removed again by loaded() when the event arrives first.
     */
    private val mRunnable = Runnable { loaded() }

    /**
     * Re-posts itself every second while time is above zero. The tick that shows 0s launches with
     * type 0, the same as pressing skip.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            val txtPass = findViewById<TextView>(R.id.txt_pass)
            txtPass.text = "${time}s 跳过"
            if (time > 0) {
                time--
                mHandler.postDelayed(this, 1000)
            } else {
                launchMain(0)
            }
        }
    }

    /**
     * The first label update happens one second after this call, so until then the label keeps its
     * layout text.
     */
    private fun countDown() {
        val txtPass = findViewById<TextView>(R.id.txt_pass)
        txtPass.visibility = View.VISIBLE
        mHandler.postDelayed(countDownRunnable, 1000)
    }

    override fun onDestroy() {
        if (null != mDisposable) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
                mDisposable = null
            }
        }
        // Stops a pending start, fallback or countdown tick from running against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Both views are handled in onClick, which sends type 1 for the ad image and type 0 for the
     * skip label.
     */
    override fun getClickViews(): List<View> {
        val viewList = mutableListOf<View>()
        viewList.add(findViewById(R.id.img_ad))
        viewList.add(findViewById(R.id.txt_pass))
        return viewList
    }

    /**
     * v is nullable, so id may be null. A null or unmatched id does nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.img_ad -> launchMain(1)
            R.id.txt_pass -> launchMain(0)
        }
    }

    internal fun start() {
        isLoaded = true
        // The flag is cleared only after initDB succeeds. After a failure the next launch retries
        // the first-use setup.
        if (isFirstUse) {
            if (initDB()) {
                SPUtils.putBoolean("isFirstUse", false)
                delayLoad()
            } else {
                ToastUtils.show("初始化数据库失败")
                backward()
            }
        } else {
            // Existing installs upgrade their tables only when DBHelper reports that an update is
            // needed, then go on like a first use.
            checkUpdateDB()
            delayLoad()
        }
    }

    /**
     * Logs build fields, system properties, screen size and the default input method under the
     * build-os tag, then logs every entry of build.prop. An IOException from BuildProperties is
     * not caught here.
     */
    private fun read() {
        val deviceInfo = """
            deriveFingerprint --> ${Build.FINGERPRINT}
            cpu_abi --> ${Build.CPU_ABI}
            cpu_abi2 --> ${Build.CPU_ABI2}
            brand --> ${Build.BRAND}
            bootloader --> ${Build.BOOTLOADER}
            board --> ${Build.BOARD}
            device --> ${Build.DEVICE}
            display --> ${Build.DISPLAY}
            hardware --> ${Build.HARDWARE}
            host --> ${Build.HOST}
            id --> ${Build.ID}
            manufacturer --> ${Build.MANUFACTURER}
            model --> ${Build.MODEL}
            product --> ${Build.PRODUCT}
            supported_32_bit_abis --> ${GsonUtils.toJson(Build.SUPPORTED_32_BIT_ABIS)}
            supported_64_bit_abis --> ${GsonUtils.toJson(Build.SUPPORTED_64_BIT_ABIS)}
            supported_abis --> ${GsonUtils.toJson(Build.SUPPORTED_ABIS)}
            tags --> ${Build.TAGS}
            time --> ${Build.TIME}
            type --> ${Build.TYPE}
            unknown --> ${Build.UNKNOWN}
            user --> ${Build.USER}
            base_os --> ${Build.VERSION.BASE_OS}
            codename --> ${Build.VERSION.CODENAME}
            incremental --> ${Build.VERSION.INCREMENTAL}
            release --> ${Build.VERSION.RELEASE}
            sdk_int --> ${Build.VERSION.SDK_INT}
            sdk --> ${Build.VERSION.SDK}
            security_patch --> ${Build.VERSION.SECURITY_PATCH}
            base --> ${Build.VERSION_CODES.BASE}
            base_1_1 --> ${Build.VERSION_CODES.BASE_1_1}
            cupcake --> ${Build.VERSION_CODES.CUPCAKE}
            cur_development --> ${Build.VERSION_CODES.CUR_DEVELOPMENT}
            donut --> ${Build.VERSION_CODES.DONUT}
            eclair --> ${Build.VERSION_CODES.ECLAIR}
            eclair_0_1 --> ${Build.VERSION_CODES.ECLAIR_0_1}
            eclair_mr1 --> ${Build.VERSION_CODES.ECLAIR_MR1}
            froyo --> ${Build.VERSION_CODES.FROYO}
            gingerbread --> ${Build.VERSION_CODES.GINGERBREAD}
            gingerbread_mr1 --> ${Build.VERSION_CODES.GINGERBREAD_MR1}
            honeycomb --> ${Build.VERSION_CODES.HONEYCOMB}
            honeycomb_mr1 --> ${Build.VERSION_CODES.HONEYCOMB_MR1}
            honeycomb_mr2 --> ${Build.VERSION_CODES.HONEYCOMB_MR2}
            ice_cream_sandwich --> ${Build.VERSION_CODES.ICE_CREAM_SANDWICH}
            ice_cream_sandwich_mr1 --> ${Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1}
            jelly_bean --> ${Build.VERSION_CODES.JELLY_BEAN}
            jelly_bean_mr1 --> ${Build.VERSION_CODES.JELLY_BEAN_MR1}
            jelly_bean_mr2 --> ${Build.VERSION_CODES.JELLY_BEAN_MR2}
            kitkat --> ${Build.VERSION_CODES.KITKAT}
            kitkat_watch --> ${Build.VERSION_CODES.KITKAT_WATCH}
            lollipop --> ${Build.VERSION_CODES.LOLLIPOP}
            lollipop_mr1 --> ${Build.VERSION_CODES.LOLLIPOP_MR1}
            radio --> ${Build.RADIO}
            serial --> ${Build.SERIAL}
            radioVersion --> ${Build.getRadioVersion()}
            inputMethodInfo --> ${getDefaultInputMethodPkgName(this)}
            java.vm.name --> ${System.getProperty("java.vm.name")}
            java.vm.version --> ${System.getProperty("java.vm.version")}
            os.name --> ${System.getProperty("os.name")}
            os.version --> ${System.getProperty("os.version")}
            http.agent --> ${System.getProperty("http.agent")}
            resolution --> ${BaseApplication.getInstance().windowHW[0]} * ${BaseApplication.getInstance().windowHW[1]}
        """.trimIndent()
        Logger.i("build-os", deviceInfo)

        val prop = BuildProperties.newInstance()
        // Keys come back typed as Any, so each one is turned into a String before the lookup.
        for (name in prop.keySet()) {
            Logger.i("build-os", "$name--->${prop.getProperty(name.toString())}")
        }
    }

    /**
     * Returns the default input method setting string, which can be null when the setting is not
     * set.
     */
    private fun getDefaultInputMethodPkgName(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
    }

    /**
     * The config request runs asynchronously and answers through getLanrenoConfigSuccess.
     * Navigation does not wait for it.
     */
    private fun delayLoad() {
        mPresenter.getLanrenoConfig("ANDROID_AUDIT")
        if (SPUtils.getBoolean("isLoadedX5", false)) {
            loaded()
        } else {
            // 10 * 1000 gives 10000 ms. If X5WebviewLoaded never arrives, mRunnable calls loaded()
            // after this wait.
            mHandler.postDelayed(mRunnable, (10 * 1000).toLong())
        }
    }

    /**
     * Synchronized on the activity, so the check and set of isNext cannot interleave if loaded()
     * is entered from more than one thread.
     */
    @Synchronized
    private fun loaded() {
        if (!isLoaded) {
            return
        }
        if (isNext) {
            return
        }
        isNext = true
        // Cancels the pending fallback. Even without this it would return early, because isNext is
        // already true.
        mHandler.removeCallbacks(mRunnable)
        if (SPUtils.getBoolean("sureAgree", false)) {
            launchMain(0)
        } else {
            AgreeDialog(this)
                .setOnClickMemuItemLisenter(object : AgreeDialog.OnClickMenuItemListener {
                    override fun onSure() {
                        // Saved before launching, so later starts skip the dialog and go straight
                        // to launchMain.
                        SPUtils.putBoolean("sureAgree", true)
                        launchMain(0)
                    }

                    override fun onCancel() {
                        backward()
                    }

                }).show()
        }
    }


    /**
     * Defaults to true when the key is missing, so a fresh install takes the
     * database-initialisation path.
     */
    private val isFirstUse: Boolean
        get() = SPUtils.getBoolean("isFirstUse", true)

    private fun initDB(): Boolean {
        return DBHelper.getInstance().initDB()
    }

    private fun checkUpdateDB() {
        if (DBHelper.getInstance().checkUpdateDB()) {
            DBHelper.getInstance().updateTables()
        }
    }

    /**
     * type is forwarded as an int extra: 1 when launched from the ad image, 0 from skip, the
     * countdown or normal loading.
     */
    private fun launchMain(type: Int) {
        if (isForMain) {
            return
        }
        isForMain = true
        // The login state decides the route: the main screen if logged in, otherwise the login
        // screen.
        val path: String = if (CommonApp.App.checkMasterAppIsLogin()) {
            "/core/activity/main"
        } else {
            "/core/activity/login"
        }
        Launcher.with(this, path)
            .isFinish(true)
            .withInt("type", type)
            .withString("extra", extra)
            .launch()
    }

    /**
     * Receives the ANDROID_AUDIT config requested in delayLoad and hands it to AuditUtils. The
     * config may be null.
     */
    override fun getLanrenoConfigSuccess(lanrenoConfig: LanrenoConfig?) {
        AuditUtils.isAudit(lanrenoConfig)
    }

    override fun getLanrenoConfigError(errorCode: Int, error: String?) {

    }

    // Properties loaded from the system build.prop file
    private class BuildProperties @Throws(IOException::class) private constructor() {

        /**
         * Filled once in init and only read after that. Every accessor below delegates straight to
         * it.
         */
        private val properties: Properties

        init {
            this.properties = Properties()
            // Reads build.prop from the system root directory. use closes the stream, and a
            // missing or unreadable file throws IOException out of the constructor.
            FileInputStream(
                File(
                    Environment.getRootDirectory(), "build.prop"
                )
            ).use { this.properties.load(it) }
        }

        fun containsKey(key: Any): Boolean {
            return properties.containsKey(key)
        }

        fun containsValue(value: Any): Boolean {
            return properties.containsValue(value)
        }

        /**
         * Returns the Properties entry view directly, not a copy.
         */
        fun entrySet(): Set<Map.Entry<Any, Any>> {
            return properties.entries
        }

        fun getProperty(name: String): String? {
            return properties.getProperty(name)
        }

        fun getProperty(name: String, defaultValue: String): String {
            return properties.getProperty(name, defaultValue)
        }

        val isEmpty: Boolean
            get() = properties.isEmpty()

        fun keys(): Enumeration<Any> {
            return properties.keys()
        }

        /**
         * The Properties key view, typed as Any, which is why read() converts each key with
         * toString.
         */
        fun keySet(): Set<Any> {
            return properties.keys
        }

        fun size(): Int {
            return properties.size
        }

        fun values(): Collection<Any> {
            return properties.values
        }

        companion object {

            /**
             * The only way to build an instance, since the constructor is private. It passes on
             * the constructor's IOException.
             */
            @Throws(IOException::class)
            fun newInstance(): BuildProperties {
                return BuildProperties()
            }
        }
    }
}
