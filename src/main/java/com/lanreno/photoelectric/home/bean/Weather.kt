package com.lanreno.photoelectric.home.bean

/**
 * 描述: 气象
 */
data class Weather(
    val humidityVal: Double?,
    val irradianceVal: Double?,
    val pmVal: Double?,
    val stationId: Long?,
    val stationWeatherId: Long?,
    val t1Val: Double?,
    val t2Val: Double?,
    val t3Val: Double?,
    val updateTime: String?,
    val wind1Val: Double?,
    val wind2Val: String?
)
