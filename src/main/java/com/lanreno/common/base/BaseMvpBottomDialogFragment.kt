/*
 * Bottom dialog fragment base that forwards attachView and detachView to an injected presenter,
 * using getV as the view. Its bindLifeycle returns null instead of a lifecycle transformer.
 */
package com.lanreno.common.base

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.BasePresenter
import com.trello.rxlifecycle3.LifecycleTransformer
import javax.inject.Inject

abstract class BaseMvpBottomDialogFragment<T : BasePresenter<V>, V : BaseContract.IBaseView> :
    BaseBottomDialogFragment(), BaseContract.IBaseView {
    @Inject
    lateinit var mPresenter: T

    override fun <T> bindLifeycle(): LifecycleTransformer<T>? {
        return null
    }

    override fun attachView() {
        mPresenter!!.attachView(getV())
    }

    override fun detachView() {
        mPresenter!!.detachView()
    }

    abstract fun getV(): V
}
