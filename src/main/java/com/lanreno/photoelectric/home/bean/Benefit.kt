/*
 * Holds nullable figures for one station's benefit record, keyed by stationBenefitId and
 * stationId, with updateTime kept as an unparsed string.
 */
package com.lanreno.photoelectric.home.bean

data class Benefit(
    val buyVal: Double?,
    val energyVal: Double?,
    val inputVal: Double?,
    val noxVal: Double?,
    val outputVal: Double?,
    val sellVal: Double?,
    val so2Val: Double?,
    val sootVal: Double?,
    val stationBenefitId: Long?,
    val stationId: Long?,
    val storeVal: Double?,
    val updateTime: String?
)
