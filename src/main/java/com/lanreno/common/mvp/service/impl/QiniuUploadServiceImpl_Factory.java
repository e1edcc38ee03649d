/*
 * Constructs QiniuUploadServiceImpl<V> objects for a view type V that extends
 * BaseContract.IBaseView. Each get call builds a new service, gets an AppServerApi from the
 * provider and assigns it through QiniuUploadServiceImpl_MembersInjector. The static create picks
 * V and wraps the provider, while newQiniuUploadServiceImpl returns a service with no injection.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QiniuUploadServiceImpl_Factory<V extends BaseContract.IBaseView>
        implements Factory<QiniuUploadServiceImpl<V>> {
    private final Provider<AppServerApi> appServerApiProvider;

    public QiniuUploadServiceImpl_Factory(Provider<AppServerApi> appServerApiProvider) {
        this.appServerApiProvider = appServerApiProvider;
    }

    @Override
    public QiniuUploadServiceImpl<V> get() {
        // Made before the API is fetched, so the API reaches it only as a field, never through the
        // constructor.
        QiniuUploadServiceImpl<V> instance = new QiniuUploadServiceImpl<>();
        QiniuUploadServiceImpl_MembersInjector
                .injectAppServerApi(instance, appServerApiProvider.get());
        return instance;
    }

    public static <V extends BaseContract.IBaseView> QiniuUploadServiceImpl_Factory<V> create(
            Provider<AppServerApi> appServerApiProvider) {
        return new QiniuUploadServiceImpl_Factory<V>(appServerApiProvider);
    }

    public static <V extends BaseContract.IBaseView> QiniuUploadServiceImpl<V> newQiniuUploadServiceImpl() {
        return new QiniuUploadServiceImpl<>();
    }
}
