package com.lanreno.core.bean

import androidx.annotation.Keep

/**
 * 类功能描述：用户账号信息
 */
@Keep
data class Account(
    val account: String?, //account
    val accountType: String?, //accountType
    val createTime: String?, //createTime
    val pwdStatus: Int? //pwdStatus
)
