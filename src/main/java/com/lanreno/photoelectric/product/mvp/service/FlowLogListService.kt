/*
 * Declares the flow log lookup by nullable node id, with a required CallBack that receives a
 * nullable list of possibly null ProjectProgress items, or an error code and message.
 */
package com.lanreno.photoelectric.product.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.project.ProjectProgress

/**
 * @description:流程日志列表
 */
interface FlowLogListService<V : BaseContract.IBaseView> {
    interface CallBack {
        fun getFlowLogListSuccess(projectProgresses: List<ProjectProgress?>?)
        fun getFlowLogListError(errorCode: Int, error: String?)
    }

    fun getFlowLogList(nodeId: Long?, callBack: CallBack)
}
