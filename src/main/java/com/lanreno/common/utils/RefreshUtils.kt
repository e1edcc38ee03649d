/*
 * Sets the spinner colors and listener of a SwipeRefreshLayout, and starts a refresh from code.
 */
package com.lanreno.common.utils

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanreno.common.R

object RefreshUtils {
    fun init(refreshLayout: SwipeRefreshLayout, refreshListener: SwipeRefreshLayout.OnRefreshListener){
        refreshLayout.setColorSchemeResources(
                R.color.red_light,
                R.color.green_light,
                R.color.blue_light,
                R.color.orange_light)
        refreshLayout.setOnRefreshListener(refreshListener)
    }

    fun refresh(refreshLayout: SwipeRefreshLayout, refreshListener: SwipeRefreshLayout.OnRefreshListener){
        // Setting isRefreshing from code only shows the spinner and does not call the listener, so
        // onRefresh is called directly. Both steps run after a 100 ms delay through HandlerUtils.
        HandlerUtils.postDelayed( Runnable{
            refreshLayout.isRefreshing = true
            refreshListener.onRefresh()
        },100L)
    }
}
