/*
 * Relative feedback endpoint paths, used by the Retrofit annotations in MeServerApi.
 */
package com.lanreno.photoelectric.me.api

object MeApi {

    /** 反馈意见类型字典 */
    const val SUGGESTION_TYPE_API = "feedback/types"

    /** 提交反馈意见 */
    const val SUGGESTION_API = "feedback/save"

}
