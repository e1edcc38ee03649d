/*
 * Wraps a Context in a private property and declares nothing else.
 */
package com.lanreno.common.receiver

import android.content.Context

class NotificationClickEventReceiver(// 上下文宿主
        private val mContext: Context)
