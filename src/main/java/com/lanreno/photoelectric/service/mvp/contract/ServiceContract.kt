/*
 * MVP contract for the notices screen: the presenter's getNotices requests a page, and the view
 * receives either the list or an error code with its message.
 */
package com.lanreno.photoelectric.service.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.service.bean.Notice

interface ServiceContract {
    interface View: BaseContract.IBaseView {
        fun getNoticesSuccess(list: List<Notice>?)
        fun getNoticesError(code: Int, message: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun getNotices(pageNo: Int?, pageSize: Int?)
    }
}
