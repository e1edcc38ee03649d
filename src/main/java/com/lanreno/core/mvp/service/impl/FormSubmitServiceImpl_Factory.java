/*
 * Produces FormSubmitServiceImpl instances by construction followed by field injection: get() news
 * up the object, then the members injector's static method stores a provider-supplied
 * CoreServerApi in it.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormSubmitServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<FormSubmitServiceImpl<V>> {
    private final Provider<CoreServerApi> coreServerApiProvider;

    public FormSubmitServiceImpl_Factory(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    @Override
    public FormSubmitServiceImpl<V> get() {
        // Built as a raw type and returned as FormSubmitServiceImpl<V>; erasure means V is never
        // checked at runtime.
        FormSubmitServiceImpl instance = new FormSubmitServiceImpl();
        FormSubmitServiceImpl_MembersInjector.injectCoreServerApi(instance, coreServerApiProvider.get());
        return instance;
    }

    public static <V extends BaseContract.IBaseView> FormSubmitServiceImpl_Factory<V> create(Provider<CoreServerApi> coreServerApiProvider) {
        // The provider is stored, not invoked, so creating the factory obtains no CoreServerApi.
        return new FormSubmitServiceImpl_Factory<V>(coreServerApiProvider);
    }

    /**
     * Skips injection, so coreServerApi is left as the constructor set it.
     */
    public static <V extends BaseContract.IBaseView> FormSubmitServiceImpl<V> newFormSubmitServiceImpl() {
        return new FormSubmitServiceImpl();
    }
}
