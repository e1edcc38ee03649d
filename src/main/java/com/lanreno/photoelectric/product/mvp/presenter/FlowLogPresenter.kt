/*
 * Relays flow-log screen requests to four injected services and sends each service's success or
 * error result back to the attached view. Each request method passes the current view to its
 * service through setV and registers this presenter as the callback. Every request therefore has a
 * matching pair of result methods below. The services share only the view reference held by
 * BasePresenter. A request must be made while a view is attached, and results are dropped once the
 * view is gone.
 */
package com.lanreno.photoelectric.product.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.core.bean.project.Project
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.core.bean.refund.Refund
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.mvp.contract.FlowLogContract
import com.lanreno.photoelectric.product.mvp.service.FlowLogListService
import com.lanreno.photoelectric.product.mvp.service.NextFlowService
import com.lanreno.photoelectric.product.mvp.service.ProjectDetailsService
import com.lanreno.photoelectric.product.mvp.service.RefundDetailsService
import com.lanreno.photoelectric.product.mvp.service.impl.FlowLogListServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectDetailsServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.RefundDetailsServiceImpl

import javax.inject.Inject

class FlowLogPresenter @Inject constructor() : BasePresenter<FlowLogContract.View>(), FlowLogContract.Presenter<FlowLogContract.View>, FlowLogListService.CallBack, ProjectDetailsService.CallBack, RefundDetailsService.CallBack, NextFlowService.CallBack {
    /**
     * Field injection fills these lateinit services after construction; reading one before
     * injection runs throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var flowLogListService: FlowLogListServiceImpl<FlowLogContract.View>
    @Inject
    lateinit var projectDetailsService: ProjectDetailsServiceImpl<FlowLogContract.View>
    @Inject
    lateinit var refundDetailsService: RefundDetailsServiceImpl<FlowLogContract.View>
    @Inject
    lateinit var nextFlowService: NextFlowServiceImpl<FlowLogContract.View>


    /**
     * The as cast to the non-null View type throws if no view is attached, so call this only while
     * a view is present; a null nodeId is passed through unchanged.
     */
    override fun getFlowLogList(nodeId: Long?) {
        flowLogListService.setV(view as FlowLogContract.View).getFlowLogList(nodeId, this)
    }

    /**
     * A null list or null entries are forwarded as they are, and the view decides how to present
     * them.
     */
    override fun getFlowLogListSuccess(projectProgresses: List<ProjectProgress?>?) {
        if (view != null) (view as FlowLogContract.View).getFlowLogListSuccess(projectProgresses)
    }

    /**
     * The null check makes a result that arrives with no view attached a no-op instead of a failed
     * cast.
     */
    override fun getFlowLogListError(errorCode: Int, error: String?) {
        if (view != null) (view as FlowLogContract.View).getFlowLogListError(errorCode, error)
    }

    /**
     * Same pattern as the flow-log request: the cast needs an attached view, and results return
     * through the two methods below.
     */
    override fun getProjectDetails(projectId: Long?) {
        projectDetailsService.setV(view as FlowLogContract.View).getProjectDetails(projectId, this)
    }

    override fun getProjectDetailsSuccess(project: Project?) {
        if (view != null) (view as FlowLogContract.View).getProjectDetailsSuccess(project)
    }

    override fun getProjectDetailsError(errorCode: Int, error: String?) {
        if (view != null) (view as FlowLogContract.View).getProjectDetailsError(errorCode, error)
    }

    /**
     * Unlike the other requests, the url may be null while the form may not; success carries no
     * payload.
     */
    override fun nextFlow(url: String?, form: FlowNextForm) {
        nextFlowService.setV(view as FlowLogContract.View).nextFlow(url, form, this)
    }

    override fun nextFlowSuccess() {
        if (view != null) (view as FlowLogContract.View).nextFlowSuccess()
    }

    override fun nextFlowError(errorCode: Int, error: String?) {
        if (view != null) (view as FlowLogContract.View).nextFlowError(errorCode, error)
    }

    /**
     * projectAfterId is forwarded unchanged to the refund service, whose result comes back through
     * getRefundDetailsSuccess or getRefundDetailsError.
     */
    override fun getRefundDetails(projectAfterId: Long?) {
        refundDetailsService.setV(view as FlowLogContract.View).getRefundDetails(projectAfterId, this)
    }

    override fun getRefundDetailsSuccess(refund: Refund?) {
        if (view != null) (view as FlowLogContract.View).getRefundDetailsSuccess(refund)
    }

    override fun getRefundDetailsError(errorCode: Int, error: String?) {
        if (view != null) (view as FlowLogContract.View).getRefundDetailsError(errorCode, error)
    }
}
