/*
 * Injects coreServerApi into FormSubmitServiceImpl objects built elsewhere: injectMembers fetches
 * the value from the stored Provider and delegates to injectCoreServerApi, the same static setter
 * the factory calls.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormSubmitServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<FormSubmitServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public FormSubmitServiceImpl_MembersInjector(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    public static <V extends BaseContract.IBaseView> MembersInjector<FormSubmitServiceImpl<V>> create(Provider<CoreServerApi> coreServerApiProvider) {
        return new FormSubmitServiceImpl_MembersInjector<V>(coreServerApiProvider);
    }

    @Override
    public void injectMembers(FormSubmitServiceImpl<V> instance) {
        // Each call triggers a new provider lookup; sharing of the CoreServerApi depends on that
        // provider's behaviour.
        injectCoreServerApi(instance, coreServerApiProvider.get());
    }

    /**
     * Writes straight to the field without validation, which requires coreServerApi to be
     * non-private and visible within this package.
     */
    public static <V extends BaseContract.IBaseView> void injectCoreServerApi(FormSubmitServiceImpl<V> instance, CoreServerApi coreServerApi) {
        instance.coreServerApi = coreServerApi;
    }
}
