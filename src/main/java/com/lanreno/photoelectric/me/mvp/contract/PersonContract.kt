/*
 * The contract for loading the current user's info into the person screen, with success and error
 * callbacks.
 */
package com.lanreno.photoelectric.me.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.User

interface PersonContract {
    interface View : BaseContract.IBaseView {
        fun infoSuccess(user: User?)
        fun infoError(errorCode: Int, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun info()
    }
}
