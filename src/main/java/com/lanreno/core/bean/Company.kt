package com.lanreno.core.bean

import androidx.annotation.Keep

/**
 * 类功能描述：工作仓组织信息
 */
@Keep
data class Company(
    val fullName: String?, // fullName
    val name: String?, // name
    val number: String? // number
)
