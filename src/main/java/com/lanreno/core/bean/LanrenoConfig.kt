package com.lanreno.core.bean

import androidx.annotation.Keep

/**
 * 数据基础类信息
 */
@Keep
data class LanrenoConfig(
    val parentId: Long?,
    val configKey: String?, // 配置参数
    val configVal: String?, // 内容详情
    val configName: String?, // 名称
    val configIntro: String? // 简介
)
