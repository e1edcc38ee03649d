/*
 * Builds a transformer that subscribes upstream on the IO scheduler and delivers results on the
 * Android main thread.
 */
package com.lanreno.common.base.mvp

import com.lanreno.common.base.mvp.BaseContract.IBaseView

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedulers {
    fun <T> observableIO2Main(iBaseView: IBaseView?): ObservableTransformer<T, T> {
        // With no view, or a view that returns no lifecycle transformer, the stream is left
        // unbound. Otherwise the view's transformer is composed after the thread switch.
        return if (iBaseView?.bindLifeycle<T>() == null) {
            ObservableTransformer { upstream: Observable<T> ->
                upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        } else {
            // bindLifeycle is called again here, once each time the transformer is applied.
            ObservableTransformer { upstream: Observable<T> ->
                upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(iBaseView!!.bindLifeycle<T>() as ObservableTransformer<T, T>)
            }
        }
    }
}
