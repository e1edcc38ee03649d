/*
 * Activity base that connects an injected presenter to the view returned by getV and ties RxJava
 * streams to the activity's lifecycle. attachView and detachView only forward to the presenter,
 * which must be injected before either is called.
 */
package com.lanreno.common.base

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.mvp.BasePresenter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.ActivityEvent
import javax.inject.Inject

abstract class BaseMvpActivity<T : BasePresenter<V>, V : BaseContract.IBaseView> : BaseActivity(), BaseContract.IBaseView {
    @Inject
    lateinit var mPresenter: T

    override fun <T> bindLifeycle(): LifecycleTransformer<T> {
        // Binds the given source to the DESTROY lifecycle event.
        return bindUntilEvent(ActivityEvent.DESTROY)
    }

    override fun attachView() {
        mPresenter!!.attachView(getV())
    }

    override fun detachView() {
        mPresenter!!.detachView()
    }

    abstract fun getV(): V
}
