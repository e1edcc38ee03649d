/*
 * Declares the flow details lookup by nullable flow id, with a nullable CallBack that receives a
 * possibly null ProjectFlow or an error code and message.
 */
package com.lanreno.photoelectric.product.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.project.ProjectFlow

/**
 * @description:流程详情
 */
interface FlowDetailsService<V : BaseContract.IBaseView> {
    interface CallBack {
        fun getFlowDetailsSuccess(projectFlow: ProjectFlow?)
        fun getFlowDetailsError(errorCode: Int, error: String?)
    }

    fun getFlowDetails(flowId: Long?, callBack: CallBack?)
}
