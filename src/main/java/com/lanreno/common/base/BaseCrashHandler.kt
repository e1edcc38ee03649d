/*
 * Installs itself as the process-wide handler for uncaught exceptions. On a crash it shows a toast
 * from a helper thread, gathers the package version and the Build fields into a shared map, writes
 * them with the stack trace to a log file on external storage, and then kills the process after a
 * short pause. init must run first, because it stores the context and the previous default handler
 * that the crash path reads later. The single instance comes from a lazily built holder object.
 */
package com.lanreno.common.base

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.util.Log
import android.widget.Toast
import com.lanreno.common.api.Api
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class BaseCrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    /**
     * 系统默认的UncaughtException处理类
     */
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * 程序的Context对象
     */
    private var mContext: Context? = null

    /**
     * 用来存储设备信息
     */
    private val infos: MutableMap<String, String> = HashMap()

    /**
     * 用于格式化日期,作为日志文件名的一部分
     */
    private val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss")

    /**
     * 存放日志文件目录
     */
    var dirName = Api.FilePath.CRASH_FILE + File.separator

    private var nameString: String? = null // 当前版本名

    fun init(context: Context?) {
        mContext = context
        // Keeping the previous handler lets the crash path fall back to it when handleException
        // declines the exception.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        // Read once here, so every log file written later carries the version known at install
        // time; if it is null, the file name begins with "null".
        nameString = BaseApplication.instance?.currentVersionName
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // handleException returns false only for a null throwable, so in every other case the
        // process is ended here rather than handed on.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler!!.uncaughtException(thread, ex)
        } else {
            try {
                // The pause gives the toast thread time to display before the process is killed.
                Thread.sleep(3000)
            } catch (e: InterruptedException) {
                Log.e("result", "error : ", e)
            }
            Process.killProcess(Process.myPid())
            System.exit(1)
        }
    }

    private fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }
        // A toast needs a Looper on its thread, so this thread prepares one and then loops; loop
        // does not return, so the thread lives until the process is killed.
        object : Thread() {
            override fun run() {
                Looper.prepare()
                Toast.makeText(mContext, "很抱歉,程序出现异常,即将退出", Toast.LENGTH_LONG).show()
                Looper.loop()
            }
        }.start()
        collectDeviceInfo(mContext)
        saveCrashInfo2File(ex)
        return true
    }

    fun collectDeviceInfo(ctx: Context?) {
        try {
            val pm = ctx!!.packageManager
            val pi = pm.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                val versionName = if (pi.versionName == null) "null" else pi.versionName
                val versionCode = pi.versionCode.toString() + ""
                infos["versionName"] = versionName
                infos["versionCode"] = versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("result", "an error occured when collect package info", e)
        }

        // Build fields are static, so reading them with a null receiver works; a field that fails
        // is logged and skipped without stopping the rest.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                infos[field.name] = field[null].toString()
                Log.d("result", field.name + " : " + field[null])
            } catch (e: Exception) {
                Log.e("result", "an error occured when collect crash info", e)
            }
        }
    }

    /**
     * Each map entry becomes a line such as versionCode=12, followed by the stack traces, and the
     * file is named <version>-<yyyy-MM-dd_HH-mm-ss>-<millis>.log under dirName. The name is
     * returned even when storage is not mounted and nothing is written; null comes back only when
     * an exception is thrown.
     */
    private fun saveCrashInfo2File(ex: Throwable): String? {
        val sb = StringBuffer()
        for ((key, value) in infos) {
            sb.append(key)
            sb.append("=")
            sb.append(value)
            sb.append("\n")
        }
        val writer = StringWriter()
        val pw = PrintWriter(writer)
        ex.printStackTrace(pw)
        var cause = ex.cause
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(pw)
            cause = cause.cause
        }
        pw.close()// 记得关闭
        val result = writer.toString()
        Log.e("result", result)
        sb.append(result)
        try {
            val timestamp = System.currentTimeMillis()
            val time = formatter.format(Date())
            val fileName = nameString + "-" + time + "-" + timestamp + ".log"
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val dir = File(dirName)
                if (!dir.parentFile.exists()) {
                    dir.parentFile.mkdirs()
                }
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                FileOutputStream(dirName + fileName).use { fos ->
                    fos.write(sb.toString().toByteArray(charset("UTF-8")))
                }
            }
            return fileName
        } catch (e: Exception) {
            Log.e("result", "an error occured while writing file...", e)
        }
        return null
    }

    companion object {
        fun getInstance() = SingletonHolder.holder
    }

    /**
     * The holder is initialized on first access, so the instance is built once and lazily, under
     * the JVM's class initialization lock.
     */
    private object SingletonHolder {
        val holder = BaseCrashHandler()
    }
}
