/*
 * Creates RefreshListPresenter objects for a type argument T. get constructs the presenter, then
 * injects one RefreshListServiceImpl whose view type is RefreshListContract.View<T>, so the
 * presenter and its service always agree on T. The static create and newRefreshListPresenter let
 * callers choose T through method type inference.
 */
package com.lanreno.common.mvp.presenter;

import com.lanreno.common.mvp.contract.RefreshListContract;
import com.lanreno.common.mvp.service.impl.RefreshListServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshListPresenter_Factory<T> implements Factory<RefreshListPresenter<T>> {
    /**
     * Its type fixes the service to the same T as the presenter this factory returns.
     */
    private final Provider<RefreshListServiceImpl<T, RefreshListContract.View<T>>> refreshListServiceProvider;

    public RefreshListPresenter_Factory(
            Provider<RefreshListServiceImpl<T, RefreshListContract.View<T>>> refreshListServiceProvider) {
        this.refreshListServiceProvider = refreshListServiceProvider;
    }

    @Override
    public RefreshListPresenter<T> get() {
        // The diamond takes T from the declared variable; the service field is still unset at this
        // point.
        RefreshListPresenter<T> instance = new RefreshListPresenter<>();
        RefreshListPresenter_MembersInjector
                .injectRefreshListService(instance, refreshListServiceProvider.get());
        return instance;
    }

    public static <T> RefreshListPresenter_Factory<T> create(
            Provider<RefreshListServiceImpl<T, RefreshListContract.View<T>>> refreshListServiceProvider) {
        return new RefreshListPresenter_Factory<T>(refreshListServiceProvider);
    }

    /**
     * No service is injected here.
     */
    public static <T> RefreshListPresenter<T> newRefreshListPresenter() {
        return new RefreshListPresenter<>();
    }
}
