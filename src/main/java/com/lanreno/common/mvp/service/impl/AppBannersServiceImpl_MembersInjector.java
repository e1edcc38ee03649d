/*
 * Gives an AppBannersServiceImpl<V> its AppServerApi after construction. injectMembers draws an
 * API object from the provider on each call and forwards it to injectAppServerApi. That static
 * method writes the field, and AppBannersServiceImpl_Factory calls it as well.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBannersServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
        implements MembersInjector<AppBannersServiceImpl<V>> {
    private final Provider<AppServerApi> appServerApiProvider;

    public AppBannersServiceImpl_MembersInjector(Provider<AppServerApi> appServerApiProvider) {
        this.appServerApiProvider = appServerApiProvider;
    }

    public static <V extends BaseContract.IBaseView> MembersInjector<AppBannersServiceImpl<V>> create(
            Provider<AppServerApi> appServerApiProvider) {
        return new AppBannersServiceImpl_MembersInjector<V>(appServerApiProvider);
    }

    @Override
    public void injectMembers(AppBannersServiceImpl<V> instance) {
        // Provider.get runs on every call; whether it returns a shared API object depends on the
        // provider's binding.
        injectAppServerApi(instance, appServerApiProvider.get());
    }

    public static <V extends BaseContract.IBaseView> void injectAppServerApi(AppBannersServiceImpl<V> instance,
                                                                AppServerApi appServerApi) {
        // The field must not be private, or this package-level write would not compile.
        instance.appServerApi = appServerApi;
    }
}
