/*
 * Declares a request for app banner items by site code, answered through CallBack with the banner
 * list or an error code and message.
 */
package com.lanreno.common.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.bean.BannerVo

/**
 * 获取APP首页轮播图服务类
 */

interface AppBannersService<V : BaseContract.IBaseView?> {

    fun getAppBanners(siteCode: String?, callBack: CallBack?)

    interface CallBack {

        fun getAppBannersSuccess(bannerVos: List<BannerVo>?)

        fun getAppBannersError(errorCode: Int, error: String?)
    }
}
