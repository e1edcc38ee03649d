/*
 * Requests the video list through HomeServerApi and passes the list of Document items, or the
 * error code and message, to a VideoListService.CallBack. The view must be bound with setV first,
 * since mView is read when the request is composed.
 */
package com.lanreno.photoelectric.home.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.home.api.HomeServerApi
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.mvp.service.VideoListService

import javax.inject.Inject

class VideoListServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : VideoListService<V> {

    @Inject
    lateinit var homeServerApi: HomeServerApi

    lateinit var mView: V

    fun setV(v: V): VideoListServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun getVideoList(callBack: VideoListService.CallBack?) {
        // Nothing is subscribed when getVideoList returns null, so the callback then gets neither
        // a result nor an error.
        homeServerApi.getVideoList()?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<List<Document>>?> {
                override fun onSuccess(model: HttpResult<List<Document>>?, result: String?) {
                    callBack?.getVideoListSuccess(model?.data)
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<List<Document>>?,
                    result: String?
                ) {
                    // Only the code and message are passed on; the error model and the raw result
                    // are dropped.
                    callBack?.getVideoListError(errorCode, errorMessage)
                }

                // Empty: completion triggers no callback.
                override fun onCompleted() {

                }

            }))
    }
}
