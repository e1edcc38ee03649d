/*
 * Supplies LoginServiceImpl instances: get() constructs the object, then has
 * LoginServiceImpl_MembersInjector.injectCoreServerApi store a provider-supplied CoreServerApi, so
 * the field is filled only once the constructor returns.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<LoginServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public LoginServiceImpl_Factory(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    @Override
    public LoginServiceImpl<V> get() {
        // The raw construction is returned as LoginServiceImpl<V>; V is erased and unchecked at
        // runtime.
        LoginServiceImpl instance = new LoginServiceImpl();
        LoginServiceImpl_MembersInjector.injectCoreServerApi(instance, coreServerApiProvider.get());
        return instance;
    }

    /**
     * The provider is held rather than called, so no CoreServerApi is fetched before get().
     */
    public static <V extends BaseContract.IBaseView> LoginServiceImpl_Factory<V> create(Provider<CoreServerApi> coreServerApiProvider) {
        return new LoginServiceImpl_Factory<V>(coreServerApiProvider);
    }

    /**
     * No injection here; coreServerApi stays unset by this method.
     */
    public static <V extends BaseContract.IBaseView> LoginServiceImpl<V> newLoginServiceImpl() {
        return new LoginServiceImpl();
    }
}
