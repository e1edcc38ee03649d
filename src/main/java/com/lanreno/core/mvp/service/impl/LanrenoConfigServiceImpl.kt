/*
 * Fetches one configuration entry by key. getLanrenoConfig passes configKey to
 * CoreServerApi.getLanrenoConfig, composes the Observable with the transformer RxSchedulers builds
 * from mView, and subscribes a BaseObserver. Its ApiCallBack hands the LanrenoConfig, possibly
 * null, to getLanrenoConfigSuccess, or the code and message to getLanrenoConfigError. Between
 * calls the instance holds nothing but the injected API and the view.
 */
package com.lanreno.core.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.api.CoreServerApi
import com.lanreno.core.bean.LanrenoConfig
import com.lanreno.core.mvp.service.LanrenoConfigService

import javax.inject.Inject

class LanrenoConfigServiceImpl<V : BaseContract.IBaseView> @Inject constructor() :
    LanrenoConfigService<V> {

    /**
     * Field-injected after construction; an instance built by calling the no-argument constructor
     * directly leaves this unset, and getLanrenoConfig would then throw.
     */
    @Inject
    lateinit var coreServerApi: CoreServerApi

    lateinit var mView: V

    /**
     * Required before getLanrenoConfig, because reading the unset lateinit mView throws
     * UninitializedPropertyAccessException. Returns this for chaining.
     */
    fun setV(v: V): LanrenoConfigServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun getLanrenoConfig(configKey: String?, callBack: LanrenoConfigService.CallBack?) {
        // configKey is passed through unchecked, null included; if the API returns null, nothing
        // is subscribed and neither callback fires.
        coreServerApi.getLanrenoConfig(configKey)?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<LanrenoConfig?>> {
                override fun onSuccess(
                    model: HttpResult<LanrenoConfig?>?,
                    result: String?
                ) {
                    callBack?.getLanrenoConfigSuccess(model?.data)
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<LanrenoConfig?>?,
                    result: String?
                ) {
                    callBack?.getLanrenoConfigError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }

            }))
    }
}
