/*
 * Paging metadata from a server reply.
 */
package com.lanreno.common.base.response

class PageInfo {
    /**
     * pageNo : 1
     * pageSize : 2
     * count : 4
     * totalPage : 2
     */
    var pageNo: Int? = null
    var pageSize: Int? = null
    var count: Int? = null
    var totalPage: Int? = null
    /**
     * An explicitly set value wins. Otherwise the value is pageNo < totalPage, so page 1 of 2
     * gives true, and it is false when either field is null.
     */
    var hasNextPage: Boolean? = null
        get() {
            if (field != null) {
                return field
            } else {
                val pageNo = pageNo
                val totalPage = totalPage
                return if (pageNo != null && totalPage != null) {
                    pageNo < totalPage
                } else false
            }
        }
}
