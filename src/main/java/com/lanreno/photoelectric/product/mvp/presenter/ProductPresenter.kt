/*
 * Loads a paged project list for the product screen: getProjectList hands the view and filter
 * arguments to the injected list service, which answers through the two callback methods that
 * forward to the view. Requests need an attached view, and results arriving without one are
 * dropped.
 */
package com.lanreno.photoelectric.product.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.base.response.PageInfo
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.product.mvp.contract.ProductContract
import com.lanreno.photoelectric.product.mvp.service.ProjectListService
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectListServiceImpl

import javax.inject.Inject

class ProductPresenter @Inject constructor() : BasePresenter<ProductContract.View>(), ProductContract.Presenter<ProductContract.View>, ProjectListService.CallBack {
    @Inject
    lateinit var projectListService: ProjectListServiceImpl<ProductContract.View>

    /**
     * All four arguments are nullable and passed on unchanged, so paging and status filtering are
     * left to the service; the cast throws if no view is attached.
     */
    override fun getProjectList(pageNo: Int?, pageSize: Int?, projectStatus: Int?, myProjectStatus: Int?) {
        projectListService.setV(view as ProductContract.View).getProjectList(pageNo, pageSize, projectStatus, myProjectStatus, this)
    }

    /**
     * pageInfo is forwarded alongside the projects, and either may be null; nothing is forwarded
     * if the view has already detached.
     */
    override fun getProjectListSuccess(projects: List<Project>?, pageInfo: PageInfo?) {
        if (view != null) (view as ProductContract.View).getProjectListSuccess(projects, pageInfo)
    }

    override fun getProjectListError(errorCode: Int, error: String?) {
        if (view != null) (view as ProductContract.View).getProjectListError(errorCode, error)
    }
}
