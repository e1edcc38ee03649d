/*
 * Loads one Project by id through ProductServerApi and hands it to a
 * ProjectDetailsService.CallBack. getProjectDetails composes the request with
 * RxSchedulers.observableIO2Main using the bound view. It then subscribes a BaseObserver whose
 * ApiCallBack forwards either the data or the error code and message.
 */
package com.lanreno.photoelectric.product.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.mvp.service.ProjectDetailsService

import javax.inject.Inject

class ProjectDetailsServiceImpl <V : BaseContract.IBaseView>
@Inject constructor() : ProjectDetailsService<V> {

    lateinit var mView: V

    @Inject
    lateinit var productServerApi:ProductServerApi

    /**
     * Stores the view and returns this for chaining; calling it again replaces the view used by
     * later requests.
     */
    fun setV(v: V): ProjectDetailsServiceImpl<V> {
            mView = v
            return this
    }

    /**
     * mView is read when composing, so setV must come first.
     */
    override fun getProjectDetails(projectId: Long?, callBack: ProjectDetailsService.CallBack) {
        productServerApi.getProjectDetails(projectId)?.compose(
            RxSchedulers.observableIO2Main(mView)
        )?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<Project?>> {
            override fun onSuccess(model: HttpResult<Project?>?, result: String?) {
                // model?.data is null both when the response holds no data and when model itself
                // is null, so the callback must accept null.
                callBack?.getProjectDetailsSuccess(model?.data)
            }

            override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<Project?>?, result: String?) {
                callBack?.getProjectDetailsError(errorCode,errorMessage)
            }

            override fun onCompleted() {

            }

        }))

    }
}
