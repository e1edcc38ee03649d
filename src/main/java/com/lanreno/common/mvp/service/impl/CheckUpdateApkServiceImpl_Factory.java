/*
 * Supplies CheckUpdateApkServiceImpl<V> objects, where V is any BaseContract.IBaseView subtype.
 * Each get call makes a new service with the no-argument constructor, then has
 * CheckUpdateApkServiceImpl_MembersInjector store one AppServerApi from the provider in it. create
 * binds the provider, and newCheckUpdateApkServiceImpl constructs a service without that step.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUpdateApkServiceImpl_Factory<V extends BaseContract.IBaseView>
        implements Factory<CheckUpdateApkServiceImpl<V>> {
    private final Provider<AppServerApi> appServerApiProvider;

    public CheckUpdateApkServiceImpl_Factory(Provider<AppServerApi> appServerApiProvider) {
        this.appServerApiProvider = appServerApiProvider;
    }

    @Override
    public CheckUpdateApkServiceImpl<V> get() {
        // appServerApi is not available during construction; the next statement sets it.
        CheckUpdateApkServiceImpl<V> instance = new CheckUpdateApkServiceImpl<>();
        CheckUpdateApkServiceImpl_MembersInjector
                .injectAppServerApi(instance, appServerApiProvider.get());
        return instance;
    }

    /**
     * V is inferred at the call site, so each factory serves only that V.
     */
    public static <V extends BaseContract.IBaseView> CheckUpdateApkServiceImpl_Factory<V> create(
            Provider<AppServerApi> appServerApiProvider) {
        return new CheckUpdateApkServiceImpl_Factory<V>(appServerApiProvider);
    }

    public static <V extends BaseContract.IBaseView> CheckUpdateApkServiceImpl<V> newCheckUpdateApkServiceImpl() {
        return new CheckUpdateApkServiceImpl<>();
    }
}
