package com.lanreno.photoelectric.home.bean

/**
 * 《 问题 - 帮助中心 》
 */
data class Problem(
    // 提问
    val ask: String?,
    // 回答
    val anwser: String?
)
