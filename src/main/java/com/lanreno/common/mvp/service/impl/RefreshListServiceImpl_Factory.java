/*
 * Builds RefreshListServiceImpl<T, V> services, where V is bounded by BaseContract.IBaseView. get
 * constructs a service, takes one AppServerApi from the provider and has
 * RefreshListServiceImpl_MembersInjector set it. Neither T nor V needs a provider, so the caller
 * of create or newRefreshListServiceImpl picks both.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshListServiceImpl_Factory<T, V extends BaseContract.IBaseView>
        implements Factory<RefreshListServiceImpl<T, V>> {
    private final Provider<AppServerApi> appServerApiProvider;

    public RefreshListServiceImpl_Factory(Provider<AppServerApi> appServerApiProvider) {
        this.appServerApiProvider = appServerApiProvider;
    }

    @Override
    public RefreshListServiceImpl<T, V> get() {
        // The API is assigned after construction, so the constructor cannot use it.
        RefreshListServiceImpl<T, V> instance = new RefreshListServiceImpl<>();
        RefreshListServiceImpl_MembersInjector
                .injectAppServerApi(instance, appServerApiProvider.get());
        return instance;
    }

    public static <T, V extends BaseContract.IBaseView> RefreshListServiceImpl_Factory<T, V> create(
            Provider<AppServerApi> appServerApiProvider) {
        return new RefreshListServiceImpl_Factory<T, V>(appServerApiProvider);
    }

    /**
     * Returns the service without an AppServerApi set by this method.
     */
    public static <T, V extends BaseContract.IBaseView> RefreshListServiceImpl<T, V> newRefreshListServiceImpl() {
        return new RefreshListServiceImpl<>();
    }
}
