/*
 * Declares the list-loading service for RecyclerView screens as three request pairs, each a
 * refresh with no page argument and a load-more that takes one, with results going to CallBack.
 * RefreshRecyclePresenter implements CallBack and passes itself in, relaying every answer to its
 * view.
 */
package com.lanreno.common.mvp.service

import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.mvp.adapter.recyclerview.wrapper.LoadMoreWrapper

/**
 * 通用列表服务类
 */
interface RefreshRecycleService<T : Any> {

    fun refreshList(cls: Class<T>, url: String, params: Map<String, String>?
                    , loginInfo: Boolean, callBack: CallBack<T>?)

    /**
     * The caller picks the page number; RefreshRecyclePresenter, for example, passes its own page
     * argument through unchanged.
     */
    fun loadMore(cls: Class<T>, url: String, params: Map<String, String>?
                 , page: Int, loginInfo: Boolean, callBack: CallBack<T>?)

    fun refreshListPost(cls: Class<T>, url: String, params: Map<String, String>?
                        , loginInfo: Boolean, callBack: CallBack<T>?)

    fun loadMorePost(cls: Class<T>, url: String, params: Map<String, String>?
                     , page: Int, loginInfo: Boolean, callBack: CallBack<T>?)

    fun refreshListPostBody(cls: Class<T>, url: String, params: Map<String, String>?
                            , loginInfo: Boolean, callBack: CallBack<T>?)

    fun loadMorePostBody(cls: Class<T>, url: String, params: Map<String, String>?
                         , page: Int, loginInfo: Boolean, callBack: CallBack<T>?)

    /**
     * Errors here give the message before the code, the reverse of the order used by the banner,
     * update, download and SMS callbacks.
     */
    interface CallBack<T> {

        fun refreshSuccess(result: List<T>?, pageInfo: PageInfo?)

        fun refreshFinish(state: LoadMoreWrapper.State)

        fun refreshError(error: String?, errorCode: Int)

        fun loadMoreSuccess(result: List<T>?, page: PageInfo?)

        fun loadMoreFinish(state: LoadMoreWrapper.State)

        fun loadMoreError(error: String?, errorCode: Int)
    }

}
