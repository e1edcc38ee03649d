/*
 * Produces RefreshRecyclePresenter<T> instances. Each get call makes a new presenter, requests one
 * RefreshRecycleServiceImpl from the provider and hands both to
 * RefreshRecyclePresenter_MembersInjector for the field assignment. The provider's generic type
 * ties the service's T and its view type to the same T as the presenter.
 */
package com.lanreno.common.mvp.presenter;

import com.lanreno.common.mvp.contract.RefreshRecycleContract;
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshRecyclePresenter_Factory<T> implements Factory<RefreshRecyclePresenter<T>> {
    /**
     * One service is requested from this provider per get call.
     */
    private final Provider<RefreshRecycleServiceImpl<T, RefreshRecycleContract.View<T>>> refreshRecycleServiceProvider;

    public RefreshRecyclePresenter_Factory(
            Provider<RefreshRecycleServiceImpl<T, RefreshRecycleContract.View<T>>> refreshRecycleServiceProvider) {
        this.refreshRecycleServiceProvider = refreshRecycleServiceProvider;
    }

    @Override
    public RefreshRecyclePresenter<T> get() {
        // The presenter is built before the service is requested, so if the provider throws, this
        // presenter is never returned.
        RefreshRecyclePresenter<T> instance = new RefreshRecyclePresenter<>();
        RefreshRecyclePresenter_MembersInjector
                .injectRefreshRecycleService(instance, refreshRecycleServiceProvider.get());
        return instance;
    }

    public static <T> RefreshRecyclePresenter_Factory<T> create(
            Provider<RefreshRecycleServiceImpl<T, RefreshRecycleContract.View<T>>> refreshRecycleServiceProvider) {
        return new RefreshRecyclePresenter_Factory<T>(refreshRecycleServiceProvider);
    }

    /**
     * Only constructs; the refreshRecycleService field is left to a later injection call.
     */
    public static <T> RefreshRecyclePresenter<T> newRefreshRecyclePresenter() {
        return new RefreshRecyclePresenter<>();
    }
}
