/*
 * Declares the lookup of users by a nullable role string, with a required CallBack that receives a
 * possibly null list of UserWorkerInfo or an error.
 */
package com.lanreno.photoelectric.product.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.UserWorkerInfo

/**
 * @description:根据角色获取用户列表
 */
interface UserListService<V : BaseContract.IBaseView> {
    interface CallBack{
        fun getUsersByRoleSuccess(users: List<UserWorkerInfo>?)
        fun getUsersByRoleError(errorCode: Int, error: String?)
    }

    fun getUsersByRole(role: String?, callBack: CallBack)
}
