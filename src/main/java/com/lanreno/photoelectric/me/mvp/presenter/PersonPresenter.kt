/*
 * The presenter that loads user info for the person screen. It hands the attached view to the
 * injected InfoServiceImpl and passes itself as the callback. It forwards the result to the view
 * only if one is still attached.
 */
package com.lanreno.photoelectric.me.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.core.bean.User
import com.lanreno.core.mvp.service.InfoService
import com.lanreno.core.mvp.service.impl.InfoServiceImpl
import com.lanreno.photoelectric.me.mvp.contract.PersonContract
import javax.inject.Inject

class PersonPresenter
@Inject constructor() : BasePresenter<PersonContract.View>(), PersonContract.Presenter<PersonContract.View>,
    InfoService.CallBack {
    @Inject
    lateinit var infoService: InfoServiceImpl<PersonContract.View>

    // This must run while a view is attached, because the non-null cast fails on a null view.
    override fun info() {
        infoService.setV(view as PersonContract.View)
            .info(this)
    }

    override fun infoSuccess(user: User?) {
        // The null check keeps a late result from reaching a detached view.
        if (view != null) {
            (view as PersonContract.View).infoSuccess(user)
        }
    }

    override fun infoError(errorCode: Int, error: String?) {
        if (view != null) {
            (view as PersonContract.View).infoError(errorCode, error)
        }
    }
}
