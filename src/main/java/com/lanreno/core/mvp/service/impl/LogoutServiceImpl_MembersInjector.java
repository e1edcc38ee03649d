/*
 * Fills coreServerApi on an existing LogoutServiceImpl, with injectMembers fetching from the
 * stored Provider and the static injectCoreServerApi taking the value directly, as the factory
 * does after construction.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<LogoutServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public LogoutServiceImpl_MembersInjector(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    public static <V extends BaseContract.IBaseView> MembersInjector<LogoutServiceImpl<V>> create(Provider<CoreServerApi> coreServerApiProvider) {
        return new LogoutServiceImpl_MembersInjector<V>(coreServerApiProvider);
    }

    @Override
    public void injectMembers(LogoutServiceImpl<V> instance) {
        // One provider lookup per call; sharing depends on what the provider returns.
        injectCoreServerApi(instance, coreServerApiProvider.get());
    }

    /**
     * Stores the argument as is, including null, which requires a field that is not private in
     * this package.
     */
    public static <V extends BaseContract.IBaseView> void injectCoreServerApi(LogoutServiceImpl<V> instance, CoreServerApi coreServerApi) {
        instance.coreServerApi = coreServerApi;
    }
}
