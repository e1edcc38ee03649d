/*
 * Builds paged list requests and sends them through AppServerApi by GET, form POST or body POST.
 * The reply is parsed into a LoadMoreWrapper state plus a row list, and both go to a CallBack.
 * Each request adds pageNo and pageSize to the caller's params, and the user number when asked.
 * Refresh methods always ask for page 1, and load-more methods ask for the page the caller passes.
 * refreshSuccess and loadMoreSuccess read the shared callBack field, so each success handler must
 * write its own callBack there before calling them.
 */
package com.lanreno.common.mvp.service.impl

import com.lanreno.common.api.AppServerApi
import com.lanreno.common.base.Constants
import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.mvp.adapter.recyclerview.wrapper.LoadMoreWrapper
import com.lanreno.common.mvp.service.RefreshRecycleService
import com.lanreno.common.utils.GsonUtils
import com.lanreno.common.utils.SPUtils
import com.lanreno.common.utils.StringUtils

import javax.inject.Inject

import okhttp3.ResponseBody

/**
 * Loads paged lists over GET, form POST or body POST, and reports paging state and rows through a
 * CallBack. Each answer goes to the CallBack of the call that asked for it.
 */
class RefreshRecycleServiceImpl<T : Any,V:BaseContract.IBaseView> @Inject constructor(): RefreshRecycleService<T> {

    /**
     * Stays null until setV is called, and in that case null is what each request passes to
     * RxSchedulers.observableIO2Main.
     */
    private var mView: V? = null

    /**
     * Returns this so the call can be chained right after the instance is created or injected.
     */
    fun setV(v: V): RefreshRecycleServiceImpl<T,V> {
        this.mView = v
        return this
    }

    @Inject
    lateinit var appServerApi : AppServerApi

    /**
     * Each request overwrites this field, and its success handler sets it back to that call's
     * callBack before the field is read. Request errors use the callBack passed to that call.
     */
    var callBack: RefreshRecycleService.CallBack<T>? = null

    // Copies the caller's params and adds paging info (and the user number when requested)
    private fun getParams(params: Map<String, String>?, pageNo: Int, loginInfo: Boolean): Map<String, String> {
        // Starts empty so a null params still yields a map; for example, params {"type":"1"},
        // pageNo 3 and loginInfo false give {"type":"1", "pageSize":PAGE_ROWS, "pageNo":"3"}.
        var paramsChange: MutableMap<String, String> = HashMap<String, String>()

        if(params!=null) {
            // toMutableMap builds a new map, so the caller's params are never changed by the keys
            // added below.
            paramsChange = params.toMutableMap()
        }
        if (loginInfo) {
            val userNo = SPUtils.getString("userNo")
            // A blank stored user number adds nothing, so any userNo the caller put in params is
            // kept as it was.
            if (!StringUtils.isBlank(userNo)) {
                paramsChange["userNo"] = userNo
            }
        }
        // A pageSize given by the caller wins; the default row count is used only when the key is
        // absent.
        if (!paramsChange.containsKey("pageSize"))
            paramsChange["pageSize"] = Constants.Page.PAGE_ROWS.toString()

        // Always overwritten, so a pageNo in the caller's params has no effect.
        paramsChange["pageNo"] = pageNo.toString()
        return paramsChange
    }

    override fun refreshList(cls: Class<T>, url: String, params: Map<String, String>?,
                             loginInfo: Boolean, callBack: RefreshRecycleService.CallBack<T>?) {
        this.callBack = callBack
        val paramsChange = getParams(params, 1, loginInfo)
        // Integer.parseInt throws NumberFormatException here if the caller passed a non-numeric
        // pageSize, and that happens before any request is sent.
        val rows = paramsChange["pageSize"]?.let { Integer.parseInt(it) }
        // If the API returns null, the safe-call chain stops and neither callback method is ever
        // called.
        appServerApi.refreshList(url, paramsChange)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver<ResponseBody>(object : ApiCallBack<ResponseBody> {
                    override fun onSuccess(model: ResponseBody?, result: String?) {
                        // Another request may have replaced the shared field while this one was in
                        // flight, so it is written again before refreshSuccess reads it.
                        this@RefreshRecycleServiceImpl.callBack = callBack
                        refreshSuccess(cls, result, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        if(callBack!=null)
                            // A refresh error only reports the message and code; unlike load-more
                            // errors, no finish state is sent.
                            callBack.refreshError(errorMessage, errorCode)
                    }

                    override fun onCompleted() {

                    }
                }))
    }

