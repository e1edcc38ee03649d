/*
 * Retrofit service for feedback that fetches the type list and posts a SuggestionPostForm as the
 * request body. Both calls return RxJava Observables of HttpResult, so no request is sent until
 * one is subscribed to.
 */
package com.lanreno.photoelectric.me.api

import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.suggestion.SuggestionType
import com.lanreno.photoelectric.me.bean.SuggestionPostForm
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

public interface MeServerApi {

    /**
     * 反馈建议保存
     */
    @POST(MeApi.SUGGESTION_API)
    fun suggestion(@Body form: SuggestionPostForm): Observable<HttpResult<Any>>

    /**
     * 反馈建议类型
     */
    @GET(MeApi.SUGGESTION_TYPE_API)
    fun getSuggestionType(): Observable<HttpResult<MutableList<SuggestionType>>>

}
