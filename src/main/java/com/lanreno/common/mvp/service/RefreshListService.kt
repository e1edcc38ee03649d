/*
 * Declares the list-loading service for ListView screens as three request pairs, each a refresh
 * with no page argument and a load-more that takes one, all reporting through CallBack. It matches
 * RefreshRecycleService except that the finish callbacks carry LoadMoreFooter.State instead of
 * LoadMoreWrapper.State.
 */
package com.lanreno.common.mvp.service

import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.mvp.adapter.listview.loadmore.LoadMoreFooter

/**
 * 通用列表服务类
 */
interface RefreshListService<T : Any> {

    fun refreshList(cls: Class<T>, url: String, params: Map<String, String>?
                    , loginInfo: Boolean, callBack: CallBack<T>?)

    /**
     * The caller supplies page; the interface keeps no count of the pages already loaded.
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
     * Refresh and load-more each get their own success, finish and error methods, so a receiver
     * can tell which kind of request answered.
     */
    interface CallBack<T> {

        fun refreshSuccess(result: List<T>?, page: PageInfo?)

        fun refreshFinish(state: LoadMoreFooter.State)

        fun refreshError(error: String?, errorCode: Int)

        fun loadMoreSuccess(result: List<T>?, page: PageInfo?)

        fun loadMoreFinish(state: LoadMoreFooter.State)

        fun loadMoreError(error: String?, errorCode: Int)
    }

}
