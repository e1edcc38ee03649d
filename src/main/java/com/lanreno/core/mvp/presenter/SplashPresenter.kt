/*
 * Presenter for the splash screen that asks the injected config service for a config entry by key
 * and passes the outcome to the view. getLanrenoConfig binds the current view through setV and
 * registers the presenter as the callback. The success and error callbacks forward to the view
 * only while it is non-null.
 */
package com.lanreno.core.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.core.bean.LanrenoConfig
import com.lanreno.core.mvp.contract.SplashContract
import com.lanreno.core.mvp.service.LanrenoConfigService
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl
import javax.inject.Inject

class SplashPresenter @Inject constructor(): BasePresenter<SplashContract.View>(), SplashContract.Presenter<SplashContract.View>, LanrenoConfigService.CallBack {

    @Inject
    lateinit var lanrenoConfigService : LanrenoConfigServiceImpl<SplashContract.View>

    override fun getLanrenoConfig(configKey: String?) {
        lanrenoConfigService.setV(view as SplashContract.View).getLanrenoConfig(configKey, this)
    }

    override fun getLanrenoConfigSuccess(lanrenoConfig: LanrenoConfig?) {
        if (view != null) {
            (view as SplashContract.View).getLanrenoConfigSuccess(lanrenoConfig)
        }
    }

    override fun getLanrenoConfigError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as SplashContract.View).getLanrenoConfigError(errorCode, error)
        }
    }

}
