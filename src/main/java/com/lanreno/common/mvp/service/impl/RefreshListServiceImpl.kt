/*
 * Fetches paged list data from the app server by GET, form POST or body POST, and turns each
 * response into callbacks that report the items, the page info and a load-more footer state. Each
 * public method builds its query map with getParams, using page 1 for refreshes and the caller's
 * page for load-more. It then sends the map through appServerApi and switches threads with the
 * view-bound scheduler transform. The raw result string then goes to refreshSuccess or
 * loadMoreSuccess, which parse it with GsonUtils and report through the shared callBack field.
 * mView is null until setV is called, and that value is what the transform receives.
 */
package com.lanreno.common.mvp.service.impl

import com.lanreno.common.api.AppServerApi
import com.lanreno.common.base.Constants
import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.mvp.adapter.listview.loadmore.LoadMoreFooter
import com.lanreno.common.mvp.service.RefreshListService
import com.lanreno.common.utils.GsonUtils
import com.lanreno.common.utils.SPUtils
import com.lanreno.common.utils.StringUtils
import okhttp3.ResponseBody
import javax.inject.Inject

/**
 * 刷新列表
 */
class RefreshListServiceImpl<T : Any, V : BaseContract.IBaseView> @Inject constructor() : RefreshListService<T> {
    /**
     * Injected after construction; calling any request method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appServerApi: AppServerApi
    /**
     * Shared by all requests on this instance; each request method overwrites it, and the two
     * parse helpers read it instead of taking a callback parameter.
     */
    var callBack: RefreshListService.CallBack<T>? = null
    private var mView: V? = null
    /**
     * Returns this so the view can be set in the same expression that obtains the instance.
     */
    fun setV(v: V): RefreshListServiceImpl<T, V> {
        mView = v
        return this
    }

    /**
     * Copies the caller's map, so the caller's map is not changed. For example, params {type=a},
     * pageNo 2, loginInfo true and stored userNo u1 give {type=a, userno=u1, userNo=u1,
     * currentNo=u1, pageSize=PAGE_ROWS, pageNo=2}. Null params start from an empty HashMap.
     */
    private fun getParams(params: Map<String, String>?, pageNo: Int, loginInfo: Boolean): MutableMap<String, String> {
        val map = params?.toMutableMap() ?: HashMap<String, String>()
        if (loginInfo) {
            val userNo = SPUtils.getString("userNo")
            // A blank stored userNo adds none of the three user keys, even when loginInfo is true.
            if (!StringUtils.isBlank(userNo)) {
                map["userno"] = userNo
                map["userNo"] = userNo
                map["currentNo"] = userNo
            }
        }
        // A pageSize from the caller is kept; the default is added only when the key is absent.
        if (!map.containsKey("pageSize")) {
            map["pageSize"] = Constants.Page.PAGE_ROWS.toString()
        }
        // Always overwritten, so any pageNo the caller passed is replaced.
        map["pageNo"] = pageNo.toString()
        return map
    }

