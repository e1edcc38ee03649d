/*
 * Declares how to request the video list, which arrives as a Document list, or an error code and
 * message, through CallBack.
 */
package com.lanreno.photoelectric.home.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.home.bean.Document

/**
 * 监控视频
 * */
interface VideoListService<in V : BaseContract.IBaseView> {

    fun getVideoList(callBack: CallBack?)


    interface CallBack {
        fun getVideoListSuccess(documents: List<Document>?)
        fun getVideoListError(errorCode: Int, error: String?)
    }
}
