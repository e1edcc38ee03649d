/*
 * Loads a refund record, its flow list and the current flow's details for the refund details view,
 * and submits a flow to its next stage. Each request passes the view and this presenter to an
 * injected service, and the outcome arrives at one of the success or error callbacks, which relay
 * it to the view if it is still attached. The three flow steps use the same service classes as the
 * project details presenter, typed to this view; only the first pair is specific to refunds. A
 * view must be attached before any request.
 */
package com.lanreno.photoelectric.product.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.core.bean.project.ProjectFlow
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.core.bean.refund.Refund
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.mvp.contract.RefundDetailsContract
import com.lanreno.photoelectric.product.mvp.service.FlowDetailsService
import com.lanreno.photoelectric.product.mvp.service.FlowListService
import com.lanreno.photoelectric.product.mvp.service.NextFlowService
import com.lanreno.photoelectric.product.mvp.service.RefundDetailsService
import com.lanreno.photoelectric.product.mvp.service.impl.FlowDetailsServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.FlowListServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.RefundDetailsServiceImpl

import javax.inject.Inject

/**
 * 维权详情页Presenter
 */
class RefundDetailsPresenter @Inject constructor() : BasePresenter<RefundDetailsContract.View>(),
        RefundDetailsContract.Presenter<RefundDetailsContract.View>,
        RefundDetailsService.CallBack,
        FlowListService.CallBack,
        FlowDetailsService.CallBack,
        NextFlowService.CallBack {

    /**
     * The services are generic over the view type, so each one is bound to
     * RefundDetailsContract.View. They stay unset until the injector fills them, and reading one
     * earlier throws.
     */
    @Inject
    lateinit var refundDetailsService: RefundDetailsServiceImpl<RefundDetailsContract.View>
    @Inject
    lateinit var flowListService: FlowListServiceImpl<RefundDetailsContract.View>
    @Inject
    lateinit var flowDetailsService: FlowDetailsServiceImpl<RefundDetailsContract.View>
    @Inject
    lateinit var nextFlowService: NextFlowServiceImpl<RefundDetailsContract.View>

    /*****************  维权详情  *****************/
    override fun getRefundDetails(projectAfterId: Long?) {
        // projectAfterId is passed through as given, null included. The non-null cast of view
        // means a request made with no view attached throws rather than being skipped.
        refundDetailsService.setV(view as RefundDetailsContract.View)
                .getRefundDetails(projectAfterId, this)
    }

    override fun getRefundDetailsSuccess(refund: Refund?) {
        // With no view attached, the refund result is discarded, so a late reply does nothing.
        if (view != null) {
            (view as RefundDetailsContract.View).getRefundDetailsSuccess(refund)
        }
    }

    override fun getRefundDetailsError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as RefundDetailsContract.View).getRefundDetailsError(errorCode, error)
        }
    }

    /*****************  流程图列表  *****************/
    override fun getFlowList(flowId: Long?) {
        // getFlowList runs on whatever setV returns, so the view is handed over before the request
        // starts.
        flowListService.setV(view as RefundDetailsContract.View)
                .getFlowList(flowId, this)
    }

    override fun getFlowListSuccess(projectProgresses: List<ProjectProgress>?) {
        if (view != null) {
            (view as RefundDetailsContract.View).getFlowListSuccess(projectProgresses)
        }
    }

    override fun getFlowListError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as RefundDetailsContract.View).getFlowListError(errorCode, error)
        }
    }

    /*****************  当前流程图详情  *****************/
    override fun getFlowDetails(flowId: Long?) {
        flowDetailsService.setV(view as RefundDetailsContract.View)
                .getFlowDetails(flowId, this)
    }

    override fun getFlowDetailsSuccess(projectFlow: ProjectFlow?) {
        if (view != null) {
            (view as RefundDetailsContract.View).getFlowDetailsSuccess(projectFlow)
        }
    }

    override fun getFlowDetailsError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as RefundDetailsContract.View).getFlowDetailsError(errorCode, error)
        }
    }

    /*****************  流程交付下一阶段  *****************/
    override fun nextFlow(url: String?, form: FlowNextForm) {
        // A null url is forwarded as is; the outcome reaches nextFlowSuccess or nextFlowError
        // below.
        nextFlowService.setV(view as RefundDetailsContract.View)
                .nextFlow(url, form, this)
    }

    override fun nextFlowSuccess() {
        if (view != null) {
            (view as RefundDetailsContract.View).nextFlowSuccess()
        }
    }

    override fun nextFlowError(errorCode: Int, error: String?) {
        // As with the other error callbacks, the code and message reach the view unchanged, or
        // nowhere if no view is attached.
        if (view != null) {
            (view as RefundDetailsContract.View).nextFlowError(errorCode, error)
        }
    }

}
