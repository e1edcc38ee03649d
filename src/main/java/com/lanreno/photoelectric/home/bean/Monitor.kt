/*
 * Holds one alarm record with every field nullable, and turns its coded fields into display text:
 * the name getters map codes to fixed Chinese labels and getWarnLevelColor picks from
 * Constants.colors, each with a default when the field is null.
 */
package com.lanreno.photoelectric.home.bean

import com.lanreno.common.base.Constants

/**
 * 《 告警历史 - 告警监视 》
 */
data class Monitor(
    // 创建时间
    val createTime: String?,
    // 描述
    val descr: String?,
    // 处置状态（0-正在报警、1-处理中、2-已恢复）
    val disposeStatus: Int?,
    // 设备id
    val equipmentId: Long?,
    // 设备
    val equipmentName: String?,
    // 站点
    val station: Station?,
    // 站点警告id
    val stationWarnId: Long?,
    // 更新时间
    val updateTime: String?,
    // 告警等级（1为一级,2为二级,3为三级）
    val warnLevel: Int?,
    // 告警状态（0-正在报警、1-处理中、2-已恢复）
    val warnStatus: Int?,
    // 告警时间
    val warnTime: String?,
    // 告警类型（10-提示、20-警告、30-严重）
    val warnType: String?
) {
    // 告警状态名称（0-正在报警、1-处理中、2-已恢复）
    fun getWarnStatusName(): String {
        // A null status is read as 0, so it shows "正在报警"; only a non-null unlisted code such as 5
        // yields "未知".
        return when (warnStatus ?: 0) {
            0 -> "正在报警"
            1 -> "处理中"
            2 -> "已恢复"
            else -> "未知"
        }
    }

    // 告警类型（10-提示、20-警告、30-严重）
    fun getWarnTypeName(): String {
        // Codes are compared as strings, so null becomes "10" ("提示"), while "010" gives "未知".
        return when (warnType ?: "10") {
            "10" -> "提示"
            "20" -> "警告"
            "30" -> "严重"
            else -> "未知"
        }
    }

    // 告警等级（1为一级,2为二级,3为三级）
    fun getWarnLevelName(): String {
        return when (warnLevel ?: 1) {
            1 -> "一级"
            2 -> "二级"
            3 -> "三级"
            else -> "未知"
        }
    }

    // 告警等级（1为一级,2为二级,3为三级）
    fun getWarnLevelColor(): String {
        // Uses the same null default as getWarnLevelName, so label and colour agree; levels 1–3
        // take colors[0]–[2], any other level colors[3].
        return when (warnLevel ?: 1) {
            1 -> Constants.colors[0]
            2 -> Constants.colors[1]
            3 -> Constants.colors[2]
            else -> Constants.colors[3]
        }
    }
}
