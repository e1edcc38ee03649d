/*
 * Declares the Retrofit service for project work orders, their flows and after-sales requests,
 * with every call returning an RxJava Observable of HttpResult. Paths come from ProductApi
 * constants. Braced segments are bound through @Path, and paging or status filters go out as
 * @Query parameters. nextFlow alone takes its endpoint at call time.
 */
package com.lanreno.photoelectric.product.api

import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.UserWorkerInfo
import com.lanreno.core.bean.project.Project
import com.lanreno.core.bean.project.ProjectFlow
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.core.bean.refund.Refund
import com.lanreno.core.bean.refund.RefundReason
import com.lanreno.core.bean.refund.RefundType
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.bean.RefundForm
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 工单模块接口
 */
interface ProductServerApi {


    //**********************************************    项目工单模块    ***********************************************************

    /**
     * 获取项目工单
     */
    @GET(ProductApi.PROJECT_LIST_API)
    fun getProjectList(@Query("pageNo") pageNo: Int?, @Query("pageSize") pageSize: Int?, @Query("projectStatus") projectStatus: Int?, @Query("myProjectStatus") myProjectStatus: Int?):
            Observable<HttpResult<List<Project>?>>


    @GET(ProductApi.PROJECT_DETAILS_API)
    fun getProjectDetails(@Path("projectId") projectId : Long?): Observable<HttpResult<Project?>>


    @GET(ProductApi.FLOW_DETAILS_API)
    fun getFlowDetails(@Path("flowId") flowId : Long?): Observable<HttpResult<ProjectFlow?>>

    @GET(ProductApi.FLOW_LIST_API)
    fun getFlowList(@Path("flowId") flowId : Long?): Observable<HttpResult<List<ProjectProgress>?>>

    /**
     * Lists progress records for a single node, returning the same ProjectProgress type that
     * getFlowList returns for a whole flow.
     */
    @GET(ProductApi.LOG_LIST_API)
    fun getFlowLog(@Path("nodeId") nodeId : Long?): Observable<HttpResult<List<ProjectProgress>?>>

    /**
     * Keeps Kotlin from adding wildcard generics to the Java signature that Retrofit reads when
     * choosing a converter.
     */
    @GET(ProductApi.GET_USERS_BY_ROLE_API)
    @JvmSuppressWildcards
    fun getUsersByRole(@Path("roleId") role: String? ): Observable<HttpResult<List<UserWorkerInfo>?>>

    /**
     * The caller supplies the whole path. encoded = true stops Retrofit from escaping its slashes,
     * so a value like app/flow/next/step reaches the server as nested segments.
     */
    @POST("{url}")
    fun nextFlow(@Path("url", encoded = true) url: String, @Body form : FlowNextForm): Observable<HttpResult<Any>>

    /**
     * 售后
     */
    /**
     * 保存售后工单
     */
    @POST(ProductApi.SAVE_REFUND_ORDER_API)
    fun applyRefund(@Body refundForm : RefundForm): Observable<HttpResult<Any>>


    @GET(ProductApi.REFUND_ORDER_DETAILS_API)
    fun getRefundDetails(@Path("projectAfterId") projectAfterId : Long?): Observable<HttpResult<Refund?>>

    @GET(ProductApi.REFUND_TYPE_API)
    fun getRefundType(): Observable<HttpResult<List<RefundType>?>>

    /**
     * Reasons are fetched per afterTypeId, the same id that RefundForm carries.
     */
    @GET(ProductApi.REFUND_REASON_API)
    fun getRefundReason(@Path("afterTypeId")  afterTypeId : Long?): Observable<HttpResult<List<RefundReason>?>>

}
