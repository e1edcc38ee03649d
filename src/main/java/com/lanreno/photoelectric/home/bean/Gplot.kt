/*
 * Carries every reading as a nullable string, leaving any numeric conversion or unit handling to
 * the code that displays it.
 */
package com.lanreno.photoelectric.home.bean

data class Gplot(
    val dc_kw: String?,
    val dc_v: String?,
    val hz: String?,
    val pv1dc_kw: String?,
    val pv1dc_v: String?,
    val pv2dc_kw: String?,
    val pv2dc_v: String?,
    val soc: String?,
    val soh: String?,
    val ua_v: String?,
    val ub_v: String?,
    val uc_kw: String?,
    val uc_v: String?
)
