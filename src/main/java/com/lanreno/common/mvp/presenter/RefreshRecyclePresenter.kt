/*
 * Drives a generic list screen built on a RecyclerView load-more wrapper. Each of the six request
 * methods hands the current view to the injected service through setV, then calls the matching
 * service method with this presenter as the callback. The service answers through the six callback
 * methods, which pass the result, finish state or error on to the view only while one is attached.
 * The service field must be injected before any request is made.
 */
package com.lanreno.common.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.mvp.adapter.recyclerview.wrapper.LoadMoreWrapper
import com.lanreno.common.mvp.contract.RefreshRecycleContract
import com.lanreno.common.mvp.service.RefreshRecycleService
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl
import javax.inject.Inject

/**
 * 通用列表控制类
 */
class RefreshRecyclePresenter<T : Any> @Inject constructor() :
        BasePresenter<RefreshRecycleContract.View<T>>(),
        RefreshRecycleContract.Presenter<T, RefreshRecycleContract.View<T>>,
        RefreshRecycleService.CallBack<T> {


    /**
     * Filled by injection after construction; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var refreshRecycleService: RefreshRecycleServiceImpl<T, RefreshRecycleContract.View<T>>

    override fun refreshList(cls: Class<T>, url: String, params: Map<String, String>?, loginInfo: Boolean) {
        // The view is read fresh on every call, so the service is given whichever view is attached
        // now; if none is attached, the cast to a non-null type throws before any request is sent.
        refreshRecycleService.setV(view as RefreshRecycleContract.View<T>).refreshList(cls, url, params, loginInfo, this)
    }

    override fun loadMore(cls: Class<T>, url: String, params: Map<String, String>?, page: Int, loginInfo: Boolean) {
        // The page number goes to the service exactly as given; this presenter keeps no paging
        // state of its own.
        refreshRecycleService.setV(view as RefreshRecycleContract.View<T>).loadMore(cls, url, params, page, loginInfo, this)
    }

    override fun refreshListPost(cls: Class<T>, url: String, params: Map<String, String>?, loginInfo: Boolean) {
        refreshRecycleService.setV(view as RefreshRecycleContract.View<T>).refreshListPost(cls, url, params, loginInfo, this)
    }

    override fun loadMorePost(cls: Class<T>, url: String, params: Map<String, String>?, page: Int, loginInfo: Boolean) {
        refreshRecycleService.setV(view as RefreshRecycleContract.View<T>).loadMorePost(cls, url, params, page, loginInfo, this)
    }

    override fun refreshListPostBody(cls: Class<T>, url: String, params: Map<String, String>?, loginInfo: Boolean) {
        refreshRecycleService.setV(view as RefreshRecycleContract.View<T>).refreshListPostBody(cls, url, params, loginInfo, this)
    }

    override fun loadMorePostBody(cls: Class<T>, url: String, params: Map<String, String>?, page: Int, loginInfo: Boolean) {
        refreshRecycleService.setV(view as RefreshRecycleContract.View<T>).loadMorePostBody(cls, url, params, page, loginInfo, this)
    }

    override fun refreshSuccess(result: List<T>?, pageInfo: PageInfo?) {
        // The view may be detached by the time the service answers, so the result is dropped
        // rather than delivered to nothing.
        if (view != null) {
            (view as RefreshRecycleContract.View<T>).refreshSuccess(result, pageInfo)
        }
    }

    override fun refreshFinish(state: LoadMoreWrapper.State) {
        if (view != null) {
            (view as RefreshRecycleContract.View<T>).refreshFinish(state)
        }
    }

    override fun refreshError(error: String?, errorCode: Int) {
        if (view != null) {
            (view as RefreshRecycleContract.View<T>).refreshError(error, errorCode)
        }
    }

    override fun loadMoreSuccess(result: List<T>?, page: PageInfo?) {
        if (view != null) {
            (view as RefreshRecycleContract.View<T>).loadMoreSuccess(result, page)
        }
    }

    override fun loadMoreFinish(state: LoadMoreWrapper.State) {
        if (view != null) {
            (view as RefreshRecycleContract.View<T>).loadMoreFinish(state)
        }
    }

    override fun loadMoreError(error: String?, errorCode: Int) {
        if (view != null) {
            (view as RefreshRecycleContract.View<T>).loadMoreError(error, errorCode)
        }
    }

}
