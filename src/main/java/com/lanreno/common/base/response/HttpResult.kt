/*
 * Generic wrapper for a server reply: a numeric result code, optional paging, a total, a message
 * and a typed data payload.
 */
package com.lanreno.common.base.response

import com.lanreno.common.utils.StringUtils

import java.io.Serializable

class HttpResult<T> : Serializable {
    var result = 0
    var page: PageInfo? = null
    var total = 0

    var message: String? = null
        get() = if (StringUtils.isBlank(field)) "" else field
    var data: T? = null
    override fun toString(): String {
        return "HttpResult{" +
                "result=" + result +
                ", page=" + page +
                ", total=" + total +
                ", message='" + message +
                '\''.toString() +
                ", data=" + data +
                '}'.toString()
    }
}
