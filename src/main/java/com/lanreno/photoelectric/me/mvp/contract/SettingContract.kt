/*
 * The contract for the settings screen's logout action, reporting success or an error code and
 * message.
 */
package com.lanreno.photoelectric.me.mvp.contract

import com.lanreno.common.base.mvp.BaseContract

interface SettingContract {
    interface View : BaseContract.IBaseView {
        fun logoutSuccess()
        fun logoutError(errorCode: Int, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun logout()
    }
}
