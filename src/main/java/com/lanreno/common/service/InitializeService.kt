/*
 * Runs start-up work in a background IntentService that callers launch with start(context). It
 * configures and starts the X5 web engine through QbSdk, then initializes BaseCrashHandler. When
 * the X5 callback fires, it saves a flag with SPUtils and posts an X5WebviewLoaded event on the
 * default EventBus.
 */
package com.lanreno.common.service

import android.app.IntentService
import android.content.Context
import android.content.Intent

import com.lanreno.common.base.BaseCrashHandler
import com.lanreno.common.eventbus.EventType
import com.lanreno.common.eventbus.MessageEvent
import com.lanreno.common.utils.Logger
import com.lanreno.common.utils.SPUtils
import com.tencent.smtt.sdk.QbSdk

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

/**
 * 开始各种的初始化操作
 */
class InitializeService : IntentService("InitializeService") {

    override fun onHandleIntent(intent: Intent?) {
        // A null intent skips all initialization.
        if (intent != null) {
            performInit()
        }
    }

    private fun performInit() {
        Logger.i("result", "开始初始化操作")
        initTencentWebview()
        BaseCrashHandler.getInstance().init(this)
    }


    private fun initTencentWebview() {
        val cb = object : QbSdk.PreInitCallback {
            //x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            override fun onViewInitFinished(isX5: Boolean) {
                Logger.i("result", "腾讯X5内核onViewInitFinished is $isX5")
                // This stores true whatever isX5 says, so the flag records that the callback ran,
                // not which kernel loaded.
                SPUtils.putBoolean("isLoadedX5", true)
                EventBus.getDefault().post(MessageEvent<Any>(EventType.X5WebviewLoaded))
            }

            override fun onCoreInitFinished() { // 内核初始化完毕回调
            }
        }

        //允许在非wifi环境下载x5内核。
        QbSdk.setDownloadWithoutWifi(true)

        val params = HashMap<String, Any>()
        params["use_speedy_classloader"] = true
        params["use_dexloader_service"] = true
        // The download and TBS settings are applied before initX5Environment so that the engine
        // starts with them.
        QbSdk.initTbsSettings(params)

        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb)
    }

    companion object {
        /**
         * 启动
         */
        fun start(context: Context) {
            val intent = Intent(context, InitializeService::class.java)
            context.startService(intent)
        }
    }
}
