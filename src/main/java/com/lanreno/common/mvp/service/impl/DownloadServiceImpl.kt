/*
 * Runs one download and saves the response body to disk, reporting progress and the result to the
 * CallBack. download builds a fresh OkHttp client for each call and runs the blocking request
 * inside Observable.fromCallable. The stream passes through RxSchedulers.observableIO2Main with
 * mView before it reaches the Observer. That Observer hands the File to onSuccess and any failure
 * to onError. setV has to run before download, because mView is lateinit and download reads it.
 */
package com.lanreno.common.mvp.service.impl

import com.lanreno.common.api.Api
import com.lanreno.common.api.AppServerApi
import com.lanreno.common.api.download.DownloadInterceptor
import com.lanreno.common.api.download.DownloadProgressListener
import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.mvp.service.DownloadService
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Downloads a file into Api.FilePath.dirName on a client of its own, whose DownloadInterceptor
 * reports the progress; the shared client would read the bytes as text.
 */
class DownloadServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : DownloadService<V> {

    lateinit var mView: V

    @Inject
    lateinit var appServerApi: AppServerApi

    /**
     * Returns this, so a caller can chain setV straight into download.
     */
    fun setV(v: V): DownloadServiceImpl<V> {
        mView = v
        return this
    }

    override fun download(url: String?, callBack: DownloadService.CallBack) {
        // A null, empty or whitespace-only URL fails at once with code -200, and no request is
        // made.
        if (url.isNullOrBlank()) {
            callBack.onError(-200, "下载路径不正确")
            return
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(DownloadInterceptor(object : DownloadProgressListener {
                override fun onProgress(currentBytes: Long, contentLength: Long, done: Boolean) {
                    if (contentLength > 0) {
                        // Gives a percentage with one decimal. For example, 1234 of 5000 bytes
                        // gives round(246.8) = 247, then 24.7. A zero or negative length reports
                        // nothing and avoids a division by zero.
                        callBack.onProgress(Math.round(currentBytes * 1000.0 / contentLength) / 10.0)
                    }
                }
            }))
            .build()
        Observable.fromCallable {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx status becomes an IOException, whose message reaches onError.
                    throw IOException("下载失败(${response.code()})")
                }
                val dir = File(Api.FilePath.dirName)
                dir.mkdirs()
                // The name is the last path segment without its query, so …/files/app.apk?v=2
                // saves as app.apk and replaces any file of that name.
                val file = File(dir, url.substringAfterLast('/').substringBefore('?'))
                file.outputStream().use { response.body()!!.byteStream().copyTo(it) }
                file
            }
        }
            .compose(RxSchedulers.observableIO2Main(mView))
            .subscribe(object : Observer<File> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(file: File) {
                    callBack.onSuccess(file)
                }

                override fun onError(e: Throwable) {
                    callBack.onError(-200, e.message ?: "下载失败")
                }

                override fun onComplete() {
                }
            })
    }
}
