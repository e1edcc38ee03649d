/*
 * Declares the same refresh and load-more MVP pair as RefreshListContract, except that both finish
 * callbacks take LoadMoreWrapper.State instead of LoadMoreFooter.State. The presenter has three
 * variants of refresh plus load-more, each taking the item class, URL, optional string params and
 * a loginInfo flag, and only the load-more calls take a page. For each of the two flows, the view
 * gets success with PageInfo, finish with the wrapper state, and error.
 */
package com.lanreno.common.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.mvp.adapter.recyclerview.wrapper.LoadMoreWrapper

/**
 * @Description:下拉刷新上拉加载相关的MVP协议
 */
interface RefreshRecycleContract {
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
        fun refreshSuccess(result: List<T>?, pageInfo: PageInfo?)
        fun refreshFinish(state: LoadMoreWrapper.State)
        fun refreshError(error: String?, errorCode: Int)

        //加载更多 上拉
        fun loadMoreSuccess(result: List<T>?, page: PageInfo?)
        fun loadMoreFinish(state: LoadMoreWrapper.State)
        fun loadMoreError(error: String?, errorCode: Int)
    }
}
