package com.lanreno.core.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.LanrenoConfig

/**
 * Contract for the splash screen, which only loads a config entry by key.
 */
interface SplashContract {
    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        /**
         * The outcome comes back through getLanrenoConfigSuccess or getLanrenoConfigError.
         */
        fun getLanrenoConfig(configKey: String?)
    }

    interface View : BaseContract.IBaseView {
        fun getLanrenoConfigSuccess(lanrenoConfig: LanrenoConfig?)
        fun getLanrenoConfigError(errorCode: Int, error: String?)
    }
}
