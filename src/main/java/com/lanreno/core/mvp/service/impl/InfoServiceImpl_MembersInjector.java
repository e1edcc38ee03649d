/*
 * Assigns coreServerApi on InfoServiceImpl objects: injectMembers draws the value from the held
 * Provider, and the static injectCoreServerApi accepts it directly and is also called by the
 * factory.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<InfoServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public InfoServiceImpl_MembersInjector(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    public static <V extends BaseContract.IBaseView> MembersInjector<InfoServiceImpl<V>> create(Provider<CoreServerApi> coreServerApiProvider) {
        return new InfoServiceImpl_MembersInjector<V>(coreServerApiProvider);
    }

    @Override
    public void injectMembers(InfoServiceImpl<V> instance) {
        // Repeated calls replace the field with the provider's latest result.
        injectCoreServerApi(instance, coreServerApiProvider.get());
    }

    /**
     * No null check is made, and the same-package write compiles only while the field is not
     * private.
     */
    public static <V extends BaseContract.IBaseView> void injectCoreServerApi(InfoServiceImpl<V> instance, CoreServerApi coreServerApi) {
        instance.coreServerApi = coreServerApi;
    }
}
