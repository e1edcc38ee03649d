/*
 * Declares the pull-to-refresh and load-more MVP pair for a list whose finish callbacks use
 * LoadMoreFooter.State. The presenter offers three request variants, each as a refresh call and a
 * load-more call. Only the load-more calls take a page number. Every call carries the item class,
 * URL, optional string params and a loginInfo flag. The view mirrors this with a success, a finish
 * and an error callback for refresh, and again for load-more, where success also hands over the
 * PageInfo.
 */
package com.lanreno.common.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.mvp.adapter.listview.loadmore.LoadMoreFooter

/**
 * @Description: 下拉刷新上拉加载相关的MVP协议
 */
interface RefreshListContract {
    /**
     * cls must be the Class of T, and params may be null when a request needs none.
     */
    interface Presenter<T, V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        //刷新+上拉
        fun refreshList(cls: Class<T>, url: String, params: Map<String, String>?, loginInfo: Boolean)
        fun loadMore(
            cls: Class<T>,
            url: String,
            params: Map<String, String>?,
            page: Int,
            loginInfo: Boolean
        )

        //刷新+上拉
        fun refreshListPost(
            cls: Class<T>,
            url: String,
            params: Map<String, String>?,
            loginInfo: Boolean
        )

        fun loadMorePost(
            cls: Class<T>,
            url: String,
            params: Map<String, String>?,
            page: Int,
            loginInfo: Boolean
        )

        //刷新+上拉PostBody
        fun refreshListPostBody(
            cls: Class<T>,
            url: String,
            params: Map<String, String>?,
            loginInfo: Boolean
        )

        fun loadMorePostBody(
            cls: Class<T>,
            url: String,
            params: Map<String, String>?,
            page: Int,
            loginInfo: Boolean
        )
    }

    interface View<T> : BaseContract.IBaseView {
        //刷新
        fun refreshSuccess(result: List<T>?, page: PageInfo?)
        fun refreshFinish(state: LoadMoreFooter.State)
        fun refreshError(error: String?, errorCode: Int)

        //加载更多 上拉
        fun loadMoreSuccess(result: List<T>?, page: PageInfo?)
        fun loadMoreFinish(state: LoadMoreFooter.State)
        fun loadMoreError(error: String?, errorCode: Int)
    }
}
