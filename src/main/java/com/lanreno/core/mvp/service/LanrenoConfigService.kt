/*
 * Fetches a LanrenoConfig by key and delivers it, or an error code and message, through CallBack;
 * MainPresenter and SplashPresenter implement this CallBack and pass both outcomes on to their
 * views.
 */
package com.lanreno.core.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.LanrenoConfig

interface LanrenoConfigService<in V : BaseContract.IBaseView> {

    fun getLanrenoConfig(configKey : String?, callBack : CallBack?)

    interface CallBack {
        fun getLanrenoConfigSuccess(lanrenoConfig : LanrenoConfig?)
        fun getLanrenoConfigError(errorCode : Int, error : String?)
    }

}
