/*
 * Supplies MonitorCountServiceImpl objects. get() builds a bare instance with the no-argument
 * constructor, then sets its homeServerApi field from the provider via
 * MonitorCountServiceImpl_MembersInjector.injectHomeServerApi. A new instance is returned on every
 * call, and the provider is asked once per call.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorCountServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<MonitorCountServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  /**
   * Only the provider is kept; creating the factory does not request any HomeServerApi.
   */
  public MonitorCountServiceImpl_Factory(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  @Override
  public MonitorCountServiceImpl<V> get() {
    MonitorCountServiceImpl<V> instance = newMonitorCountServiceImpl();
    MonitorCountServiceImpl_MembersInjector.injectHomeServerApi(instance, homeServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> MonitorCountServiceImpl_Factory<V> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new MonitorCountServiceImpl_Factory<V>(homeServerApiProvider);
  }

  /**
   * The object returned here has no homeServerApi assigned by this method; get() adds that step.
   */
  public static <V extends BaseContract.IBaseView> MonitorCountServiceImpl<V> newMonitorCountServiceImpl(
      ) {
    return new MonitorCountServiceImpl<V>();
  }
}
