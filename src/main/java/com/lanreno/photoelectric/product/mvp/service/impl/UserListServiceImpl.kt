/*
 * Requests the users holding a given role from ProductServerApi and passes the list, or the error
 * code and message, to a UserListService.CallBack. Both productServerApi and mView are lateinit,
 * so setV must run before getUsersByRole, or reading mView throws.
 */
package com.lanreno.photoelectric.product.mvp.service.impl

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.RxSchedulers
import com.lanreno.common.base.response.ApiCallBack
import com.lanreno.common.base.response.BaseObserver
import com.lanreno.common.base.response.HttpResult
import com.lanreno.core.bean.UserWorkerInfo
import com.lanreno.photoelectric.product.api.ProductServerApi
import com.lanreno.photoelectric.product.mvp.service.UserListService

import javax.inject.Inject

/**
 * Describe: 按角色获取用户列表 接口实现
 */
class UserListServiceImpl<V : BaseContract.IBaseView> @Inject constructor() : UserListService<V> {


    lateinit var mView: V

    fun setV(v: V): UserListServiceImpl<V> {
        mView = v
        return this
    }


    @Inject
    lateinit var productServerApi: ProductServerApi

    override fun getUsersByRole(role: String?, callBack: UserListService.CallBack) {
        // The role is passed on unchanged, null included, and a null observable from the api means
        // no callback fires.
        productServerApi.getUsersByRole(role)
                ?.compose(RxSchedulers.observableIO2Main(mView))
                ?.subscribe(BaseObserver(object : ApiCallBack<HttpResult<List<UserWorkerInfo>?>> {
                    override fun onSuccess(model: HttpResult<List<UserWorkerInfo>?>?, flag: String?) {
                        // A success with a null model or null data passes null to
                        // getUsersByRoleSuccess, so the callback must handle a null list.
                        callBack?.getUsersByRoleSuccess(model?.data)
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(msg: String?, errorCode: Int, model: HttpResult<List<UserWorkerInfo>?>?, flag: String?) {
                        callBack?.getUsersByRoleError(errorCode, msg)
                    }

                }))
    }
}
