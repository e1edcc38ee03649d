/*
 * Fetches the answer article list from HomeServerApi and hands the outcome to an
 * AnswerListService.CallBack. The caller first sets the view with setV, then calls getAnswerList.
 * The view is passed into the RxSchedulers transformer, and BaseObserver routes each response to
 * the callback.
 */
package com.lanreno.photoelectric.home.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.photoelectric.home.api.HomeServerApi
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.mvp.service.AnswerListService
import javax.inject.Inject

/**
 * 答疑解惑文章
 * @Inject 标注注入
 * */
class AnswerListServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : AnswerListService<V> {

    /**
     * This must be assigned through setV before getAnswerList runs; otherwise reading the lateinit
     * field throws UninitializedPropertyAccessException.
     */
    lateinit var mView: V
    @Inject
    lateinit var homeServerApi: HomeServerApi

    /**
     * This returns the same instance, so the view can be set and a request made in one chained
     * expression.
     */
    fun setV(v: V): AnswerListServiceImpl<V> {
        mView = v
        return this
    }


    override fun getAnswerList(callBack: AnswerListService.CallBack?) {
        val answerList = homeServerApi.getAnswerList()

        // When the API returns null, nothing subscribes and neither callback method fires.
        answerList?.compose(RxSchedulers.observableIO2Main(mView))?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<List<Document>>> {
            override fun onError(errorMessage: String?, errorCode: Int, model: HttpResult<List<Document>>?, result: String?) {
                // Only errorCode and errorMessage reach the callback; the model and the raw result
                // string are dropped.
                callBack?.getAnswerListError(errorCode,errorMessage)
            }

            override fun onCompleted() {
            }

            override fun onSuccess(model: HttpResult<List<Document>>?, result: String?) {
                callBack?.getAnswerListSuccess(model?.data)
            }

        }))
    }
}
