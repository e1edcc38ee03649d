/*
 * The presenter for logging out from the settings screen. It passes the attached view to the
 * injected LogoutServiceImpl and registers itself as the callback. It relays success or error to
 * the view only while one is attached.
 */
package com.lanreno.photoelectric.me.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.core.mvp.service.LogoutService
import com.lanreno.core.mvp.service.impl.LogoutServiceImpl
import com.lanreno.photoelectric.me.mvp.contract.SettingContract
import javax.inject.Inject

class SettingPresenter
@Inject constructor() : BasePresenter<SettingContract.View>(), SettingContract.Presenter<SettingContract.View>,
    LogoutService.CallBack {
    @Inject
    lateinit var logoutService: LogoutServiceImpl<SettingContract.View>

    // Call this only with an attached view. Otherwise, the non-null cast throws before logout
    // starts.
    override fun logout() {
        logoutService.setV(view as SettingContract.View)
            .logout(this)
    }

    override fun logoutSuccess() {
        // If the view is gone, the outcome is silently ignored.
        if (view != null) {
            (view as SettingContract.View).logoutSuccess()
        }
    }

    override fun logoutError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as SettingContract.View).logoutError(errorCode, error)
        }
    }
}
