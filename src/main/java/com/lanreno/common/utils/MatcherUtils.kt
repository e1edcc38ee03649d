/*
 * Checks a phone-number string against a regex; null returns false.
 */
package com.lanreno.common.utils

object MatcherUtils {
    /**
     * 手机号：1开头的11位数字
     */
    fun matchTel(tel: String?): Boolean {
        return tel != null && Regex("^1\\d{10}$").matches(tel)
    }
}
