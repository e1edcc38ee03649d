package com.lanreno.photoelectric.home.bean

/**
 * 《 告警历史 - 告警详情 - 告警处理过程 》
 */
data class MonitorProgress(
    // 创建时间
    val createTime: String?,
    // 处理名称
    val name: String?,
    // 状态名称
    val statusName: String?
)
