/*
 * Declares the Retrofit GET request that loads one page of notices, emitted as an RxJava
 * Observable of the wrapped list.
 */
package com.lanreno.photoelectric.service.api

import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.service.bean.Notice
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ServiceServerApi {

    /**
     * Retrofit leaves a null page argument out of the query string.
     */
    @GET(ServiceApi.NOTICES_LIST_API)
    fun getNotices(
        @Query("pageNo") pageNo: Int?,
        @Query("pageSize") pageSize: Int?
    ):
            Observable<HttpResult<List<Notice>>>
}
