/*
 * Looks up the phone number bound to an account. getBindTel puts the account into a parameter map
 * and calls CoreServerApi.getBindTel. It composes the result with the transformer RxSchedulers
 * builds from mView, then subscribes a BaseObserver whose ApiCallBack passes either the string
 * data or the error code and message to the caller's callback. setV must run before getBindTel,
 * since mView is lateinit.
 */
package com.lanreno.core.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.api.CoreServerApi
import com.lanreno.core.mvp.service.BindTelService

import java.util.HashMap

import javax.inject.Inject

class BindTelServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : BindTelService<V> {

    @Inject
    lateinit var coreServerApi: CoreServerApi

    lateinit var mView: V

    fun setV(v: V): BindTelServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun getBindTel(account: String?, callBack: BindTelService.CallBack?) {
        val params: MutableMap<String, String?> = HashMap()
        // HashMap accepts null values, so a null account stays in the map under the key account
        // rather than being dropped.
        params["account"] = account
        // If getBindTel returns null, the safe calls skip subscribing and neither callback method
        // runs.
        coreServerApi.getBindTel(params)?.compose(RxSchedulers.observableIO2Main(mView))?.subscribe(
            BaseObserver(object : ApiCallBack<HttpResult<String>> {
                override fun onSuccess(
                    model: HttpResult<String>?,
                    result: String?
                ) {
                    callBack?.getBindTelSuccess(model?.data)
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<String>?,
                    result: String?
                ) {
                    callBack?.getBindTelError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }

            })
        )
    }
}