    /**
     * The callback is stored in the field, and the success handlers set the field back to this
     * call's callback before reading it. Errors go to the callback passed to this call.
     */
    override fun refreshList(cls: Class<T>, url: String, params: Map<String, String>?, loginInfo: Boolean, callBack: RefreshListService.CallBack<T>?) {
        this.callBack = callBack
        val params1 = getParams(params, 1, loginInfo)
        // toInt throws NumberFormatException for a non-numeric caller pageSize, before any request
        // is sent.
        val rows = params1["pageSize"]?.toInt()
        // The API call may return null; the safe calls then send nothing, and no callback ever
        // fires.
        appServerApi.refreshList(url, params1)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object : ApiCallBack<ResponseBody> {
                    override fun onCompleted() {
                    }

                    override fun onSuccess(model: ResponseBody?, result: String?) {
                        // Another request may have replaced the shared field while this one was in
                        // flight, so it is put back before refreshSuccess reads it.
                        this@RefreshListServiceImpl.callBack = callBack
                        refreshSuccess(cls, result, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        // A failed refresh reports only the error; unlike the load-more methods,
                        // it sends no finish state.
                        callBack?.refreshError(errorMessage, errorCode)
                    }
                }))
    }

    /**
     * Same flow as refreshList over GET, but it requests the caller's page and reports through the
     * load-more callbacks.
     */
    override fun loadMore(cls: Class<T>, url: String, params: Map<String, String>?, page: Int, loginInfo: Boolean, callBack: RefreshListService.CallBack<T>?) {
        this.callBack = callBack
        val params1 = getParams(params, page, loginInfo)
        val rows = params1["pageSize"]?.toInt()
        appServerApi.refreshList(url, params1)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object : ApiCallBack<ResponseBody> {
                    override fun onCompleted() {
                    }

                    override fun onSuccess(model: ResponseBody?, result: String?) {
                        this@RefreshListServiceImpl.callBack = callBack
                        loadMoreSuccess(cls, result, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        // Reports the error and then marks the footer as failed, in that order.
                        callBack?.loadMoreError(errorMessage, errorCode)
                        callBack?.loadMoreFinish(LoadMoreFooter.State.fail)
                    }
                }))
    }

    /**
     * Same as refreshList, but sent through the refreshListPost endpoint.
     */
    override fun refreshListPost(cls: Class<T>, url: String, params: Map<String, String>?, loginInfo: Boolean, callBack: RefreshListService.CallBack<T>?) {
        this.callBack = callBack
        val params1 = getParams(params, 1, loginInfo)
        val rows = params1["pageSize"]?.toInt()
        appServerApi.refreshListPost(url, params1)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object : ApiCallBack<ResponseBody> {
                    override fun onCompleted() {
                    }

                    override fun onSuccess(model: ResponseBody?, result: String?) {
                        this@RefreshListServiceImpl.callBack = callBack
                        refreshSuccess(cls, result, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        callBack?.refreshError(errorMessage, errorCode)
                    }
                }))
    }

    /**
     * Same as loadMore, but sent through the refreshListPost endpoint.
     */
    override fun loadMorePost(cls: Class<T>, url: String, params: Map<String, String>?, page: Int, loginInfo: Boolean, callBack: RefreshListService.CallBack<T>?) {
        this.callBack = callBack
        val params1 = getParams(params, page, loginInfo)
        val rows = params1["pageSize"]?.toInt()
        appServerApi.refreshListPost(url, params1)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object : ApiCallBack<ResponseBody> {
                    override fun onCompleted() {
                    }

                    override fun onSuccess(model: ResponseBody?, result: String?) {
                        this@RefreshListServiceImpl.callBack = callBack
                        loadMoreSuccess(cls, result, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        callBack?.loadMoreError(errorMessage, errorCode)
                        callBack?.loadMoreFinish(LoadMoreFooter.State.fail)
                    }
                }))
    }

    /**
     * Same as refreshList, but sent through refreshListPostBody.
     */
    override fun refreshListPostBody(cls: Class<T>, url: String, params: Map<String, String>?, loginInfo: Boolean, callBack: RefreshListService.CallBack<T>?) {
        this.callBack = callBack
        val params1 = getParams(params, 1, loginInfo)
        val rows = params1["pageSize"]?.toInt()
        appServerApi.refreshListPostBody(url, params1)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object : ApiCallBack<ResponseBody> {
                    override fun onCompleted() {
                    }

                    override fun onSuccess(model: ResponseBody?, result: String?) {
                        this@RefreshListServiceImpl.callBack = callBack
                        refreshSuccess(cls, result, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        callBack?.refreshError(errorMessage, errorCode)
                    }
                }))
    }

    /**
     * Same as loadMore, but sent through refreshListPostBody.
     */
    override fun loadMorePostBody(cls: Class<T>, url: String, params: Map<String, String>?, page: Int, loginInfo: Boolean, callBack: RefreshListService.CallBack<T>?) {
        this.callBack = callBack
        val params1 = getParams(params, page, loginInfo)
        val rows = params1["pageSize"]?.toInt()
        appServerApi.refreshListPostBody(url, params1)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object : ApiCallBack<ResponseBody> {
                    override fun onCompleted() {
                    }

                    override fun onSuccess(model: ResponseBody?, result: String?) {
                        this@RefreshListServiceImpl.callBack = callBack
                        loadMoreSuccess(cls, result, rows)
                    }

                    override fun onError(errorMessage: String?, errorCode: Int, model: ResponseBody?, result: String?) {
                        callBack?.loadMoreError(errorMessage, errorCode)
                        callBack?.loadMoreFinish(LoadMoreFooter.State.fail)
                    }
                }))
    }

    /**
     * Parses the result string into data and page info, passes both to the callback, then picks a
     * footer state: disable for an empty list, endless when more pages exist, otherwise nomore.
     */
    private fun refreshSuccess(cls: Class<T>, resultStr: String?, rows: Int?) {
        try {
            val httpResult = GsonUtils.getHttpResult(resultStr, cls)
            // When parsing yields null or no callback is set, nothing is reported at all, not even
            // a finish state.
            if (httpResult != null && callBack != null) {
                // Runs before the finish state, even for an empty list.
                callBack!!.refreshSuccess(httpResult.data, httpResult.page)
                // True when data is null or non-empty. Size 0 leads to disable, while null data
                // still goes on to the page check.
                if ((httpResult.data?.size == null) || (httpResult.data?.size != 0)) {
                    val page = httpResult.page
                    // A page whose hasNextPage is null throws here. The catch below reports that
                    // as a refresh error with code -200, after refreshSuccess has already fired.
                    if (page != null && page.hasNextPage!!) {
                        callBack!!.refreshFinish(LoadMoreFooter.State.endless)
                    } else {
                        callBack!!.refreshFinish(LoadMoreFooter.State.nomore)
                    }
                } else {
                    callBack!!.refreshFinish(LoadMoreFooter.State.disable)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from parsing or from the callback itself ends up here with code -200.
            callBack?.refreshError(e.message, -200)
        }
    }

    /**
     * Unlike refreshSuccess, it has no empty-list branch, so an empty page whose hasNextPage is
     * true still gives endless.
     */
    private fun loadMoreSuccess(cls: Class<T>, resultStr: String?, rows: Int?) {
        try {
            val httpResult = GsonUtils.getHttpResult(resultStr, cls)
            if (httpResult != null && callBack != null) {
                callBack!!.loadMoreSuccess(httpResult.data, httpResult.page)
                val page = httpResult.page
                // A null hasNextPage throws here and is reported through the catch below.
                if (page != null && page.hasNextPage!!) {
                    callBack!!.loadMoreFinish(LoadMoreFooter.State.endless)
                } else {
                    callBack!!.loadMoreFinish(LoadMoreFooter.State.nomore)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Mirrors the network error path: the error first, then the fail footer state.
            callBack?.loadMoreError(e.message, -200)
            callBack?.loadMoreFinish(LoadMoreFooter.State.fail)
        }
    }
}
