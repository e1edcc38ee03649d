/*
 * Declares the Retrofit endpoints for products, business intentions and cases. Each one returns an
 * RxJava Observable of an HttpResult wrapper and takes its path from AskApi.
 */
package com.lanreno.photoelectric.ask.api

import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.example.Example
import com.lanreno.core.bean.product.Product
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.ask.bean.form.IntentionForm
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AskServerApi {


    /**
     * Retrofit leaves null query arguments out of the request, so callers can pass null to skip
     * paging or a status filter.
     */
    @GET(AskApi.PRODUCT_LIST_API)
    fun getProductList(@Query("pageNo") pageNo: Int?,
                       @Query("pageSize") pageSize: Int?,
                       @Query("productStatus") productStatus: Int?,
                       @Query("recommendStatus") recommendStatus: Int?): Observable<HttpResult<List<Product>>>


    /**
     * A null productId makes Retrofit throw when the request is built, because path values may not
     * be null.
     */
    @GET(AskApi.PRODUCT_DETAILS_API)
    fun getProductDetails(@Path("productId") productId: Long?): Observable<HttpResult<Product>>


    /**
     * Retrofit's converter serializes the form as the request body.
     */
    @POST(AskApi.POST_INTENTION_API)
    fun postIntention(@Body form: IntentionForm): Observable<HttpResult<Any>>


    /**
     * The intention details are decoded as a Project.
     */
    @GET(AskApi.INTENTION_DETAILS_API)
    fun getIntentionDetails(@Path("intentionId") intentionId: Long?): Observable<HttpResult<Project>>

    /**
     * Unlike the product list, this endpoint declares its data payload as nullable.
     */
    @GET(AskApi.EXAMPLE_LIST_API)
    fun getExampleList(@Query("pageNo") pageNo: Int?,
                       @Query("pageSize") pageSize: Int?,
                       @Query("caseStatus") caseStatus: Int?,
                       @Query("recommendStatus") recommendStatus: Int?): Observable<HttpResult<List<Example>?>>

    @GET(AskApi.EXAMPLE_DETAILS_API)
    fun getExampleDetails(@Path("caseId") caseId: Long?): Observable<HttpResult<Example>>

}
