/*
 * Declares the contract for a flow-log screen. The presenter fetches the progress list for a node,
 * loads project details or refund details, and can advance the flow with a FlowNextForm. The view
 * gets a success or error callback for each of these four requests.
 */
package com.lanreno.photoelectric.product.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.project.Project
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.core.bean.refund.Refund
import com.lanreno.photoelectric.product.bean.FlowNextForm

interface FlowLogContract {
    interface View : BaseContract.IBaseView {
        /**
         * Both the list and its elements may be null, so consumers must check each entry.
         */
        fun getFlowLogListSuccess(projectProgresses: List<ProjectProgress?>?)
        fun getFlowLogListError(errorCode: Int, error: String?)

        fun getProjectDetailsSuccess(project: Project?)
        fun getProjectDetailsError(errorCode: Int, error: String?)

        fun getRefundDetailsSuccess(refund: Refund?)
        fun getRefundDetailsError(errorCode: Int, error: String?)

        fun nextFlowSuccess()
        fun nextFlowError(errorCode: Int, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun getFlowLogList(nodeId: Long?)
        fun getProjectDetails(projectId: Long?)
        fun getRefundDetails(projectAfterId: Long?)
        fun nextFlow(url: String?, form: FlowNextForm)
    }
}
