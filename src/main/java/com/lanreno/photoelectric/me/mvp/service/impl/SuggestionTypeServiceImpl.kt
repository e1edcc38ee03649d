/*
 * Requests the feedback type list from the server API and passes it to a caller-supplied callback.
 * setV must run first because mView is read when the request is composed with
 * RxSchedulers.observableIO2Main; otherwise a null or earlier view is used.
 */
package com.lanreno.photoelectric.me.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.suggestion.SuggestionType
import com.lanreno.photoelectric.me.api.MeServerApi
import com.lanreno.photoelectric.me.mvp.service.SuggestionTypeService

import javax.inject.Inject

class SuggestionTypeServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : SuggestionTypeService<V> {
    private var mView: V? = null

    @Inject
    lateinit var meServerApi: MeServerApi


    fun setV(v: V): SuggestionTypeServiceImpl<V> {
        this.mView = v
        return this
    }

    override fun getSuggestionType(callBack: SuggestionTypeService.CallBack?) {
        // If getSuggestionType returns null, the safe calls skip the subscription and the callback
        // is never invoked.
        meServerApi.getSuggestionType()
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<MutableList<SuggestionType>>> {
                    override fun onSuccess(model: HttpResult<MutableList<SuggestionType>>?, result: String?) {
                        // Forwards model?.data, so a null model or missing data reaches the
                        // callback as null rather than as an empty list.
                        callBack?.getSuggestionTypeSuccess(model?.data)
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<MutableList<SuggestionType>>?, result: String?) {
                        callBack?.getSuggestionTypeError(errorCode, errorMessage)
                    }
                }))
    }
}
