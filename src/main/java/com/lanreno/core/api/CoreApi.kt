package com.lanreno.core.api

/**
 * 常用api接口
 */
object CoreApi {
    /**
     * 提交自定义表单接口
     */
    const val DYNAMIC_FORM_SUBMIT_API = "form/submit"

    /**
     * 忘记密码接口
     */
    const val FORGET_PASSWORD_API = "appmain/logout"

    /**
     * 根据配置参数，获取内容详情接口
     */
    const val GET_LANRENO_CONFIG_API = "https://openapi.example/api-app/common/config/{configKey}"

    /**
     * 获取用户绑定信息接口
     */
    const val GET_BIND_TEL_API = "common/account/phone"

    /**
     * 获取用户信息接口
     */
    const val INFO_API = "info"

    /**
     * 登录接口
     */
    const val LOGIN_API = "login"

    /**
     * 退出登录接口，格式：logout
     */
    const val LOGOUT_API = "logout"
}
