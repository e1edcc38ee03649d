/*
 * Pairs the add-remark presenter's two requests, advancing a flow with a form and uploading files,
 * with the view callbacks that receive each request's outcome.
 */
package com.lanreno.photoelectric.product.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.bean.QiniuBean
import com.lanreno.photoelectric.product.bean.FlowNextForm

interface AddRemarkContract {
    interface View : BaseContract.IBaseView {
        fun nextFlowSuccess()
        fun nextFlowError(errorCode: Int, error: String?)
        /**
         * Reports succeeded and failed items in separate lists, together with an uploadSuccess
         * flag.
         */
        fun uploadSuccess(
            successResults: List<QiniuBean>,
            errorResults: List<QiniuBean>,
            uploadSuccess: Boolean
        )

        fun uploadProgress(progress: Double)
        fun uploadError(errorCode: Int?, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun nextFlow(url: String?, form: FlowNextForm)
        fun upload(qiniuBeans: List<QiniuBean>)
    }
}
