/*
 * Declares the project details lookup by nullable project id, with a required CallBack that
 * receives a possibly null Project or an error code and message.
 */
package com.lanreno.photoelectric.product.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.project.Project

/**
 * @description:工程详情
 */
interface ProjectDetailsService<V : BaseContract.IBaseView> {
    interface CallBack {
        fun getProjectDetailsSuccess(project: Project?)
        fun getProjectDetailsError(errorCode: Int, error: String?)
    }

    fun getProjectDetails(projectId: Long?, callBack: CallBack)
}
