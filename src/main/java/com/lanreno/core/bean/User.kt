/*
 * Builds display strings from the user's name and phone fields. getNickName falls back from name
 * to account.account to phone, getPhone2 tries account.account then phone, and getPhone3 uses
 * phone alone. Where MatcherUtils.matchTel accepts the value, the regex keeps the first three and
 * last four of eleven digits and puts " **** " in place of the middle four. Blank values give an
 * empty string.
 */
package com.lanreno.core.bean

import androidx.annotation.Keep
import com.lanreno.common.utils.MatcherUtils
import com.lanreno.common.utils.StringUtils

/**
 * 类功能描述：用户基础信息
 */
@Keep
data class User(
    val account: Account?,
    val company: Company?,
    val createTime: String?, // createTime
    val email: String?, // email
    val emailStatus: Int?, // emailStatus
    val head: String?, // head
    val id: String?, // id
    val name: String?, // name
    val number: String?, // number
    val phone: String?, // phone
    val phoneStatus: Int?, // phoneStatus
    val sex: Int? // sex
) {

    fun getNickName(): String {
        var nickName = ""
        if (!StringUtils.isBlank(name)) {
            nickName = name!!
        } else {
            var phone = account?.account
            // account.account wins over phone when both are set.
            if (StringUtils.isBlank(phone)) {
                phone = this.phone
            }
            if (!StringUtils.isBlank(phone)) {
                if (MatcherUtils.matchTel(phone)) {
                    // For example, 13812345678 becomes 138 **** 5678.
                    nickName = phone!!.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1 **** $2")
                } else {
                    nickName = phone!!
                }
            }
        }
        return nickName
    }

    fun getPhone2(): String {
        var phone = account?.account
        if (StringUtils.isBlank(phone)) {
            phone = this.phone
        }
        if (!StringUtils.isBlank(phone)) {
            if (MatcherUtils.matchTel(phone)) {
                phone = phone!!.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1 **** $2")
            }
        } else {
            phone = ""
        }
        // By this point phone holds either the original value, its masked form or an empty string.
        return phone!!
    }

    fun getPhone3(): String {
        var phone = this.phone
        if (!StringUtils.isBlank(phone)) {
            if (MatcherUtils.matchTel(phone)) {
                phone = phone!!.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1 **** $2")
            }
        } else {
            phone = ""
        }
        return phone!!
    }
}
