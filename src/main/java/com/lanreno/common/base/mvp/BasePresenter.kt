/*
 * Holds the attached view between attachView and detachView, so getView() returns null before
 * attach and after detach and callers must check it. The destroy and save-state hooks only log.
 */
package com.lanreno.common.base.mvp

import android.os.Bundle
import android.util.Log

import com.lanreno.common.base.mvp.BaseContract.IBasePresenter
import com.lanreno.common.base.mvp.BaseContract.IBaseView

/**
 * BasePresenter
 */
open class BasePresenter<V : IBaseView> : IBasePresenter<V> {
    @get:JvmName("view")
    var view: V? = null

    fun getView(): V? = view

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    fun onDestroyPersenter() {
        Log.e("perfect-mvp", "P onDestroy = ")
    }

    fun onSaveInstanceState(presenterBundle: Bundle?) {
        Log.e("perfect-mvp", "P onSaveInstanceState = ")
    }
}
