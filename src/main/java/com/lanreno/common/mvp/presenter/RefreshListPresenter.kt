/*
 * Drives refresh and load-more for a list of T by delegating to an injected
 * RefreshListServiceImpl. Each of the six request methods first hands the service the current view
 * through setV. It then calls the matching service method on what setV returns, adding the
 * presenter as the callback. The service answers through the CallBack<T> methods, which relay
 * results, PageInfo, footer states and errors to the view while it is attached and drop them
 * otherwise.
 */
package com.lanreno.common.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.mvp.adapter.listview.loadmore.LoadMoreFooter
import com.lanreno.common.mvp.contract.RefreshListContract
import com.lanreno.common.mvp.service.RefreshListService
import com.lanreno.common.mvp.service.impl.RefreshListServiceImpl
import javax.inject.Inject

/**
 * @Description: 刷新+加载更多 ListView
 */
class RefreshListPresenter<T : Any> @Inject constructor() :
    BasePresenter<RefreshListContract.View<T>>(),
    RefreshListContract.Presenter<T, RefreshListContract.View<T>>, RefreshListService.CallBack<T> {

    /**
     * Filled by injection after construction, and it must be set before any request method runs,
     * or reading this lateinit field throws.
     */
    @Suppress("UNCHECKED_CAST")
    @Inject
    lateinit var refreshListService: RefreshListServiceImpl<T, RefreshListContract.View<T>>

    override fun refreshList(
        cls: Class<T>,
        url: String,
        params: Map<String, String>?,
        loginInfo: Boolean
    ) {
        // setV receives the current view on every request rather than once, and a detached (null)
        // view makes the cast throw before any request is made.
        refreshListService.setV(view as RefreshListContract.View<T>).refreshList(cls, url, params, loginInfo, this)
    }

    override fun loadMore(
        cls: Class<T>,
        url: String,
        params: Map<String, String>?,
        page: Int,
        loginInfo: Boolean
    ) {
        // The presenter keeps no page count, so page is forwarded exactly as the caller supplies
        // it.
        refreshListService.setV(view as RefreshListContract.View<T>).loadMore(cls, url, params, page, loginInfo, this)
    }

    override fun refreshListPost(
        cls: Class<T>,
        url: String,
        params: Map<String, String>?,
        loginInfo: Boolean
    ) {
        refreshListService.setV(view as RefreshListContract.View<T>).refreshListPost(cls, url, params, loginInfo, this)
    }

    override fun loadMorePost(
        cls: Class<T>,
        url: String,
        params: Map<String, String>?,
        page: Int,
        loginInfo: Boolean
    ) {
        refreshListService.setV(view as RefreshListContract.View<T>).loadMorePost(cls, url, params, page, loginInfo, this)
    }

    override fun refreshListPostBody(
        cls: Class<T>,
        url: String,
        params: Map<String, String>?,
        loginInfo: Boolean
    ) {
        refreshListService.setV(view as RefreshListContract.View<T>).refreshListPostBody(cls, url, params, loginInfo, this)
    }

    override fun loadMorePostBody(
        cls: Class<T>,
        url: String,
        params: Map<String, String>?,
        page: Int,
        loginInfo: Boolean
    ) {
        refreshListService.setV(view as RefreshListContract.View<T>).loadMorePostBody(cls, url, params, page, loginInfo, this)
    }

    /**
     * 以下为CallBack 回调相关方法
     */

    override fun refreshSuccess(result: List<T>?, page: PageInfo?) {
        // Checks this.view when the callback runs, not when the request was made, so a view
        // detached in between receives nothing.
        if (this.view != null) {
            (this.view as RefreshListContract.View<T>).refreshSuccess(result, page)
        }
    }

    /**
     * Passes the LoadMoreFooter.State straight through, and the presenter neither keeps nor
     * changes it.
     */
    override fun refreshFinish(state: LoadMoreFooter.State) {
        if (this.view != null) {
            (this.view as RefreshListContract.View<T>).refreshFinish(state)
        }
    }

    override fun refreshError(error: String?, errorCode: Int) {
        if (this.view != null) {
            (this.view as RefreshListContract.View<T>).refreshError(error, errorCode)
        }
    }

    override fun loadMoreSuccess(result: List<T>?, page: PageInfo?) {
        if (this.view != null) {
            (this.view as RefreshListContract.View<T>).loadMoreSuccess(result, page)
        }
    }

    override fun loadMoreFinish(state: LoadMoreFooter.State) {
        if (this.view != null) {
            (this.view as RefreshListContract.View<T>).loadMoreFinish(state)
        }
    }

    /**
     * Error callbacks here take the message before the code, the reverse of onError(errorCode,
     * error) in DownloadContract.
     */
    override fun loadMoreError(error: String?, errorCode: Int) {
        if (this.view != null) {
            (this.view as RefreshListContract.View<T>).loadMoreError(error, errorCode)
        }
    }
}
