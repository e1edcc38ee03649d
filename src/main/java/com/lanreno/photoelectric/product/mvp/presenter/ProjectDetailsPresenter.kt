/*
 * Connects the project details screen to four services. Each request method hands the current view
 * and this presenter to a service, and the service reports back through the matching success or
 * error callback here. That callback forwards the result to the view only while one is attached.
 * Project details, the flow list, one flow's details and advancing a flow to the next stage are
 * four independent request/callback pairs that share only the view reference. A view must be
 * attached before any request is made, and the injected services must be set before first use.
 */
package com.lanreno.photoelectric.product.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.core.bean.project.Project
import com.lanreno.core.bean.project.ProjectFlow
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.mvp.contract.ProjectDetailsContract
import com.lanreno.photoelectric.product.mvp.service.FlowDetailsService
import com.lanreno.photoelectric.product.mvp.service.FlowListService
import com.lanreno.photoelectric.product.mvp.service.NextFlowService
import com.lanreno.photoelectric.product.mvp.service.ProjectDetailsService
import com.lanreno.photoelectric.product.mvp.service.impl.FlowDetailsServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.FlowListServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectDetailsServiceImpl

import javax.inject.Inject

/**
 * 项目详情页Presenter
 */
class ProjectDetailsPresenter @Inject constructor() : BasePresenter<ProjectDetailsContract.View>(),
        ProjectDetailsContract.Presenter<ProjectDetailsContract.View>,
        ProjectDetailsService.CallBack,
        FlowListService.CallBack,
        FlowDetailsService.CallBack,
        NextFlowService.CallBack {

    /**
     * Field injection fills these services after construction, so the presenter has to come from
     * the injector; touching a field before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var projectDetailsService: ProjectDetailsServiceImpl<ProjectDetailsContract.View>
    @Inject
    lateinit var flowListService: FlowListServiceImpl<ProjectDetailsContract.View>
    @Inject
    lateinit var flowDetailsService: FlowDetailsServiceImpl<ProjectDetailsContract.View>
    @Inject
    lateinit var nextFlowService: NextFlowServiceImpl<ProjectDetailsContract.View>

    /*****************  项目详情  *****************/
    override fun getProjectDetails(projectId: Long?) {
        // The view is cast without a null check, so calling this with no view attached throws.
        // Passing this as the callback routes the reply to getProjectDetailsSuccess or
        // getProjectDetailsError below.
        projectDetailsService.setV(view as ProjectDetailsContract.View)
                .getProjectDetails(projectId, this)
    }

    override fun getProjectDetailsSuccess(project: Project?) {
        // A reply that comes back with no view attached is dropped, and a null project is passed
        // on unchanged for the view to handle.
        if (view != null) {
            (view as ProjectDetailsContract.View).getProjectDetailsSuccess(project)
        }
    }

    override fun getProjectDetailsError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as ProjectDetailsContract.View).getProjectDetailsError(errorCode, error)
        }
    }

    /*****************  流程图列表  *****************/
    override fun getFlowList(flowId: Long?) {
        flowListService.setV(view as ProjectDetailsContract.View)
                .getFlowList(flowId, this)
    }

    /**
     * A null or empty list is forwarded as received; no filtering or sorting happens here.
     */
    override fun getFlowListSuccess(projectProgresses: List<ProjectProgress>?) {
        if (view != null) {
            (view as ProjectDetailsContract.View).getFlowListSuccess(projectProgresses)
        }
    }

    override fun getFlowListError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as ProjectDetailsContract.View).getFlowListError(errorCode, error)
        }
    }

    /*****************  当前流程图详情  *****************/
    override fun getFlowDetails(flowId: Long?) {
        flowDetailsService.setV(view as ProjectDetailsContract.View)
                .getFlowDetails(flowId, this)
    }

    override fun getFlowDetailsSuccess(projectFlow: ProjectFlow?) {
        if (view != null) {
            (view as ProjectDetailsContract.View).getFlowDetailsSuccess(projectFlow)
        }
    }

    override fun getFlowDetailsError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as ProjectDetailsContract.View).getFlowDetailsError(errorCode, error)
        }
    }

    /*****************  流程交付下一阶段  *****************/
    override fun nextFlow(url: String?, form: FlowNextForm) {
        // The url and form are forwarded unchanged. Success carries no payload, so the view learns
        // only that the stage change went through.
        nextFlowService.setV(view as ProjectDetailsContract.View)
                .nextFlow(url, form, this)
    }

    override fun nextFlowSuccess() {
        if (view != null) {
            (view as ProjectDetailsContract.View).nextFlowSuccess()
        }
    }

    override fun nextFlowError(errorCode: Int, error: String?) {
        // Error code and message are passed through as received, without mapping.
        if (view != null) {
            (view as ProjectDetailsContract.View).nextFlowError(errorCode, error)
        }
    }

}
