/*
 * Fetches the banner list for a site code from the app server and passes the outcome to a caller's
 * callback. The caller sets the view with setV first. getAppBanners then runs the request through
 * RxSchedulers.observableIO2Main with that view and subscribes through a BaseObserver. The
 * observer forwards either the result's data or its error code and message.
 */
package com.lanreno.common.mvp.service.impl

import com.lanreno.common.api.AppServerApi
import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.common.bean.BannerVo
import com.lanreno.common.mvp.service.AppBannersService
import javax.inject.Inject

class AppBannersServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : AppBannersService<V> {

    lateinit var mView: V


    @Inject
    lateinit var appServerApi: AppServerApi

    /**
     * Stores the view and returns this for chaining. It must run before getAppBanners, because
     * reading the uninitialized lateinit mView throws.
     */
    fun setV(v: V): AppBannersServiceImpl<V> {
        mView = v
        return this
    }

    override fun getAppBanners(siteCode: String?, callBack: AppBannersService.CallBack?) {
        // If the API returns null, the ?. chain stops here and neither callback method is called.
        appServerApi.getAppBanners(siteCode)?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(
                        BaseObserver(object : ApiCallBack<HttpResult<List<BannerVo>>> {
                            override fun onSuccess(model: HttpResult<List<BannerVo>>?, result: String?) {
                                callBack?.getAppBannersSuccess(model?.data)
                            }

                            override fun onError(errMsg: String?, errCode: Int, model: HttpResult<List<BannerVo>>?, result: String?) {
                                callBack?.getAppBannersError(errCode, errMsg)
                            }

                            override fun onCompleted() {

                            }

                        }))

    }


}
