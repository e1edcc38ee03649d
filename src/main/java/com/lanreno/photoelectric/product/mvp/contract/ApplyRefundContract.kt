/*
 * Declares the refund-application screen's contract. The presenter loads a paged project list,
 * refund types and the reasons for a type, uploads files and submits a RefundForm. The view
 * receives one success and one error callback for each of these requests, plus upload progress.
 */
package com.lanreno.photoelectric.product.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.bean.QiniuBean
import com.lanreno.core.bean.project.Project
import com.lanreno.core.bean.refund.RefundReason
import com.lanreno.core.bean.refund.RefundType
import com.lanreno.photoelectric.product.bean.RefundForm

interface ApplyRefundContract {
    interface View : BaseContract.IBaseView {
        /**
         * The project list and pageInfo may both be null.
         */
        fun getProjectListSuccess(projects: List<Project>?, pageInfo: PageInfo?)

        fun getProjectListError(errorCode: Int, error: String?)

        fun getRefundTypeSuccess(refundTypes: List<RefundType>?)

        fun getRefundTypeError(errorCode: Int, error: String?)

        fun getRefundReasonSuccess(refundReasons: List<RefundReason>?)

        fun getRefundReasonError(errorCode: Int, error: String?)

        fun applyRefundSuccess()

        fun applyRefundError(errorCode: Int, error: String?)

        fun uploadSuccess(
            successResults: List<QiniuBean>,
            errorResults: List<QiniuBean>,
            uploadSuccess: Boolean
        )

        fun uploadProgress(progress: Double)
        /**
         * The error code is nullable here, unlike the other error callbacks in this contract.
         */
        fun uploadError(errorCode: Int?, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        /**
         * Every argument is nullable, so callers may leave out paging or either status filter.
         */
        fun getProjectList(
            pageNo: Int?,
            pageSize: Int?,
            projectStatus: Int?,
            myProjectStatus: Int?
        )

        fun getRefundType()
        /**
         * Reasons are requested per afterTypeId, which may be null.
         */
        fun getRefundReason(afterTypeId: Long?)
        fun applyRefund(refundForm: RefundForm)
        fun upload(qiniuBeans: List<QiniuBean>)
    }
}
