/*
 * Produces MonitorDetailsServiceImpl objects through Dagger's Factory interface. get() constructs
 * a new instance via newMonitorDetailsServiceImpl and then assigns homeServerApi from one provider
 * value using MonitorDetailsServiceImpl_MembersInjector.injectHomeServerApi. Construction has to
 * precede injection, since the injector only writes a field on a live object.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorDetailsServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<MonitorDetailsServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public MonitorDetailsServiceImpl_Factory(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  @Override
  public MonitorDetailsServiceImpl<V> get() {
    MonitorDetailsServiceImpl<V> instance = newMonitorDetailsServiceImpl();
    // At this point the constructor has already finished, so it cannot depend on homeServerApi
    // being present.
    MonitorDetailsServiceImpl_MembersInjector.injectHomeServerApi(instance, homeServerApiProvider.get());
    return instance;
  }

  /**
   * The caller picks V, which only fixes the compile-time type; erasure makes all such factories
   * identical at run time.
   */
  public static <V extends BaseContract.IBaseView> MonitorDetailsServiceImpl_Factory<V> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new MonitorDetailsServiceImpl_Factory<V>(homeServerApiProvider);
  }

  public static <V extends BaseContract.IBaseView> MonitorDetailsServiceImpl<V> newMonitorDetailsServiceImpl(
      ) {
    return new MonitorDetailsServiceImpl<V>();
  }
}
