/*
 * Supplies ForgetPasswordServiceImpl instances: get() creates a new object and then hands it to
 * ForgetPasswordServiceImpl_MembersInjector.injectCoreServerApi with a fresh value from the
 * provider, so construction and field injection happen in that order.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<ForgetPasswordServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public ForgetPasswordServiceImpl_Factory(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    @Override
    public ForgetPasswordServiceImpl<V> get() {
        ForgetPasswordServiceImpl instance = new ForgetPasswordServiceImpl();
        // One provider lookup per get(); a failing provider propagates out of get() and no
        // instance is returned.
        ForgetPasswordServiceImpl_MembersInjector.injectCoreServerApi(instance, coreServerApiProvider.get());
        return instance;
    }

    public static <V extends BaseContract.IBaseView> ForgetPasswordServiceImpl_Factory<V> create(Provider<CoreServerApi> coreServerApiProvider) {
        // Only wraps the provider; no CoreServerApi is requested until get() runs.
        return new ForgetPasswordServiceImpl_Factory<V>(coreServerApiProvider);
    }

    /**
     * Returns an object without coreServerApi set by this method, for callers that inject it
     * separately.
     */
    public static <V extends BaseContract.IBaseView> ForgetPasswordServiceImpl<V> newForgetPasswordServiceImpl() {
        return new ForgetPasswordServiceImpl();
    }
}
