/*
 * Builds AppBannersServiceImpl<V> objects for any view type V that extends BaseContract.IBaseView.
 * get constructs the service, asks the provider for an AppServerApi and passes both to
 * AppBannersServiceImpl_MembersInjector. V plays no part at runtime and is chosen by whoever calls
 * create.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppBannersServiceImpl_Factory<V extends BaseContract.IBaseView>
        implements Factory<AppBannersServiceImpl<V>> {
    /**
     * The only dependency is AppServerApi; the view type adds no provider.
     */
    private final Provider<AppServerApi> appServerApiProvider;

    public AppBannersServiceImpl_Factory(Provider<AppServerApi> appServerApiProvider) {
        this.appServerApiProvider = appServerApiProvider;
    }

    @Override
    public AppBannersServiceImpl<V> get() {
        // The API is set as a field after this constructor runs, never through it.
        AppBannersServiceImpl<V> instance = new AppBannersServiceImpl<>();
        AppBannersServiceImpl_MembersInjector
                .injectAppServerApi(instance, appServerApiProvider.get());
        return instance;
    }

    public static <V extends BaseContract.IBaseView> AppBannersServiceImpl_Factory<V> create(
            Provider<AppServerApi> appServerApiProvider) {
        return new AppBannersServiceImpl_Factory<V>(appServerApiProvider);
    }

    /**
     * Returns a service with appServerApi not set by this method.
     */
    public static <V extends BaseContract.IBaseView> AppBannersServiceImpl<V> newAppBannersServiceImpl() {
        return new AppBannersServiceImpl<>();
    }
}
