package com.lanreno.photoelectric.home.bean

/**
 * 《 首页 》
 */
data class HomeData(
    // 充电量
    val capacityVal: Double?,
    // 放电量
    val inputVal: Double?,
    // 售电量
    val sellVal: Double?,
    // 我的站点
    val stations: List<Station>?,
    // 是否是可以转向我的站点
    val isMystations: Boolean?,
    // 一级告警
    val warn1: Int?,
    // 二级告警
    val warn2: Int?,
    // 三级告警
    val warn3: Int?
)
