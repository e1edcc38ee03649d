/*
 * Builds RefreshRecycleServiceImpl instances for Dagger. get() runs the no-argument constructor
 * and then reuses RefreshRecycleServiceImpl_MembersInjector.injectAppServerApi to fill
 * appServerApi from the stored Provider. Every object get() returns therefore already has that
 * field set.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshRecycleServiceImpl_Factory<T, V extends BaseContract.IBaseView> implements Factory<RefreshRecycleServiceImpl<T, V>> {
  private final Provider<AppServerApi> appServerApiProvider;

  public RefreshRecycleServiceImpl_Factory(Provider<AppServerApi> appServerApiProvider) {
    this.appServerApiProvider = appServerApiProvider;
  }

  @Override
  public RefreshRecycleServiceImpl<T, V> get() {
    RefreshRecycleServiceImpl<T, V> instance = new RefreshRecycleServiceImpl<T, V>();
    // Injection happens after construction, so the constructor itself cannot use appServerApi.
    RefreshRecycleServiceImpl_MembersInjector.injectAppServerApi(instance, appServerApiProvider.get());
    return instance;
  }

  public static <T, V extends BaseContract.IBaseView> RefreshRecycleServiceImpl_Factory<T, V> create(
      Provider<AppServerApi> appServerApiProvider) {
    return new RefreshRecycleServiceImpl_Factory<T, V>(appServerApiProvider);
  }

  /**
   * Only constructs the object; appServerApi stays unset until something injects it.
   */
  public static <T, V extends BaseContract.IBaseView> RefreshRecycleServiceImpl<T, V> newRefreshRecycleServiceImpl() {
    return new RefreshRecycleServiceImpl<T, V>();
  }
}
