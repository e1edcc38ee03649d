/*
 * Writes the AppServerApi field of a QiniuUploadServiceImpl<V> after the object exists.
 * injectMembers asks the provider for an API each time it is called and passes it to
 * injectAppServerApi. That method's single assignment is also what QiniuUploadServiceImpl_Factory
 * uses during get.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiniuUploadServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
        implements MembersInjector<QiniuUploadServiceImpl<V>> {
    private final Provider<AppServerApi> appServerApiProvider;

    public QiniuUploadServiceImpl_MembersInjector(Provider<AppServerApi> appServerApiProvider) {
        this.appServerApiProvider = appServerApiProvider;
    }

    public static <V extends BaseContract.IBaseView> MembersInjector<QiniuUploadServiceImpl<V>> create(
            Provider<AppServerApi> appServerApiProvider) {
        return new QiniuUploadServiceImpl_MembersInjector<V>(appServerApiProvider);
    }

    @Override
    public void injectMembers(QiniuUploadServiceImpl<V> instance) {
        // A second call on the same service swaps in another provider result.
        injectAppServerApi(instance, appServerApiProvider.get());
    }

    public static <V extends BaseContract.IBaseView> void injectAppServerApi(QiniuUploadServiceImpl<V> instance,
                                                                AppServerApi appServerApi) {
        // This write needs appServerApi to be accessible from this package.
        instance.appServerApi = appServerApi;
    }
}
