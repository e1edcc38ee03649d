/*
 * Requests one page of Project records through ProductServerApi, filtered by projectStatus and
 * myProjectStatus, and reports the result to a ProjectListService.CallBack. The view bound by setV
 * is passed to RxSchedulers.observableIO2Main, so setV must run before getProjectList.
 */
package com.lanreno.photoelectric.product.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.mvp.service.ProjectListService

import javax.inject.Inject

class ProjectListServiceImpl <V : BaseContract.IBaseView>
@Inject constructor() : ProjectListService<V> {

    lateinit var mView: V

    @Inject
    lateinit var productServerApi:ProductServerApi

    fun setV(v: V): ProjectListServiceImpl<V> {
        mView = v
        return this
    }

    override fun getProjectList(
        pageNo: Int?,
        pageSize: Int?,
        projectStatus: Int?,
        myProjectStatus: Int?,
        callBack: ProjectListService.CallBack
    ) {
        // All four arguments are nullable and are passed to getProjectList unchanged, with no
        // defaults applied here.
        productServerApi.getProjectList(pageNo, pageSize,projectStatus, myProjectStatus)?.compose(
            RxSchedulers.observableIO2Main(mView)
        )?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<List<Project>?>> {
            override fun onSuccess(model: HttpResult<List<Project>?>?, result: String?) {
                // The list and model?.page come from the same response, which lets the caller pair
                // the rows with their paging info; both are null when model is null.
                callBack?.getProjectListSuccess(model?.data,model?.page)
            }

            override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<List<Project>?>?, result: String?) {
                callBack?.getProjectListError(errorCode,errorMessage)
            }

            override fun onCompleted() {

            }

        }))

    }
}
