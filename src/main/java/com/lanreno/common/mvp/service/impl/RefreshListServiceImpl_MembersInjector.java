/*
 * Sets the appServerApi field of a RefreshListServiceImpl that already exists, following Dagger's
 * MembersInjector contract. The constructor or create stores a Provider. injectMembers asks that
 * Provider for an AppServerApi on each call and passes it to the static injectAppServerApi, which
 * assigns the field directly. That field must therefore be reachable from this package.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshListServiceImpl_MembersInjector<T, V extends BaseContract.IBaseView> implements MembersInjector<RefreshListServiceImpl<T, V>> {
  private final Provider<AppServerApi> appServerApiProvider;

  public RefreshListServiceImpl_MembersInjector(Provider<AppServerApi> appServerApiProvider) {
    this.appServerApiProvider = appServerApiProvider;
  }

  public static <T, V extends BaseContract.IBaseView> MembersInjector<RefreshListServiceImpl<T, V>> create(
      Provider<AppServerApi> appServerApiProvider) {
    return new RefreshListServiceImpl_MembersInjector<T, V>(appServerApiProvider);
  }

  @Override
  public void injectMembers(RefreshListServiceImpl<T, V> instance) {
    // The Provider is asked again on every call, so its scope decides whether separate instances
    // share one AppServerApi.
    injectAppServerApi(instance, appServerApiProvider.get());
  }

  public static <T, V extends BaseContract.IBaseView> void injectAppServerApi(
      RefreshListServiceImpl<T, V> instance, AppServerApi appServerApi) {
    instance.appServerApi = appServerApi;
  }
}
