/*
 * Declares the MVP contracts: presenters attach and detach a view, and views supply an optional
 * lifecycle transformer for Rx streams.
 */
package com.lanreno.common.base.mvp

import com.trello.rxlifecycle3.LifecycleTransformer

class BaseContract {
    /**
     * 基本P
     */
    interface IBasePresenter<in V : IBaseView> {
        fun attachView(view: V)
        fun detachView()
    }

    /**
     * 基本V
     */
    interface IBaseView {
        fun <T> bindLifeycle(): LifecycleTransformer<T>?
    }
}
