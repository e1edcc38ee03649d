/*
 * Sets appServerApi on a RefreshRecycleServiceImpl that already exists, for Dagger's
 * MembersInjector contract. injectMembers takes one value from the stored Provider and hands it to
 * the static injectAppServerApi. The Factory in the same package also calls that static method, so
 * both construction paths set the field the same way.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshRecycleServiceImpl_MembersInjector<T, V extends BaseContract.IBaseView> implements MembersInjector<RefreshRecycleServiceImpl<T, V>> {
  private final Provider<AppServerApi> appServerApiProvider;

  public RefreshRecycleServiceImpl_MembersInjector(Provider<AppServerApi> appServerApiProvider) {
    this.appServerApiProvider = appServerApiProvider;
  }

  public static <T, V extends BaseContract.IBaseView> MembersInjector<RefreshRecycleServiceImpl<T, V>> create(
      Provider<AppServerApi> appServerApiProvider) {
    return new RefreshRecycleServiceImpl_MembersInjector<T, V>(appServerApiProvider);
  }

  @Override
  public void injectMembers(RefreshRecycleServiceImpl<T, V> instance) {
    // The Provider is called once per injected instance; its scope decides sharing.
    injectAppServerApi(instance, appServerApiProvider.get());
  }

  public static <T, V extends BaseContract.IBaseView> void injectAppServerApi(
      RefreshRecycleServiceImpl<T, V> instance, AppServerApi appServerApi) {
    instance.appServerApi = appServerApi;
  }
}
