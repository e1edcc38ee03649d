/*
 * Holds relative request paths as compile-time constants so that Retrofit annotations in
 * HomeServerApi can use them. Station and warning paths share the station/ prefix, and the three
 * repository paths share a versioned prefix.
 */
package com.lanreno.photoelectric.home.api

object HomeApi {

    const val HOME_DATA_API = "desktop/info" // 首页数据

    const val DEPOT_LIST_API = "station/list"

    const val DEPOT_DETAILS_API = "station/info"

    const val MONITOR_COUNT_API = "station/warn/count"// 监控中心

    const val MONITOR_LIST_API = "station/warn/list"

    const val MONITOR_DETAILS_API = "station/warn/info"// 详情

    const val MONITOR_PROGRESS_LIST_API = "station/warn/order/list"// 进度

    const val DOCUMENT_LIST_API = "common/api/repository/v1/documents"// 资源库

    const val VIDEO_LIST_API = "common/api/repository/v1/videos"

    const val ANSWER_LIST_API = "common/api/repository/v1/answers"

}
