/*
 * Downloads an APK from the url extra of its start intent, shows progress in notification id 1,
 * and then starts installation. onStartCommand calls createDowload, which sets the shared
 * Constants.isDownloadingApk flag, builds the notification and asks the injected DownloadPresenter
 * to download. The presenter answers through onProgress, onSuccess or onError. The first two
 * rebuild the notification from the same builder and post it, while onError cancels it and stops
 * the service.
 */
package com.lanreno.common.service

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.lanreno.common.R
import com.lanreno.common.base.BaseApplication
import com.lanreno.common.base.Constants
import com.lanreno.common.mvp.contract.DownloadContract
import com.lanreno.common.mvp.presenter.DownloadPresenter
import com.lanreno.common.utils.DateUtils
import com.lanreno.common.utils.FileProviderUtils
import com.lanreno.common.utils.ToastUtils
import com.trello.rxlifecycle3.LifecycleTransformer

import java.io.File
import java.util.Date

import javax.inject.Inject

/**
 * 更新APK的服务
 */
class UpdateApkService : Service(), DownloadContract.View {
    /**
     * These are set in initNotification, and later code reads them with !!, so they throw if no
     * download was started.
     */
    private var notificationManager: NotificationManager? = null
    private var builder: NotificationCompat.Builder? = null
    private var channelId: String? = null
    // 进度
    private var mProgress = 0.0

    private var notification: Notification? = null

    @Inject
    lateinit var downloadPresenter: DownloadPresenter

    override fun onCreate() {
        super.onCreate()
        // appComponent must be non-null here. Injection fills downloadPresenter before attachView,
        // and detachView in onDestroy undoes the attach.
        val appComponent = BaseApplication.getInstance().appComponent
        appComponent!!.inject(this)
        downloadPresenter.attachView(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        downloadPresenter.detachView()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        // Only an intent with extras starts a download, and its url extra may be null. Each such
        // start builds a fresh notification and a new download.
        if (extras != null) {
            createDowload(extras.getString("url"))
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 初始化 Notification
     */
    private fun initNotification() {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O, so only there is channelId set. Before O it stays
        // null and the builder gets an empty id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setChannel()
        }
        builder = NotificationCompat.Builder(this, channelId ?: "")

        builder!!.setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.icon_launch_round)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.icon_launch_round))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .setContentText("下载进度:0%")
                .setProgress(100, 0, false)
        // The notification is built here, but it is not posted until the first onProgress update.
        builder!!.setCustomContentView(getNotifyRemoteViews("正在更新...", mProgress))
        notification = builder!!.build()
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun setChannel() {
        channelId = "update"
        createNotificationChannel("update", "更新APK", NotificationManager.IMPORTANCE_LOW)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.enableVibration(false)
        channel.vibrationPattern = longArrayOf(0)
        notificationManager!!.createNotificationChannel(channel)
    }

    /**
     * 设置自定义显示进度的布局的值
     */
    private fun getNotifyRemoteViews(title: String, progress: Double): RemoteViews {
        val remoteViews = RemoteViews(packageName, R.layout.common_layout_notify_content)
        remoteViews.setTextViewText(R.id.txt_title, title)
        remoteViews.setTextViewText(R.id.txt_time, DateUtils.dateToString(Date(), "HH:mm"))
        // The text shows the raw Double, so 42.5 renders as 下载进度:42.5%, and at 100 or more it
        // becomes 点击安装. The bar uses toInt, so 42.9 draws as 42.
        remoteViews.setTextViewText(R.id.txt_progress, if (progress < 100) "下载进度:$progress%" else "点击安装")
        remoteViews.setProgressBar(R.id.progressBar, 100, progress.toInt(), false)
        return remoteViews
    }

    protected fun createDowload(url: String?) {
        // The flag and the builder are set up before the download starts, so the callbacks find
        // them ready.
        sendDownloadingApkStatus(true)
        initNotification()
        downloadPresenter.download(url)
    }

    private fun installApkPre(file: File?) {
        // This removes notification id 1, including the finished one that onSuccess has just
        // posted.
        notificationManager!!.cancel(1)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val isGranted = packageManager.canRequestPackageInstalls()
            if (isGranted) {
                installApk(file)
            } else {
                // Without install permission, this opens the unknown-sources settings page for
                // this package. installApk is then called at once, without waiting for the user's
                // choice.
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                installApk(file)
            }
        } else {
            installApk(file)
        }
    }

    private fun installApk(file: File?) {
        startActivity(FileProviderUtils.getInstallAppIntent(this, file))
    }

    private fun sendDownloadingApkStatus(isDownloadingApk: Boolean) {
        Constants.isDownloadingApk = isDownloadingApk
    }


    override fun onProgress(progress: Double) {
        // The notification is redrawn only when progress is more than one point past the last
        // shown value. Starting from 10.0, an update of 11.0 is skipped and 11.5 is posted.
        if (progress - mProgress > 1) {
            mProgress = progress
            builder!!.setCustomContentView(getNotifyRemoteViews("正在更新...", mProgress))
            notification = builder!!.build()
            notificationManager!!.notify(1, notification)
        }
    }

    override fun onSuccess(file: File?) {
        builder!!.setAutoCancel(true)
        builder!!.setCustomContentView(getNotifyRemoteViews("下载完成", 100.0))
        // Tapping the finished notification starts the same install intent, and autoCancel removes
        // the notification after the tap.
        val pending = PendingIntent.getActivity(this, 0, FileProviderUtils.getInstallAppIntent(this, file), 0)
        notification = builder!!.setContentIntent(pending).build()
        notificationManager!!.notify(1, notification)
        sendDownloadingApkStatus(false)
        installApkPre(file)
    }

    override fun onError(errorCode: Int, error: String?) {
        notificationManager!!.cancel(1)
        sendDownloadingApkStatus(false)
        ToastUtils.show(error)
        stopSelf()
    }

    /**
     * Returns null, so this view supplies no lifecycle transformer.
     */
    override fun <T> bindLifeycle(): LifecycleTransformer<T>? {
        return null
    }
}
