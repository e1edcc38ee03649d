/*
 * Data holder for one notice as returned by the notices endpoint; every field is nullable, so
 * readers must handle absent values.
 */
package com.lanreno.photoelectric.service.bean

data class Notice(
    val abstr: String?,
    val commentCount: Int?,
    val contentType: Int?,
    val createTime: String?,
    val head: String?,
    val keys: String?,
    val newsId: Int?,
    val praiseCount: Int?,
    val readCount: Int?,
    val seq: Int?,
    val stampCount: Int?,
    val status: Int?,
    val title: String?,
    val topStatus: Int?
)
