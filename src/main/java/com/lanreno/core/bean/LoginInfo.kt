package com.lanreno.core.bean

import androidx.annotation.Keep

/**
 * 类功能描述：用户登录信息
 */
@Keep
data class LoginInfo(
    val accessToken: String?, // accessToken
    val clientId: String?, // clientId
    val expiresIn: Long?, // expiresIn
    val loginIp: String?, // loginIp
    val loginTime: String?, // loginTime
    val refreshToken: String? // refreshToken
)
