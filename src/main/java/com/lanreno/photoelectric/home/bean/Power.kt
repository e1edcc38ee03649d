package com.lanreno.photoelectric.home.bean

/**
 * 《 电力状态 》
 */
data class Power(
    // 分
    val minute: String?,
    // A相功率
    val power1: Double?,
    // B相功率
    val power2: Double?,
    // 小时
    val time: String?
)
