/*
 * Declares the flow list lookup by nullable flow id, with a nullable CallBack that receives a
 * possibly null list of ProjectProgress or an error code and message.
 */
package com.lanreno.photoelectric.product.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.project.ProjectProgress

/**
 * @description:流程主列表
 */
interface FlowListService<V : BaseContract.IBaseView> {
    interface CallBack {
        fun getFlowListSuccess(projectProgresses: List<ProjectProgress>?)
        fun getFlowListError(errorCode: Int, error: String?)
    }

    fun getFlowList(flowId: Long?, callBack: CallBack?)
}
