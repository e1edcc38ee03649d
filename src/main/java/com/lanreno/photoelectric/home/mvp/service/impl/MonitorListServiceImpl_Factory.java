/*
 * Creates MonitorListServiceImpl objects on each get() call. The code builds the instance through
 * the no-argument constructor in newMonitorListServiceImpl, then sets homeServerApi with one value
 * from the stored provider. That write is delegated to
 * MonitorListServiceImpl_MembersInjector.injectHomeServerApi, which does the field assignment.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorListServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<MonitorListServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public MonitorListServiceImpl_Factory(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  @Override
  public MonitorListServiceImpl<V> get() {
    MonitorListServiceImpl<V> instance = newMonitorListServiceImpl();
    // Injection happens after construction, so the MonitorListServiceImpl constructor sees
    // homeServerApi unset.
    MonitorListServiceImpl_MembersInjector.injectHomeServerApi(instance, homeServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> MonitorListServiceImpl_Factory<V> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new MonitorListServiceImpl_Factory<V>(homeServerApiProvider);
  }

  /**
   * This method leaves homeServerApi unset; only get() performs the injection.
   */
  public static <V extends BaseContract.IBaseView> MonitorListServiceImpl<V> newMonitorListServiceImpl(
      ) {
    return new MonitorListServiceImpl<V>();
  }
}
