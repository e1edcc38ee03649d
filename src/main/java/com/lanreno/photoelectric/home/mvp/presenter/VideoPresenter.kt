/*
 * Forwards the video screen's single list request to an injected service and relays the resulting
 * documents or error back to the view, dropping replies when no view is attached.
 */
package com.lanreno.photoelectric.home.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.mvp.contract.VideoContract
import com.lanreno.photoelectric.home.mvp.service.VideoListService
import com.lanreno.photoelectric.home.mvp.service.impl.VideoListServiceImpl

import javax.inject.Inject

class VideoPresenter @Inject constructor() : BasePresenter<VideoContract.View>(),
    VideoContract.Presenter<VideoContract.View>, VideoListService.CallBack {
    @Inject
    lateinit var videoListService: VideoListServiceImpl<VideoContract.View>

    override fun getVideoList() {
        // No paging or filter is passed, and the cast throws if no view is attached.
        videoListService.setV(view as VideoContract.View).getVideoList(this)
    }

    override fun getVideoListSuccess(documents: List<Document>?) {
        if (view != null) {
            (view as VideoContract.View).getVideoListSuccess(documents)
        }
    }

    override fun getVideoListError(errorCode: Int, error: String?) {
        // The error code and message pass through untouched, so any mapping is up to the view.
        if (view != null) {
            (view as VideoContract.View).getVideoListError(errorCode, error)
        }
    }
}
