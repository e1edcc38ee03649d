/*
 * Reports whether the active network is connected. No active network gives null, which is not
 * equal to true, so the result is false.
 */
package com.lanreno.common.utils

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtil {
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
