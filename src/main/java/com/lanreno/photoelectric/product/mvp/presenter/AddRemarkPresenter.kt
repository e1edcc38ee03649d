/*
 * Implements the add-remark presenter by delegating flow advancing and file uploads to injected
 * services and registering itself as their callback. Each service result comes back through one of
 * the override callbacks below, which forward it to the attached view and drop it when none is
 * attached. Both request methods need a view attached, because they cast getView() to a non-null
 * view type before handing it to the service.
 */
package com.lanreno.photoelectric.product.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.bean.QiniuBean
import com.lanreno.common.mvp.service.QiniuUploadService
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.mvp.contract.AddRemarkContract
import com.lanreno.photoelectric.product.mvp.service.NextFlowService
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl
import javax.inject.Inject

class AddRemarkPresenter @Inject constructor() :
    BasePresenter<AddRemarkContract.View>(), AddRemarkContract.Presenter<AddRemarkContract.View>,
    NextFlowService.CallBack, QiniuUploadService.CallBack {

    @Inject
    lateinit var nextFlowService: NextFlowServiceImpl<AddRemarkContract.View>

    @Inject
    lateinit var qiniuUploadService: QiniuUploadServiceImpl<AddRemarkContract.View>

    override fun nextFlow(url: String?, form: FlowNextForm) {
        // Passes this presenter as the callback, so the outcome returns through nextFlowSuccess or
        // nextFlowError.
        nextFlowService.setV(getView() as AddRemarkContract.View).nextFlow(url, form, this)
    }

    override fun nextFlowSuccess() {
        if (getView() != null) {
            (getView() as AddRemarkContract.View).nextFlowSuccess()
        }
    }

    override fun nextFlowError(errorCode: Int, error: String?) {
        if (getView() != null) {
            (getView() as AddRemarkContract.View).nextFlowError(errorCode, error)
        }
    }

    override fun upload(qiniuBeans: List<QiniuBean>) {
        // Follows the same pattern as nextFlow: the service reports through uploadSuccess,
        // uploadProgress and uploadError below.
        qiniuUploadService.setV(getView() as AddRemarkContract.View).upload(qiniuBeans, this)
    }

    override fun uploadSuccess(
        successResults: List<QiniuBean>,
        errorResults: List<QiniuBean>,
        uploadSuccess: Boolean
    ) {
        if (getView() != null) {
            (getView() as AddRemarkContract.View).uploadSuccess(successResults, errorResults, uploadSuccess)
        }
    }

    override fun uploadProgress(progress: Double) {
        if (getView() != null) {
            (getView() as AddRemarkContract.View).uploadProgress(progress)
        }
    }

    override fun uploadError(errorCode: Int?, error: String?) {
        if (getView() != null) {
            (getView() as AddRemarkContract.View).uploadError(errorCode, error)
        }
    }

}
