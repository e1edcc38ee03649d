package com.lanreno.photoelectric.home.bean

/**
 * 《 数据 》
 */
data class Input(
    // A整串的值
    val input1: Double?,
    // A相放电量
    val input2: Double?,
    // A相充电量
    val input3: Double?,
    // 分
    val minute: String?,
    // 小时
    val time: String?
)
