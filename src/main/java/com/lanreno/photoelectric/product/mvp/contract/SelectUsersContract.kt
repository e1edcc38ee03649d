/*
 * Declares a user-picker contract: the presenter fetches users for a role and advances the flow
 * with a FlowNextForm, and the view gets a success or error callback for each.
 */
package com.lanreno.photoelectric.product.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.UserWorkerInfo
import com.lanreno.photoelectric.product.bean.FlowNextForm

interface SelectUsersContract {
    interface View : BaseContract.IBaseView {
        fun getUsersByRoleSuccess(users: List<UserWorkerInfo>?)
        fun getUsersByRoleError(errorCode: Int, error: String?)
        fun nextFlowSuccess()
        fun nextFlowError(errorCode: Int, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        fun getUsersByRole(role: String?)
        fun nextFlow(url: String?, form: FlowNextForm)
    }
}
