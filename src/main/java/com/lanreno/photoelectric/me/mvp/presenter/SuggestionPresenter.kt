/*
 * Drives the feedback screen by fetching feedback types, uploading images and submitting feedback.
 * Each request hands a service the current view and passes this presenter as the callback. The
 * service's result is then relayed back to the view. Each request method calls setV first, so the
 * service holds the view before the call runs. Each callback forwards its arguments unchanged, but
 * only while view is non-null, so a result that arrives while view is null is dropped.
 */
package com.lanreno.photoelectric.me.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.bean.QiniuBean
import com.lanreno.common.mvp.service.QiniuUploadService
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl
import com.lanreno.core.bean.suggestion.SuggestionType
import com.lanreno.photoelectric.me.mvp.contract.SuggestionContract
import com.lanreno.photoelectric.me.mvp.service.SuggestionService
import com.lanreno.photoelectric.me.mvp.service.SuggestionTypeService
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionServiceImpl
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionTypeServiceImpl

import javax.inject.Inject

/**
 * Implements all three service callback interfaces, which is why each request passes this as the
 * callBack argument.
 */
class SuggestionPresenter @Inject constructor() : BasePresenter<SuggestionContract.View>(),
    SuggestionContract.Presenter<SuggestionContract.View>,
    SuggestionTypeService.CallBack,
    SuggestionService.CallBack,
    QiniuUploadService.CallBack {

    @Inject
    lateinit var suggestionService: SuggestionServiceImpl<SuggestionContract.View>

    @Inject
    lateinit var suggestionTypeService: SuggestionTypeServiceImpl<SuggestionContract.View>

    @Inject
    lateinit var qiniuUploadService: QiniuUploadServiceImpl<SuggestionContract.View>

    /**
     * Casts view without a null check, so it expects a view to be attached when called, unlike the
     * guarded callbacks below.
     */
    override fun getSuggestionType() {
        suggestionTypeService.setV(view as SuggestionContract.View).getSuggestionType(this)
    }

    override fun getSuggestionTypeSuccess(suggestionTypes: MutableList<SuggestionType>?) {
        if (view != null) {
            (view as SuggestionContract.View).getSuggestionTypeSuccess(suggestionTypes)
        }
    }

    override fun getSuggestionTypeError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as SuggestionContract.View).getSuggestionTypeError(errorCode, error)
        }
    }

    override fun upload(qiniuBeans: MutableList<QiniuBean>) {
        qiniuUploadService.setV(view as SuggestionContract.View).upload(qiniuBeans, this)
    }

    /**
     * The two lists and the flag come from the upload service as they are; this method neither
     * merges nor checks them.
     */
    override fun uploadSuccess(successResults: List<QiniuBean>, errorResults: List<QiniuBean>, uploadSuccess: Boolean) {
        if (view != null) {
            (view as SuggestionContract.View).uploadSuccess(successResults, errorResults, uploadSuccess)
        }
    }

    override fun uploadProgress(progress: Double) {
        if (view != null) {
            (view as SuggestionContract.View).uploadProgress(progress)
        }
    }

    override fun uploadError(errorCode: Int?, error: String?) {
        if (view != null) {
            (view as SuggestionContract.View).uploadError(errorCode, error)

        }
    }

    /**
     * content and imgs are non-null here even though the service accepts nulls; the service sends
     * an empty imgs as null.
     */
    override fun suggestion(feedbackType: Int?, content: String, imgs: MutableList<String>) {
        suggestionService.setV(view as SuggestionContract.View).suggestion(feedbackType, content, imgs, this)
    }

    override fun suggestionSuccess() {
        if (view != null) {
            (view as SuggestionContract.View).suggestionSuccess()
        }
    }

    override fun suggestionError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as SuggestionContract.View).suggestionError(errorCode, error)
        }
    }
}
