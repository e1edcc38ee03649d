package com.lanreno.core.api

import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.LanrenoConfig
import com.lanreno.core.bean.LoginInfo
import com.lanreno.core.bean.User

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 常用接口描述
 **/
interface CoreServerApi {

    /**
     * 登录接口
     *
     * @param params
     */
    @POST("login")
    fun login(
        @Body params: Map<String, String?>
    ): Observable<HttpResult<LoginInfo?>>

    /**
     * 提交自定义表单接口
     *
     * @param url
     * @param params
     */
    @POST("{url}")
    fun formSubmit(
        @Path(value = "url", encoded = true) url: String,
        @Body params: Map<String, String>
    ): Observable<HttpResult<Any>>

    /**
     * 忘记密码
     */
    @POST("appmain/logout")
    fun forgetPassword(
        @Query("phone") accessToken: String?,
        @Query("smsCode") smsCode: String?,
        @Query("newPassword") newPassword: String?
    ): Observable<HttpResult<Any>>

    /**
     * 根据配置参数，获取内容详情接口
     *
     * @param configKey
     */
    @GET("https://openapi.example/api-app/common/config/{configKey}")
    fun getLanrenoConfig(@Path("configKey") configKey: String?): Observable<HttpResult<LanrenoConfig?>>

    /**
     * 获取用户信息接口
     */
    @GET("info")
    fun info(): Observable<HttpResult<User?>>

    /**
     * 退出登录接口，格式：logout
     */
    @POST("logout")
    fun logout(): Observable<HttpResult<Any>>

    /**
     * 获取用户绑定手机号接口
     *
     * @param params 接口参数
     * @return 返回Observable类型
     */
    @POST("common/account/phone")
    fun getBindTel(@Body params: Map<String, String?>): Observable<HttpResult<String>>

}
