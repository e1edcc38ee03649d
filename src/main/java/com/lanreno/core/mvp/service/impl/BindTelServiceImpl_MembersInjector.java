/*
 * Fills the coreServerApi field of an already built BindTelServiceImpl, either from the stored
 * Provider in injectMembers or from a value given to the static injectCoreServerApi, which the
 * factory also calls.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindTelServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<BindTelServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public BindTelServiceImpl_MembersInjector(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    public static <V extends BaseContract.IBaseView> MembersInjector<BindTelServiceImpl<V>> create(Provider<CoreServerApi> coreServerApiProvider) {
        return new BindTelServiceImpl_MembersInjector<V>(coreServerApiProvider);
    }

    @Override
    public void injectMembers(BindTelServiceImpl<V> instance) {
        // The provider is asked once per call, so whether injected instances share one
        // CoreServerApi depends on that provider.
        injectCoreServerApi(instance, coreServerApiProvider.get());
    }

    /**
     * The assignment is direct and has no null check, and it compiles only while the field stays
     * non-private in this package.
     */
    public static <V extends BaseContract.IBaseView> void injectCoreServerApi(BindTelServiceImpl<V> instance, CoreServerApi coreServerApi) {
        instance.coreServerApi = coreServerApi;
    }
}
