/*
 * Fragment base that forwards attachView and detachView to an injected presenter, using the view
 * from getV, and binds RxJava streams until the fragment's DESTROY event. The presenter must be
 * injected before attachView runs.
 */
package com.lanreno.common.base

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.BasePresenter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.FragmentEvent
import javax.inject.Inject

abstract class BaseMvpFragment<T : BasePresenter<V>, V : BaseContract.IBaseView> : BaseFragment(), BaseContract.IBaseView {
    @Inject
    lateinit var mPresenter: T

    override fun <T> bindLifeycle(): LifecycleTransformer<T> {
        return bindUntilEvent(FragmentEvent.DESTROY)
    }

    override fun attachView() {
        mPresenter!!.attachView(getV())
    }

    override fun detachView() {
        mPresenter!!.detachView()
    }

    abstract fun getV(): V
}
