/*
 * Sets coreServerApi on LoginServiceImpl instances built elsewhere, using the held Provider in
 * injectMembers or a direct value in the static injectCoreServerApi, the same setter the factory
 * calls.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<LoginServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public LoginServiceImpl_MembersInjector(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    public static <V extends BaseContract.IBaseView> MembersInjector<LoginServiceImpl<V>> create(Provider<CoreServerApi> coreServerApiProvider) {
        return new LoginServiceImpl_MembersInjector<V>(coreServerApiProvider);
    }

    @Override
    public void injectMembers(LoginServiceImpl<V> instance) {
        // Calling it again overwrites the field with the provider's current result.
        injectCoreServerApi(instance, coreServerApiProvider.get());
    }

    /**
     * Performs an unchecked field write that compiles only while coreServerApi is non-private in
     * this package.
     */
    public static <V extends BaseContract.IBaseView> void injectCoreServerApi(LoginServiceImpl<V> instance, CoreServerApi coreServerApi) {
        instance.coreServerApi = coreServerApi;
    }
}
