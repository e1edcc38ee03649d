/*
 * Uploads a list of images to Qiniu storage and reports progress and per-file outcomes to a
 * callback. upload resets the batch state, then getNewToken requests an upload token from the app
 * server. On success, uploadByPath puts each file with that token one after another and sorts each
 * finished bean into a success or error list by its errorCode. Once every bean is sorted, the
 * callback receives both lists and whether all files succeeded. setV must run first because mView
 * is read when the token request is composed.
 */
package com.lanreno.common.mvp.service.impl

import com.lanreno.common.api.AppServerApi
import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.common.bean.QiniuBean
import com.lanreno.common.mvp.service.QiniuUploadService
import com.lanreno.common.utils.Logger
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadOptions
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject

class QiniuUploadServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : QiniuUploadService<V> {


    lateinit var mView: V
    /**
     * Kept as a field so the progress handler and result consumer, which run later, reach the
     * callback of the most recent upload call.
     */
    var callBack: QiniuUploadService.CallBack? = null

    @Inject
    lateinit var appServerApi: AppServerApi

    // The system property lanreno.server points the uploads at another server.
    private val uploadManager: UploadManager = System.getProperty("lanreno.server")?.let {
        UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(it.removePrefix("http://").trimEnd('/')))).useHttps(false).build())
    } ?: UploadManager()
    /**
     * Size of the current batch, compared with the success count to tell whether every file went
     * through.
     */
    private var totalNum: Int = 0
    private var successResults: MutableList<QiniuBean> = ArrayList<QiniuBean>().toMutableList()
    private var errorResults: MutableList<QiniuBean> = ArrayList<QiniuBean>().toMutableList()
    var subscribe: Disposable? = null

    fun setV(v: V): QiniuUploadServiceImpl<V> {
        mView = v
        return this
    }

    override fun upload(qiniuBeans: List<QiniuBean>, callBack: QiniuUploadService.CallBack?) {
        this.callBack = callBack
        // An empty list ends at once with error code -200, and no token is requested.
        if (qiniuBeans.isEmpty()) {
            callBack?.uploadError(-200, "请至少选择上传一张图片")
            return
        }
        totalNum = qiniuBeans.size
        // Fresh lists per call keep results from an earlier batch out of this batch's completion
        // check.
        successResults = ArrayList<QiniuBean>().toMutableList()
        errorResults = ArrayList<QiniuBean>().toMutableList()

        getNewToken(qiniuBeans)
    }

    private fun getNewToken(qiniuBeans: List<QiniuBean>) {
        appServerApi.getQiniuToken()
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<String>> {
                    override fun onSuccess(model: HttpResult<String>?, result: String?) {
                        // The token may be null when the response has no data. It is passed on
                        // unchanged and used for every file in the batch.
                        uploadByPath(qiniuBeans, model?.data)
                    }

                    override fun onError(errMsg: String?, errCode: Int, model: HttpResult<String>?, result: String?) {
                        callBack?.uploadError(errCode, errMsg)

                    }

                    override fun onCompleted() {

                    }
                }))

    }

    private fun uploadByPath(qiniuBeans: List<QiniuBean>, token: String?) {
        // concatMap subscribes to each file's Observable only after the previous one completes, so
        // files upload one at a time in list order.
        subscribe =
                Observable.fromIterable(qiniuBeans)
                        .concatMap { p ->
                            Observable.create(ObservableOnSubscribe<QiniuBean> { emitter: ObservableEmitter<QiniuBean> ->

                                uploadManager.put(p.imgPath, null, token, UpCompletionHandler { key, info, res ->
                                    Logger.i("qiniu", key + ",\r\n " + info + ",\r\n " + res)
                                    // Both branches emit one bean and complete, so concatMap moves
                                    // on to the next file whether or not this one failed.
                                    if (info.isOK) {
                                        emitter.onNext(p.setImgPath_2(res.optString("path")))
                                        emitter.onComplete()
                                    } else {
                                        emitter.onNext(p.setErrorCode_2(info.statusCode).setMessage_2(info.error))
                                        emitter.onComplete()
                                    }

                                }, UploadOptions(null, null, false, UpProgressHandler { key, percent ->
                                    // percent is a fraction; report it as a percentage with two decimals
                                    val p = percent * 100
                                    val df = DecimalFormat("######0.00", DecimalFormatSymbols(Locale.US))
                                    callBack?.uploadProgress(df.format(p).toDouble())
                                }, null))
                            })
                        }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { t ->
                            if (t != null) {
                                Logger.i("result", "上传完成：${t}")
                                when (t.errorCode) {
                                    200 -> {
                                        successResults.add(t)
                                    }
                                    else -> {
                                        errorResults.add(t)
                                    }
                                }
                            }
                            // With three beans where two succeed and one fails, this fires once
                            // after the third result, with lists of two and one and false as the
                            // all-succeeded flag.
                            if (successResults.size + errorResults.size == qiniuBeans.size) {
                                callBack?.uploadSuccess(successResults, errorResults, totalNum == successResults.size)
                            }
                        }, Consumer<Throwable> {
                            // An error ends the stream, so no later results arrive and
                            // uploadSuccess is not called for that batch.
                            callBack?.uploadError(-200, it.message)
                        })
    }


}
