/*
 * Declares a download by URL; its non-null callback reports progress as a Double, the resulting
 * File, or an error code and message.
 */
package com.lanreno.common.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import java.io.File

/**
 * 下载文件服务类
 */
interface DownloadService<V : BaseContract.IBaseView?> {

    fun download(url: String?, callBack: CallBack)

    interface CallBack {

        fun onProgress(progress: Double)

        fun onSuccess(file: File?)

        fun onError(errorCode: Int, error: String?)
    }
}
