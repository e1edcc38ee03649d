/*
 * Mirrors the project-details contract for a refund record. The presenter loads refund details by
 * projectAfterId, the progress list and details of a flow, and can advance the flow. Each request
 * is answered by its own success or error callback.
 */
package com.lanreno.photoelectric.product.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.project.ProjectFlow
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.core.bean.refund.Refund
import com.lanreno.photoelectric.product.bean.FlowNextForm

interface RefundDetailsContract {
    interface View : BaseContract.IBaseView {
        fun getRefundDetailsSuccess(refund: Refund?)
        fun getRefundDetailsError(errorCode: Int, error: String?)

        /**
         * Only the list itself is nullable here; its elements are declared non-null.
         */
        fun getFlowListSuccess(projectProgresses: List<ProjectProgress>?)
        fun getFlowListError(errorCode: Int, error: String?)

        fun getFlowDetailsSuccess(projectFlow: ProjectFlow?)
        fun getFlowDetailsError(errorCode: Int, error: String?)

        fun nextFlowSuccess()
        fun nextFlowError(errorCode: Int, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun getRefundDetails(projectAfterId: Long?)
        fun getFlowList(flowId: Long?)
        fun getFlowDetails(flowId: Long?)
        fun nextFlow(url: String?, form: FlowNextForm)
    }
}
