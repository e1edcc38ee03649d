/*
 * Asks the app server whether an APK update exists and hands the answer to a caller's callback.
 * setV must supply the view first, since the request is composed with
 * RxSchedulers.observableIO2Main using mView. A BaseObserver then routes the result's data or its
 * error code and message to the callback.
 */
package com.lanreno.common.mvp.service.impl

import com.lanreno.common.api.AppServerApi
import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.common.bean.UpdateApk
import com.lanreno.common.mvp.service.CheckUpdateApkService
import javax.inject.Inject

class CheckUpdateApkServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : CheckUpdateApkService<V> {


    lateinit var mView: V

    @Inject
    lateinit var appServerApi: AppServerApi


    /**
     * Returns this so it can be chained straight into checkUpdateApk. Calling checkUpdateApk
     * without it throws on the uninitialized lateinit mView.
     */
    fun setV(v: V): CheckUpdateApkServiceImpl<V> {
        mView = v
        return this
    }

    override fun checkUpdateApk(callBack: CheckUpdateApkService.CallBack?) {
        appServerApi.checkUpdateApk()
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<UpdateApk>> {
                    override fun onSuccess(model: HttpResult<UpdateApk>?, result: String?) {
                        // A null model or null data reaches checkUpdateApkSuccess as null, so the
                        // callback must handle a missing update record.
                        callBack?.checkUpdateApkSuccess(model?.data)
                    }

                    override fun onError(errMsg: String?, errCode: Int, model: HttpResult<UpdateApk>?, result: String?) {
                        callBack?.checkUpdateApkError(errCode, errMsg)
                    }

                    override fun onCompleted() {

                    }
                }))

    }


}
