/*
 * Declares the paged project list request. It takes a page number, a page size and two status
 * filters, all nullable, and returns the projects with PageInfo, or an error code and message,
 * through a required CallBack.
 */
package com.lanreno.photoelectric.product.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.response.PageInfo
import com.lanreno.core.bean.project.Project

/**
 * @description:工程列表
 */
interface ProjectListService<V : BaseContract.IBaseView> {
    interface CallBack {
        fun getProjectListSuccess(projects: List<Project>?, pageInfo: PageInfo?)
        fun getProjectListError(errorCode: Int, error: String?)
    }

    fun getProjectList(
        pageNo: Int?,
        pageSize: Int?,
        projectStatus: Int?,
        myProjectStatus: Int?,
        callBack: CallBack
    )
}
