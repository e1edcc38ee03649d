/*
 * Injects an AppServerApi into a DownloadServiceImpl<V> that is already built. injectMembers gets
 * the API from the stored provider and calls the static injectAppServerApi, which
 * DownloadServiceImpl_Factory also calls when it constructs services.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
    implements MembersInjector<DownloadServiceImpl<V>> {
  private final Provider<AppServerApi> appServerApiProvider;

  public DownloadServiceImpl_MembersInjector(Provider<AppServerApi> appServerApiProvider) {
    this.appServerApiProvider = appServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<DownloadServiceImpl<V>> create(
      Provider<AppServerApi> appServerApiProvider) {
    return new DownloadServiceImpl_MembersInjector<V>(appServerApiProvider);
  }

  @Override
  public void injectMembers(DownloadServiceImpl<V> instance) {
    // Each call fetches from the provider again.
    injectAppServerApi(instance, appServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectAppServerApi(DownloadServiceImpl<V> instance,
      AppServerApi appServerApi) {
    // A direct assignment, so the field cannot be private.
    instance.appServerApi = appServerApi;
  }
}
