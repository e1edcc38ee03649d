/*
 * Fetches the current user. info calls CoreServerApi.info and composes it with the transformer
 * built from mView. On success it hands the User to CommonAction.insertUserData and then to the
 * callback; errors go only to infoError and nothing is stored. setV must come before info, because
 * mView is lateinit.
 */
package com.lanreno.core.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.action.CommonAction
import com.lanreno.core.api.CoreServerApi
import com.lanreno.core.bean.User
import com.lanreno.core.mvp.service.InfoService

import javax.inject.Inject

class InfoServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : InfoService<V> {

    @Inject
    lateinit var coreServerApi: CoreServerApi

    lateinit var mView: V

    fun setV(v: V): InfoServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun info(callBack: InfoService.CallBack?) {
        coreServerApi.info()?.compose(RxSchedulers.observableIO2Main(mView))
            ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<User?>> {
                override fun onSuccess(model: HttpResult<User?>?, result: String?) {
                    // Runs before infoSuccess, so the insert call has already returned when the
                    // callback sees the user; a null data value reaches both as null.
                    CommonAction.insertUserData(model?.data)
                    callBack?.infoSuccess(model?.data)
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: Int,
                    model: HttpResult<User?>?,
                    result: String?
                ) {
                    callBack?.infoError(errorCode, errorMessage)
                }

                override fun onCompleted() {

                }

            }))
    }
}
