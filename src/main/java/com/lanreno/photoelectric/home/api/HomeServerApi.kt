/*
 * Declares the Retrofit GET endpoints for home data, power stations, warning monitoring and the
 * resource repository. Each endpoint returns an RxJava Observable of an HttpResult wrapping a bean
 * type. Paths come from the HomeApi constants, and all parameters are sent as query strings.
 * Callers get an implementation from a Retrofit instance and subscribe to run the request.
 */
package com.lanreno.photoelectric.home.api

import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.home.api.HomeApi.ANSWER_LIST_API
import com.lanreno.photoelectric.home.api.HomeApi.DEPOT_DETAILS_API
import com.lanreno.photoelectric.home.api.HomeApi.DEPOT_LIST_API
import com.lanreno.photoelectric.home.api.HomeApi.DOCUMENT_LIST_API
import com.lanreno.photoelectric.home.api.HomeApi.HOME_DATA_API
import com.lanreno.photoelectric.home.api.HomeApi.MONITOR_COUNT_API
import com.lanreno.photoelectric.home.api.HomeApi.MONITOR_DETAILS_API
import com.lanreno.photoelectric.home.api.HomeApi.MONITOR_LIST_API
import com.lanreno.photoelectric.home.api.HomeApi.MONITOR_PROGRESS_LIST_API
import com.lanreno.photoelectric.home.api.HomeApi.VIDEO_LIST_API
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.bean.HomeData
import com.lanreno.photoelectric.home.bean.Monitor
import com.lanreno.photoelectric.home.bean.MonitorProgress
import com.lanreno.photoelectric.home.bean.Station

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface HomeServerApi {

    /* 主页 */

    @GET(HOME_DATA_API)
    fun getHomeData(): Observable<HttpResult<HomeData>>

    /* 发电站 */

    @GET(DEPOT_LIST_API)
    fun getDepotList(): Observable<HttpResult<List<Station>>>

    /**
     * Retrofit omits a query parameter whose value is null, so a null stationId sends station/info
     * with no stationId at all.
     */
    @GET(DEPOT_DETAILS_API)
    fun getDepotDetails(@Query("stationId") stationId: Long?): Observable<HttpResult<Station>>

    /* 监控中心 */

    @GET(MONITOR_COUNT_API)
    fun getMonitorCount(@Query("stationId") stationId: Long?): Observable<HttpResult<HomeData>>

    /**
     * Each argument becomes its own query parameter; for example, pageNo=2 and pageSize=10 add
     * &pageNo=2&pageSize=10, and any null argument is left out.
     */
    @GET(MONITOR_LIST_API)
    fun getMonitorList(@Query("stationId") stationId: Long?,
                       @Query("warnType") warnType: Int?,
                       @Query("pageNo") pageNo: Int?,
                       @Query("pageSize") pageSize: Int?): Observable<HttpResult<List<Monitor>>>

    @GET(MONITOR_DETAILS_API)
    fun getMonitorDetails(@Query("stationWarnId") stationWarnId: Long?): Observable<HttpResult<Monitor>>

    @GET(MONITOR_PROGRESS_LIST_API)
    fun getMonitorProgress(@Query("stationWarnId") stationWarnId: Long?): Observable<HttpResult<List<MonitorProgress>>>

    /* 资源库 */

    @GET(DOCUMENT_LIST_API)
    fun getDocumentList(): Observable<HttpResult<List<Document>>>

    /**
     * Video and answer lists reuse the Document bean, so they arrive grouped by groupName in the
     * same shape as the document list.
     */
    @GET(VIDEO_LIST_API)
    fun getVideoList(): Observable<HttpResult<List<Document>>>


    @GET(ANSWER_LIST_API)
    fun getAnswerList():Observable<HttpResult<List<Document>>>
}
