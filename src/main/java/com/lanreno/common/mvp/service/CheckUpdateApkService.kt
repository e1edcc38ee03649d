/*
 * Declares a request to check for an app update, answered through CallBack with an UpdateApk
 * result or an error code and message.
 */
package com.lanreno.common.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.bean.UpdateApk

/**
 * 检查更新版本服务类
 */
interface CheckUpdateApkService<V : BaseContract.IBaseView?> {

    fun checkUpdateApk(callBack: CallBack?)

    interface CallBack {

        fun checkUpdateApkSuccess(updateApk: UpdateApk?)

        fun checkUpdateApkError(errorCode: Int, error: String?)
    }
}
