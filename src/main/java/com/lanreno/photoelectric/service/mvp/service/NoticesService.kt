/*
 * Contract for loading a page of notices, which reports back through CallBack with either a list
 * or an error code and message.
 */
package com.lanreno.photoelectric.service.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.service.bean.Notice

interface NoticesService<V : BaseContract.IBaseView> {

    fun getNotices(pageNo: Int?, pageSize: Int?, callBack: CallBack?)

    interface CallBack {
        fun getNoticesSuccess(notice: List<Notice>?)
        fun getNoticesError(errorCode: Int, error: String?)
    }
}
