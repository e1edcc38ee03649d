/*
 * Makes LanrenoConfigServiceImpl objects for Dagger, constructing each one and then storing a
 * CoreServerApi from the provider through the members injector's static setter, so the service
 * never sees the field set during its own constructor.
 */
package com.lanreno.core.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.core.api.CoreServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() creates a separate LanrenoConfigServiceImpl; this factory holds no instance.
 */
public final class LanrenoConfigServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<LanrenoConfigServiceImpl<V>> {
    /**
     * Consulted once per get(); create() and the constructor only keep the reference.
     */
    private final Provider<CoreServerApi> coreServerApiProvider;

    public LanrenoConfigServiceImpl_Factory(Provider<CoreServerApi> coreServerApiProvider) {
        this.coreServerApiProvider = coreServerApiProvider;
    }

    @Override
    public LanrenoConfigServiceImpl<V> get() {
        LanrenoConfigServiceImpl instance = new LanrenoConfigServiceImpl();
        // Injection runs after construction, so anything the constructor does cannot depend on
        // coreServerApi.
        LanrenoConfigServiceImpl_MembersInjector.injectCoreServerApi(instance, coreServerApiProvider.get());
        return instance;
    }

    public static <V extends BaseContract.IBaseView> LanrenoConfigServiceImpl_Factory<V> create(Provider<CoreServerApi> coreServerApiProvider) {
        return new LanrenoConfigServiceImpl_Factory<V>(coreServerApiProvider);
    }

    /**
     * Bypasses the provider, so coreServerApi is not set by this method and must be injected
     * before use.
     */
    public static <V extends BaseContract.IBaseView> LanrenoConfigServiceImpl<V> newLanrenoConfigServiceImpl() {
        return new LanrenoConfigServiceImpl();
    }
}