    override fun loadMore(cls: Class<T>, url: String, params: Map<String, String>?, page: Int, loginInfo: Boolean,
                          callBack: RefreshRecycleService.CallBack<T>?) {
        this.callBack = callBack
        val paramsChange = getParams(params, page, loginInfo)
        // The same GET endpoint as refreshList is used; only the pageNo taken from page differs.
        val rows = paramsChange["pageSize"]?.let { Integer.parseInt(it) }
        appServerApi.refreshList(url, paramsChange)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver<ResponseBody>(object : ApiCallBack<ResponseBody> {
                    override fun onSuccess(model: ResponseBody?, result: String?) {
                        this@RefreshRecycleServiceImpl.callBack = callBack
                        loadMoreSuccess(cls, result, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        if(callBack!=null) {
                            callBack.loadMoreError(errorMessage, errorCode)
                            // The fail state follows the error so the load-more footer can leave
                            // its loading state.
                            callBack.loadMoreFinish(LoadMoreWrapper.State.fail)
                        }
                    }

                    override fun onCompleted() {

                    }
                }))

    }

    override fun refreshListPost(cls: Class<T>, url: String, params: Map<String, String>?, loginInfo: Boolean,
                                 callBack: RefreshRecycleService.CallBack<T>?) {

        this.callBack = callBack
        val paramsChange = getParams(params, 1, loginInfo)
        val rows = paramsChange["pageSize"]?.let { Integer.parseInt(it) }
        // Same flow as refreshList, but the params go through the form POST endpoint.
        appServerApi.refreshListPost(url, paramsChange)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver<ResponseBody>(object : ApiCallBack<ResponseBody> {
                    override fun onSuccess(result: ResponseBody?, resultStr: String?) {
                        this@RefreshRecycleServiceImpl.callBack = callBack
                        refreshSuccess(cls, resultStr, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        if(callBack!=null)
                            callBack.refreshError(errorMessage, errorCode)
                    }

                    override fun onCompleted() {

                    }
                }))
    }

    override fun loadMorePost(cls: Class<T>, url: String, params: Map<String, String>?, page: Int, loginInfo: Boolean, callBack: RefreshRecycleService.CallBack<T>?) {
        this.callBack = callBack
        val paramsChange = getParams(params, page, loginInfo)
        val rows = paramsChange["pageSize"]?.let { Integer.parseInt(it) }
        // Uses the same form POST endpoint as refreshListPost, with the caller's page.
        appServerApi.refreshListPost(url, paramsChange)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver<ResponseBody>(object : ApiCallBack<ResponseBody> {
                    override fun onSuccess(result: ResponseBody?, resultStr: String?) {
                        this@RefreshRecycleServiceImpl.callBack = callBack
                        loadMoreSuccess(cls, resultStr, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        if(callBack!=null) {
                            callBack.loadMoreError(errorMessage, errorCode)
                            callBack.loadMoreFinish(LoadMoreWrapper.State.fail)
                        }
                    }

                    override fun onCompleted() {

                    }
                }))
    }

    override fun refreshListPostBody(cls: Class<T>, url: String, params: Map<String, String>?,
                                     loginInfo: Boolean, callBack: RefreshRecycleService.CallBack<T>?) {
        this.callBack = callBack
        val paramsChange = getParams(params, 1, loginInfo)
        val rows = paramsChange["pageSize"]?.let { Integer.parseInt(it) }
        // Same flow as refreshList, but the params go as a POST body.
        appServerApi.refreshListPostBody(url, paramsChange)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver<ResponseBody>(object : ApiCallBack<ResponseBody> {
                    override fun onSuccess(result: ResponseBody?, resultStr: String?) {
                        this@RefreshRecycleServiceImpl.callBack = callBack
                        refreshSuccess(cls, resultStr, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        if(callBack!=null)
                            callBack.refreshError(errorMessage, errorCode)
                    }

                    override fun onCompleted() {

                    }
                }))
    }

