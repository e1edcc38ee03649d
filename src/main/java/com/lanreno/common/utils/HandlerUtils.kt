/*
 * Runs a runnable on the main thread after the given delay, through one shared Handler.
 */
package com.lanreno.common.utils

import android.os.Handler
import android.os.Looper

object HandlerUtils {
    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }
}
