/*
 * Creates DownloadServiceImpl<V> services wired to an AppServerApi. get runs the no-argument
 * constructor, fetches one API object from the provider and lets
 * DownloadServiceImpl_MembersInjector assign it. V must extend BaseContract.IBaseView and is fixed
 * when create is called.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadServiceImpl_Factory<V extends BaseContract.IBaseView>
        implements Factory<DownloadServiceImpl<V>> {
    /**
     * Read on each get call, not resolved once in the constructor.
     */
    private final Provider<AppServerApi> appServerApiProvider;

    public DownloadServiceImpl_Factory(Provider<AppServerApi> appServerApiProvider) {
        this.appServerApiProvider = appServerApiProvider;
    }

    @Override
    public DownloadServiceImpl<V> get() {
        DownloadServiceImpl<V> instance = new DownloadServiceImpl<>();
        DownloadServiceImpl_MembersInjector.injectAppServerApi(instance, appServerApiProvider.get());
        return instance;
    }

    public static <V extends BaseContract.IBaseView> DownloadServiceImpl_Factory<V> create(
            Provider<AppServerApi> appServerApiProvider) {
        return new DownloadServiceImpl_Factory<V>(appServerApiProvider);
    }

    /**
     * Leaves appServerApi to a separate injectMembers or injectAppServerApi call.
     */
    public static <V extends BaseContract.IBaseView> DownloadServiceImpl<V> newDownloadServiceImpl() {
        return new DownloadServiceImpl<>();
    }
}
