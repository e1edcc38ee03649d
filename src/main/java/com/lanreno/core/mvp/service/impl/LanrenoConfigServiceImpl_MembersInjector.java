/*
 * Puts a CoreServerApi into an existing LanrenoConfigServiceImpl: injectMembers gets it from the
 * stored Provider and forwards it to the static injectCoreServerApi, which the factory also uses
 * right after construction.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanrenoConfigServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<LanrenoConfigServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public LanrenoConfigServiceImpl_MembersInjector(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    public static <V extends BaseContract.IBaseView> MembersInjector<LanrenoConfigServiceImpl<V>> create(Provider<CoreServerApi> coreServerApiProvider) {
        return new LanrenoConfigServiceImpl_MembersInjector<V>(coreServerApiProvider);
    }

    @Override
    public void injectMembers(LanrenoConfigServiceImpl<V> instance) {
        // A new provider lookup happens on every call; whether instances share the value is up to
        // the provider.
        injectCoreServerApi(instance, coreServerApiProvider.get());
    }

    /**
     * Direct field assignment with no checks; null is stored unchanged, and the field needs
     * package or wider visibility.
     */
    public static <V extends BaseContract.IBaseView> void injectCoreServerApi(LanrenoConfigServiceImpl<V> instance, CoreServerApi coreServerApi) {
        instance.coreServerApi = coreServerApi;
    }
}
