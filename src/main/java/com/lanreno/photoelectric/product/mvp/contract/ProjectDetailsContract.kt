/*
 * Declares the project-details screen's contract. The presenter loads a project, the progress list
 * of a flow and the details of a flow, and can advance the flow with a FlowNextForm. Each request
 * is answered by a matching success or error callback on the view.
 */
package com.lanreno.photoelectric.product.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.project.Project
import com.lanreno.core.bean.project.ProjectFlow
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.photoelectric.product.bean.FlowNextForm

interface ProjectDetailsContract {
    interface View : BaseContract.IBaseView {
        fun getProjectDetailsSuccess(project: Project?)
        fun getProjectDetailsError(errorCode: Int, error: String?)

        fun getFlowListSuccess(projectProgresses: List<ProjectProgress>?)
        fun getFlowListError(errorCode: Int, error: String?)

        fun getFlowDetailsSuccess(projectFlow: ProjectFlow?)
        fun getFlowDetailsError(errorCode: Int, error: String?)

        fun nextFlowSuccess()
        fun nextFlowError(errorCode: Int, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun getProjectDetails(projectId: Long?)
        /**
         * getFlowList and getFlowDetails both take a flowId but answer through separate callbacks.
         */
        fun getFlowList(flowId: Long?)
        fun getFlowDetails(flowId: Long?)
        fun nextFlow(url: String?, form: FlowNextForm)
    }
}
