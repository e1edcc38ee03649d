/*
 * Declares the upload MVP pair for a list of QiniuBean items. The presenter takes the whole list
 * at once, and the view gets progress, one final split into succeeded and failed beans, or an
 * error.
 */
package com.lanreno.common.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.bean.QiniuBean

/**
 * @Description: 七牛上传相关的协议
 */
interface QiniuUploadContract {
    /**
     * @Description: 七牛上传相关的P
     */
    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun upload(qiniuBeans: List<QiniuBean>)
    }

    /**
     * @Description: 七牛上传相关的V
     */
    interface View : BaseContract.IBaseView {
        /**
         * 上传成功
         * @param successResults 上传的图片成功路径集合
         * @param errorResults 上传失败的图片
         * @param uploadSuccess 是否全部上传成功
         */
        fun uploadSuccess(
            successResults: List<QiniuBean>,
            errorResults: List<QiniuBean>,
            uploadSuccess: Boolean
        )

        fun uploadProgress(progress: Double)
        /**
         * The error code here is nullable, unlike onError in DownloadContract, so views must
         * handle a missing code.
         */
        fun uploadError(errorCode: Int?, error: String?)
    }
}
