/*
 * Builds BindTelServiceImpl objects for Dagger by constructing one in get() and then setting its
 * coreServerApi through the members injector's static setter, so both classes depend on that one
 * field.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindTelServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<BindTelServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public BindTelServiceImpl_Factory(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    @Override
    public BindTelServiceImpl<V> get() {
        // The constructor returns before coreServerApi is assigned on the next line, so
        // constructor code cannot use that field.
        BindTelServiceImpl instance = new BindTelServiceImpl();
        BindTelServiceImpl_MembersInjector.injectCoreServerApi(instance, coreServerApiProvider.get());
        return instance;
    }

    public static <V extends BaseContract.IBaseView> BindTelServiceImpl_Factory<V> create(Provider<CoreServerApi> coreServerApiProvider) {
        return new BindTelServiceImpl_Factory<V>(coreServerApiProvider);
    }

    /**
     * Nothing is injected here; the caller must pass the result to injectCoreServerApi before code
     * that reads coreServerApi runs.
     */
    public static <V extends BaseContract.IBaseView> BindTelServiceImpl<V> newBindTelServiceImpl() {
        return new BindTelServiceImpl();
    }
}
