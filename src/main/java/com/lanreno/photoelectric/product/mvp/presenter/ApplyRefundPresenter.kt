/*
 * Drives the refund-application screen: each request method binds the current view to an injected
 * service and starts a call, passing this presenter as the callback. Each callback relays its
 * result to the view only if one is still attached. Five injected services handle project lists,
 * refund submission, refund types, refund reasons and uploads to Qiniu storage. The presenter
 * holds no state beyond those service references, so results reach the view in whatever order the
 * services finish.
 */
package com.lanreno.photoelectric.product.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.bean.QiniuBean
import com.lanreno.common.mvp.service.QiniuUploadService
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl
import com.lanreno.core.bean.project.Project
import com.lanreno.core.bean.refund.RefundReason
import com.lanreno.core.bean.refund.RefundType
import com.lanreno.photoelectric.product.bean.RefundForm
import com.lanreno.photoelectric.product.mvp.contract.ApplyRefundContract
import com.lanreno.photoelectric.product.mvp.service.ApplyRefundService
import com.lanreno.photoelectric.product.mvp.service.ProjectListService
import com.lanreno.photoelectric.product.mvp.service.RefundReasonService
import com.lanreno.photoelectric.product.mvp.service.RefundTypeService
import com.lanreno.photoelectric.product.mvp.service.impl.ApplyRefundServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectListServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.RefundReasonServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.RefundTypeServiceImpl

import javax.inject.Inject

/**
 * Implements every service's CallBack interface itself, so this single object receives all results
 * and routes each to the matching view method.
 */
class ApplyRefundPresenter @Inject constructor(): BasePresenter<ApplyRefundContract.View>(),
        ApplyRefundContract.Presenter<ApplyRefundContract.View>,
        ProjectListService.CallBack,
        ApplyRefundService.CallBack,
        RefundTypeService.CallBack,
        RefundReasonService.CallBack,
        QiniuUploadService.CallBack{

    /**
     * Field injection sets these lateinit services only after the injector runs; calling a request
     * method before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var projectListService: ProjectListServiceImpl<ApplyRefundContract.View>
    /**
     * setV hands the service the view before the call starts. getView() is cast to a non-null
     * type, so this must run while a view is attached or the cast throws. All four arguments are
     * nullable and passed through unchanged.
     */
    override fun getProjectList(pageNo: Int?, pageSize: Int?, projectStatus: Int?, myProjectStatus: Int?) {
        projectListService.setV(getView() as ApplyRefundContract.View).getProjectList(pageNo,pageSize,projectStatus,myProjectStatus,this)
    }

    /**
     * The null check drops results that arrive after the view has detached, for example when the
     * screen closed while the request was in flight.
     */
    override fun getProjectListSuccess(projects: List<Project>?, pageInfo: PageInfo?) {
        if(null != getView()){
            (getView() as ApplyRefundContract.View).getProjectListSuccess(projects, pageInfo)
        }
    }

    override fun getProjectListError(errorCode: Int, error: String?) {
        if(null != getView()){
            (getView() as ApplyRefundContract.View).getProjectListError(errorCode, error)
        }
    }

    @Inject
    lateinit var applyRefundService: ApplyRefundServiceImpl<ApplyRefundContract.View>
    /**
     * Same pattern as getProjectList: the view is bound first, then the form is submitted with
     * this presenter as the callback.
     */
    override fun applyRefund(refundForm: RefundForm) {
        applyRefundService.setV(getView() as ApplyRefundContract.View).applyRefund(refundForm, this)
    }

    override fun applyRefundSuccess() {
        if(null != getView()){
            (getView() as ApplyRefundContract.View).applyRefundSuccess()
        }
    }

    override fun applyRefundError(errorCode: Int, error: String?) {
        if(null != getView()){
            (getView() as ApplyRefundContract.View).applyRefundError(errorCode, error)
        }
    }

    @Inject
    lateinit var qiniuUploadService: QiniuUploadServiceImpl<ApplyRefundContract.View>
    /**
     * Results come back through uploadSuccess, uploadProgress or uploadError below.
     */
    override fun upload(qiniuBeans: List<QiniuBean>) {
        qiniuUploadService.setV(getView() as ApplyRefundContract.View).upload(qiniuBeans, this)
    }
    /**
     * Passes the succeeded items, the failed items and the overall flag through unchanged; the
     * presenter itself does not decide what counts as success.
     */
    override fun uploadSuccess(successResults: List<QiniuBean>, errorResults: List<QiniuBean>, uploadSuccess: Boolean) {
        if(null != getView()){
            (getView() as ApplyRefundContract.View).uploadSuccess(successResults, errorResults, uploadSuccess)
        }
    }

    /**
     * Each progress report is relayed on its own and silently dropped once the view is gone.
     */
    override fun uploadProgress(progress: Double) {
        if(null != getView()){
            (getView() as ApplyRefundContract.View).uploadProgress(progress)
        }
    }

    /**
     * Unlike the other error callbacks, errorCode is nullable here and is forwarded as is.
     */
    override fun uploadError(errorCode: Int?, error: String?) {
        if(null != getView()){
            (getView() as ApplyRefundContract.View).uploadError(errorCode, error)
        }
    }

    @Inject
    lateinit var refundTypeService: RefundTypeServiceImpl<ApplyRefundContract.View>
    override fun getRefundType() {
        refundTypeService.setV(getView() as ApplyRefundContract.View).getRefundType(this)
    }

    override fun getRefundTypeSuccess(refundTypes: List<RefundType>?) {
        if(null != getView()){
            (getView() as ApplyRefundContract.View).getRefundTypeSuccess(refundTypes)
        }
    }

    override fun getRefundTypeError(errorCode: Int, error: String?) {
        if(null != getView()){
            (getView() as ApplyRefundContract.View).getRefundTypeError(errorCode, error)
        }
    }

    @Inject
    lateinit var refundReasonService: RefundReasonServiceImpl<ApplyRefundContract.View>
    /**
     * afterTypeId is nullable and forwarded unchanged to the reason service.
     */
    override fun getRefundReason(afterTypeId: Long?) {
        refundReasonService.setV(getView() as ApplyRefundContract.View).getRefundReason(afterTypeId, this)
    }

    override fun getRefundReasonSuccess(refundReasons: List<RefundReason>?) {
        if(null != getView()){
            (getView() as ApplyRefundContract.View).getRefundReasonSuccess(refundReasons)
        }
    }

    /**
     * Like the other error callbacks, this forwards the code and message without retrying or
     * mapping them.
     */
    override fun getRefundReasonError(errorCode: Int, error: String?) {
        if(null != getView()){
            (getView() as ApplyRefundContract.View).getRefundReasonError(errorCode, error)
        }
    }
}
