/*
 * Presenter that fetches a page of notices by giving the injected service its current view and
 * passing itself as the callback, then forwards success or error to the view only while one is
 * still attached.
 */
package com.lanreno.photoelectric.service.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.photoelectric.service.bean.Notice
import com.lanreno.photoelectric.service.mvp.contract.ServiceContract
import com.lanreno.photoelectric.service.mvp.service.NoticesService
import com.lanreno.photoelectric.service.mvp.service.impl.NoticesServiceImpl
import javax.inject.Inject

class ServicePresenter : BasePresenter<ServiceContract.View>, ServiceContract.Presenter<ServiceContract.View>,NoticesService.CallBack {

    @Inject
    lateinit var noticesService: NoticesServiceImpl<ServiceContract.View>

    @Inject
    constructor() {}

    override fun getNotices(pageNo: Int?, pageSize: Int?) {
        // Needs an attached view because view!! throws when none is set, and setV runs first
        // because the service uses that view when it builds the request.
        noticesService.setV(view!!).getNotices(pageNo, pageSize, this)
    }

    override fun getNoticesSuccess(notice: List<Notice>?) {
        if (view != null) {
            view!!.getNoticesSuccess(notice)
        }
    }

    override fun getNoticesError(errorCode: Int, error: String?) {
        if (view != null) {
            view!!.getNoticesError(errorCode, error)
        }
    }
}
