package com.lanreno.common.api

import com.lanreno.common.base.response.HttpResult
import com.lanreno.common.bean.BannerVo
import com.lanreno.common.bean.PayParam
import com.lanreno.common.bean.UpdateApk

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * App Server 的接口
 */
interface AppServerApi {

    /**
     * 获取Banner
     *@param siteCode 站点(app 站点)
     */
    @GET(Api.GET_BANNER_IMG_PATH_API)
    fun getAppBanners(@Query("siteCode") siteCode: String?): Observable<HttpResult<List<BannerVo>>>

    /**
     * 获取七牛token
     */
    @GET(Api.GET_QINIU_TOKEN_NEW_API)
    fun getQiniuToken(): Observable<HttpResult<String>>

    /**
     * 获取服务器最新安装包版本信息
     */
    @POST(Api.GET_VERSION_INFO_NEW_API)
    fun checkUpdateApk(): Observable<HttpResult<UpdateApk>>

    /**
     * 获取支付信息
     */
    @POST(Api.CREATE_PAY_ORDER_INFO_API)
    fun sendPay(
        @Query("paymentType") paymentType: Int,
        @Query("paymentSource") paymentSource: Int,
        @Query("orderCode") orderCode: String,
        @Query("orderPayType") orderPayType: Int,
        @Query("openId") openId: String
    ): Observable<HttpResult<PayParam>>

    /**
     * 验证码
     * mobile:手机号
     * templateCode:模板(register:注册 login:忘记密码)
     */
    @POST(Api.SEND_SMS_API)
    fun sendSms(@Body params: Map<String, String?>): Observable<HttpResult<Any>>

    /**
     * 列表共用
     * url 地址
     * 参数
     */
    @GET("{url}")
    fun refreshList(
        @Path("url", encoded = true) url: String,
        @QueryMap params: Map<String, String>
    ): Observable<ResponseBody>

    /**
     * 列表共用
     * url 地址
     * 参数
     */
    @POST("{url}")
    fun refreshListPost(
        @Path("url", encoded = true) url: String,
        @QueryMap params: Map<String, String>
    ): Observable<ResponseBody>

    /**
     * 列表共用  请求体 的地址用这个
     * url 地址
     * 参数
     */
    @POST("{url}")
    fun refreshListPostBody(
        @Path("url", encoded = true) url: String,
        @Body params: Map<String, String>
    ): Observable<ResponseBody>
}
