/*
 * Creates InfoServiceImpl instances: get() constructs one and then passes it to
 * InfoServiceImpl_MembersInjector.injectCoreServerApi along with a value from the provider, so the
 * field is set only after the constructor finishes.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<InfoServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public InfoServiceImpl_Factory(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    @Override
    public InfoServiceImpl<V> get() {
        InfoServiceImpl instance = new InfoServiceImpl();
        // If the provider throws, the exception leaves get() and the new instance is discarded.
        InfoServiceImpl_MembersInjector.injectCoreServerApi(instance, coreServerApiProvider.get());
        return instance;
    }

    public static <V extends BaseContract.IBaseView> InfoServiceImpl_Factory<V> create(Provider<CoreServerApi> coreServerApiProvider) {
        // Stores the provider without calling it.
        return new InfoServiceImpl_Factory<V>(coreServerApiProvider);
    }

    /**
     * The returned object has not been given coreServerApi by this method.
     */
    public static <V extends BaseContract.IBaseView> InfoServiceImpl<V> newInfoServiceImpl() {
        return new InfoServiceImpl();
    }
}
