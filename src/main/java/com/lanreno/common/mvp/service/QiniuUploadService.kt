/*
 * Declares a batch upload of QiniuBean items whose callback reports progress, an error with a
 * nullable code, or the successful and failed items split apart with an overall success flag.
 */
package com.lanreno.common.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.bean.QiniuBean

/**
 * 文件上传服务类
 */
interface QiniuUploadService<V : BaseContract.IBaseView?> {

    fun upload(qiniuBeans: List<QiniuBean>, callBack: CallBack?)

    interface CallBack {

        fun uploadSuccess(successResults: List<QiniuBean>, errorResults: List<QiniuBean>, uploadSuccess: Boolean)

        fun uploadError(errorCode: Int?, error: String?)

        fun uploadProgress(progress: Double)

    }
}
