/*
 * Sends a feedback form to the server API and reports the outcome to a caller-supplied callback.
 * setV stores the view that is passed to RxSchedulers.observableIO2Main when the request is built,
 * so it must be called before suggestion.
 */
package com.lanreno.photoelectric.me.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.me.api.MeServerApi
import com.lanreno.photoelectric.me.bean.SuggestionPostForm
import com.lanreno.photoelectric.me.mvp.service.SuggestionService

import javax.inject.Inject

class SuggestionServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : SuggestionService<V> {
    private var mView: V? = null

    @Inject
    lateinit var meServerApi: MeServerApi


    fun setV(v: V): SuggestionServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun suggestion(feedbackType: Int?, content: String?, imgs: MutableList<String>?, callBack: SuggestionService.CallBack?) {
        // Empty or null imgs become null in the form, so [] becomes null while ["a.jpg"] passes
        // through. If the API returns null, the safe calls skip subscribing and no callback fires.
        meServerApi.suggestion(SuggestionPostForm(feedbackType, content, if (imgs.isNullOrEmpty()) null else imgs))
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<Any>> {
                    // The response body is ignored; any success is reported without data.
                    override fun onSuccess(model: HttpResult<Any>?, result: String?) {
                        callBack?.suggestionSuccess()
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<Any>?, result: String?) {
                        callBack?.suggestionError(errorCode, errorMessage)
                    }
                }))
    }
}