    override fun loadMorePostBody(cls: Class<T>, url: String, params: Map<String, String>?, page: Int,
                                  loginInfo: Boolean, callBack: RefreshRecycleService.CallBack<T>?) {
        this.callBack = callBack
        val paramsChange = getParams(params, page, loginInfo)
        val rows = paramsChange["pageSize"]?.let { Integer.parseInt(it) }
        // Uses the same body POST endpoint as refreshListPostBody, with the caller's page.
        appServerApi.refreshListPostBody(url, paramsChange)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver<ResponseBody>(object : ApiCallBack<ResponseBody> {
                    override fun onSuccess(result: ResponseBody?, resultStr: String?) {
                        this@RefreshRecycleServiceImpl.callBack = callBack
                        loadMoreSuccess(cls, resultStr, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        if(callBack!=null) {
                            callBack.loadMoreError(errorMessage, errorCode)
                            callBack.loadMoreFinish(LoadMoreWrapper.State.fail)
                        }
                    }

                    override fun onCompleted() {

                    }
                }))
    }

    /**
     * Parses the reply and picks the refresh state before handing over the rows; a null parse
     * result or null callBack reports nothing at all.
     */
    private fun refreshSuccess(cls: Class<T>, resultStr: String?, rows: Int?) {
        try {
            val result = GsonUtils.getHttpResult(resultStr, cls)
            if (result!= null && callBack!=null) {
                // Casting data to a list throws ClassCastException if the parsed data is not a
                // list; the catch below turns that into refreshError with code -200.
                val size = (result.data as List<*>?)?.size
                // Null data counts as non-empty and goes on to the page check. Zero rows give
                // disable; for example, 10 rows with hasNextPage true give endless, and 10 rows
                // with hasNextPage false give nomore.
                if (size==null || size != 0) {
                    if (result.page != null) {
                        // A null hasNextPage makes the !! throw NullPointerException, which is
                        // reported as refreshError -200 with no finish state.
                        if (result.page!!.hasNextPage!!) {
                            callBack!!.refreshFinish(LoadMoreWrapper.State.endless)
                        } else {
                            callBack!!.refreshFinish(LoadMoreWrapper.State.nomore)
                        }
                    } else {
                        callBack!!.refreshFinish(LoadMoreWrapper.State.nomore)
                    }
                } else {
                    callBack!!.refreshFinish(LoadMoreWrapper.State.disable)
                }
                // The state is always sent before the rows, so a caller's refreshSuccess sees the
                // state already in place.
                callBack!!.refreshSuccess(result.data as List<T>?, result.page)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if(callBack!=null)
                // Parse, cast and null failures all arrive here with the exception message and the
                // fixed code -200.
                callBack!!.refreshError(e.message, -200)
        }

    }

    private fun loadMoreSuccess(cls: Class<T>, resultStr: String?, rows: Int?) {
        try {
            val result = GsonUtils.getHttpResult(resultStr, cls)
            if (result!= null && callBack!=null) {
                // Unlike refresh, an empty page never gives disable; it only follows hasNextPage,
                // and a missing page gives nomore.
                if (result.page != null ) {
                    if (result.page!!.hasNextPage!!) {
                        callBack!!.loadMoreFinish(LoadMoreWrapper.State.endless)
                    } else {
                        callBack!!.loadMoreFinish(LoadMoreWrapper.State.nomore)
                    }
                } else {
                    callBack!!.loadMoreFinish(LoadMoreWrapper.State.nomore)
                }
                // The rows are sent after loadMoreFinish, in the same order as on refresh.
                callBack!!.loadMoreSuccess(result.data as List<T>?, result.page)
            }
        } catch (e: Exception) {
            // A load-more parse failure is reported like a request error, so the footer can offer
            // a retry.
            e.printStackTrace()
            if(callBack!=null) {
                callBack!!.loadMoreError(e.message, -200)
                callBack!!.loadMoreFinish(LoadMoreWrapper.State.fail)
            }
        }

    }

}
