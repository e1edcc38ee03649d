/*
 * Stores an AppServerApi in an existing CheckUpdateApkServiceImpl<V>. injectMembers gets the API
 * from the provider passed in at construction, once per call, then hands it to the static
 * injectAppServerApi. CheckUpdateApkServiceImpl_Factory uses the same static method, so
 * construction and later injection end in one field write.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckUpdateApkServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
        implements MembersInjector<CheckUpdateApkServiceImpl<V>> {
    private final Provider<AppServerApi> appServerApiProvider;

    public CheckUpdateApkServiceImpl_MembersInjector(Provider<AppServerApi> appServerApiProvider) {
        this.appServerApiProvider = appServerApiProvider;
    }

    public static <V extends BaseContract.IBaseView> MembersInjector<CheckUpdateApkServiceImpl<V>> create(
            Provider<AppServerApi> appServerApiProvider) {
        return new CheckUpdateApkServiceImpl_MembersInjector<V>(appServerApiProvider);
    }

    @Override
    public void injectMembers(CheckUpdateApkServiceImpl<V> instance) {
        // Each call asks the provider again rather than reusing an earlier result.
        injectAppServerApi(instance, appServerApiProvider.get());
    }

    public static <V extends BaseContract.IBaseView> void injectAppServerApi(CheckUpdateApkServiceImpl<V> instance,
                                                                AppServerApi appServerApi) {
        // Replaces any earlier value; the field needs access from this package.
        instance.appServerApi = appServerApi;
    }
}
