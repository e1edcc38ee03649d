/*
 * Stores the login access token and the user, serialized as JSON, under fixed keys through
 * SPUtils, and reads the user back for the name, phone and head getters. Each getter parses the
 * stored JSON again on every call, and clearCache removes only the "user" key, leaving
 * "accessToken" in place.
 */
package com.lanreno.core.action

import com.lanreno.common.base.CommonApp
import com.lanreno.common.utils.GsonUtils
import com.lanreno.common.utils.SPUtils
import com.lanreno.common.utils.StringUtils
import com.lanreno.core.bean.LoginInfo
import com.lanreno.core.bean.User

object CommonAction {

    fun insertLoginData(loginInfo: LoginInfo?) {
        if (loginInfo != null) {
            SPUtils.putString("accessToken", loginInfo.accessToken)
        }
    }

    fun insertUserData(user: User?) {
        if (user != null) {
            val serialize = GsonUtils.toJson(user)
            // When serialization comes out blank nothing is written, so any earlier stored user
            // stays.
            if (!StringUtils.isBlank(serialize)) {
                SPUtils.putString("user", serialize)
            }
        }
    }

    fun getUserInfo(): User? {
        val catheString = SPUtils.getString("user")
        return if (!StringUtils.isBlank(catheString)) {
            GsonUtils.fromJson(catheString, User::class.java)
        } else {
            null
        }
    }

    fun clearCache() {
        CommonApp.App.clearCache()
        SPUtils.remove("user")
    }

    fun getNickName() = getUserInfo()?.getNickName()
    fun getUserPhone() = getUserInfo()?.phone
    fun getUserHead() = getUserInfo()?.head

}
