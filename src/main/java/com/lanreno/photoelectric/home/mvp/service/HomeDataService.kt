/*
 * Declares how to request the home page data; the outcome comes back through CallBack as a
 * HomeData or an error code and message.
 */
package com.lanreno.photoelectric.home.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.home.bean.HomeData

/**
 * 首页数据
 * */
interface HomeDataService<in V : BaseContract.IBaseView> {

    fun getHomeData(callBack: CallBack?)


    interface CallBack {
        fun getHomeDataSuccess(homeData: HomeData?)
        fun getHomeDataError(errorCode: Int, error: String?)
    }
}
