/*
 * Groups button type keys and helpers for the main app's access token, which is kept in SPUtils
 * under ACCESS_TOKEN_KEY.
 */
package com.lanreno.common.base

import com.lanreno.common.R
import com.lanreno.common.utils.SPUtils
import com.lanreno.common.utils.StringUtils

object CommonApp {
    /**
     * 跟主App的token相关的接口对接
     */
    const val ACCESS_TOKEN_KEY = "accessToken"

    object BtnType {
        const val BTN_TYPE_RECORD = "record" //是否查看我的录制记录
        const val BTN_TYPE_CANCEL = "cancel" //是否加入支持与反对
        const val BTN_TYPE_REMARK = "remark" //是否加入备注
        const val BTN_TYPE_NEXT = "next" //是否显示加入下一题
    }

    object App {
        /**
         * @fun 获取accessToken -- 此accessToken -为tokenCode
         */
        val masterAppToken: String?
            get() = accessToken

        /**
         * @return boolean
         * @fun 当前是否登录
         */
        fun checkMasterAppIsLogin(): Boolean {
            // Login state is only whether the stored token is present and not blank; a missing
            // token counts as logged out.
            return !StringUtils.isBlank(masterAppToken)
        }

        /**
         * @fun 获取主应用的名称
         */
        val masterAppName: String
            get() = BaseApplication.instance!!.resources.getString(R.string.main_app_name)

        /**
         * @return java.lang.String
         * @fun 获取token
         */
        val accessToken: String?
            get() = SPUtils.getString(ACCESS_TOKEN_KEY)

        fun clearCache() {
            SPUtils.remove(ACCESS_TOKEN_KEY)
        }
    }
}
