/*
 * Relays two requests from the select-users screen to injected services and routes their results
 * back to the attached view. getUsersByRole and nextFlow each pass the current view to a service
 * through setV, then pass the presenter itself as the callback. The callback methods forward
 * success or error to the view only while one is attached. A view must be attached before either
 * request, because casting a null view to the non-null view type throws.
 */
package com.lanreno.photoelectric.product.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.core.bean.UserWorkerInfo
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.mvp.contract.SelectUsersContract
import com.lanreno.photoelectric.product.mvp.service.NextFlowService
import com.lanreno.photoelectric.product.mvp.service.UserListService
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl
import com.lanreno.photoelectric.product.mvp.service.impl.UserListServiceImpl

import javax.inject.Inject

class SelectUsersPresenter @Inject constructor() :
    BasePresenter<SelectUsersContract.View>(),
    SelectUsersContract.Presenter<SelectUsersContract.View>,
    UserListService.CallBack,
    NextFlowService.CallBack {
    @Inject
    lateinit var userListService: UserListServiceImpl<SelectUsersContract.View>

    @Inject
    lateinit var nextFlowService: NextFlowServiceImpl<SelectUsersContract.View>

    override fun getUsersByRole(role: String?) {
        // Hands the view to the service first, then passes this presenter as the callback, so the
        // result comes back through getUsersByRoleSuccess or getUsersByRoleError.
        userListService.setV(view as SelectUsersContract.View).getUsersByRole(role, this)
    }

    override fun getUsersByRoleSuccess(users: List<UserWorkerInfo>?) {
        // The result arrives asynchronously, so the view may already be detached; in that case the
        // result is dropped.
        if (view != null) {
            (view as SelectUsersContract.View).getUsersByRoleSuccess(users)
        }
    }

    override fun getUsersByRoleError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as SelectUsersContract.View).getUsersByRoleError(errorCode,error)
        }
    }

    override fun nextFlow(url: String?, form: FlowNextForm) {
        // Uses the same order as getUsersByRole: bind the view, then send the request with this
        // presenter as the callback.
        nextFlowService.setV(view as SelectUsersContract.View).nextFlow(url,form,this)
    }

    override fun nextFlowSuccess() {
        if (view!=null){
            (view as SelectUsersContract.View).nextFlowSuccess()
        }
    }

    override fun nextFlowError(errorCode: Int, error: String?) {
        if (view!=null){
            (view as SelectUsersContract.View).nextFlowError(errorCode,error)

        }
    }


}
