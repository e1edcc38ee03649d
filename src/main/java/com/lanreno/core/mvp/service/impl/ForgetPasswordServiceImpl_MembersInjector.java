/*
 * Sets coreServerApi on an existing ForgetPasswordServiceImpl, with injectMembers pulling the
 * value from the held Provider and the static injectCoreServerApi taking it directly; the factory
 * reuses the static form after construction.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<ForgetPasswordServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public ForgetPasswordServiceImpl_MembersInjector(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    public static <V extends BaseContract.IBaseView> MembersInjector<ForgetPasswordServiceImpl<V>> create(Provider<CoreServerApi> coreServerApiProvider) {
        return new ForgetPasswordServiceImpl_MembersInjector<V>(coreServerApiProvider);
    }

    @Override
    public void injectMembers(ForgetPasswordServiceImpl<V> instance) {
        // Calling this twice on one instance overwrites the field with whatever the provider
        // returns the second time.
        injectCoreServerApi(instance, coreServerApiProvider.get());
    }

    /**
     * Plain field write; a null argument is stored as is, and the field must not be private for
     * this same-package access.
     */
    public static <V extends BaseContract.IBaseView> void injectCoreServerApi(ForgetPasswordServiceImpl<V> instance, CoreServerApi coreServerApi) {
        instance.coreServerApi = coreServerApi;
    }
}
