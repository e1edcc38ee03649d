/*
 * One request whose success callback delivers videos as a nullable list of Document items, with an
 * error callback giving an integer code and a nullable message.
 */
package com.lanreno.photoelectric.home.mvp.contract

import com.lanreno.common.base.mvp.BaseContract.IBasePresenter
import com.lanreno.common.base.mvp.BaseContract.IBaseView
import com.lanreno.photoelectric.home.bean.Document

interface VideoContract {

    interface View : IBaseView {
        fun getVideoListSuccess(documents: List<Document>?)

        fun getVideoListError(errorCode: Int, error: String?)
    }

    interface Presenter<V : IBaseView> : IBasePresenter<V> {
        fun getVideoList()
    }
}
