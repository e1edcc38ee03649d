/*
 * Builds LogoutServiceImpl objects: get() creates one and then passes it, with a value from the
 * provider, to LogoutServiceImpl_MembersInjector.injectCoreServerApi, so field injection always
 * follows construction.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<LogoutServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public LogoutServiceImpl_Factory(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    @Override
    public LogoutServiceImpl<V> get() {
        LogoutServiceImpl instance = new LogoutServiceImpl();
        // Any exception from the provider escapes get(), and the half-built instance is dropped.
        LogoutServiceImpl_MembersInjector.injectCoreServerApi(instance, coreServerApiProvider.get());
        return instance;
    }

    public static <V extends BaseContract.IBaseView> LogoutServiceImpl_Factory<V> create(Provider<CoreServerApi> coreServerApiProvider) {
        // Keeps the provider without calling it, so nothing is obtained until get().
        return new LogoutServiceImpl_Factory<V>(coreServerApiProvider);
    }

    /**
     * Returns an instance that this method has not given a CoreServerApi.
     */
    public static <V extends BaseContract.IBaseView> LogoutServiceImpl<V> newLogoutServiceImpl() {
        return new LogoutServiceImpl();
    }
}
