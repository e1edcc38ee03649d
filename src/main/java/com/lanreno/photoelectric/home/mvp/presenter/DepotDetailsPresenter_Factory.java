/*
 * Builds a DepotDetailsPresenter: get() constructs the presenter with no arguments, then
 * DepotDetailsPresenter_MembersInjector fills its depot details service and monitor list service
 * fields from two providers. Both services are typed to DepotDetailsContract.View, so the
 * providers must supply services for that view contract.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.DepotDetailsContract;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotDetailsServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorListServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepotDetailsPresenter_Factory implements Factory<DepotDetailsPresenter> {
  private final Provider<DepotDetailsServiceImpl<DepotDetailsContract.View>> depotDetailsServiceProvider;

  private final Provider<MonitorListServiceImpl<DepotDetailsContract.View>> monitorListServiceProvider;

  public DepotDetailsPresenter_Factory(
      Provider<DepotDetailsServiceImpl<DepotDetailsContract.View>> depotDetailsServiceProvider,
      Provider<MonitorListServiceImpl<DepotDetailsContract.View>> monitorListServiceProvider) {
    this.depotDetailsServiceProvider = depotDetailsServiceProvider;
    this.monitorListServiceProvider = monitorListServiceProvider;
  }

  @Override
  public DepotDetailsPresenter get() {
    // The depot details service is injected before the monitor list service. If the first provider
    // throws, the second field is never set and no presenter is returned.
    DepotDetailsPresenter instance = newDepotDetailsPresenter();
    DepotDetailsPresenter_MembersInjector.injectDepotDetailsService(instance, depotDetailsServiceProvider.get());
    DepotDetailsPresenter_MembersInjector.injectMonitorListService(instance, monitorListServiceProvider.get());
    return instance;
  }

  public static DepotDetailsPresenter_Factory create(
      Provider<DepotDetailsServiceImpl<DepotDetailsContract.View>> depotDetailsServiceProvider,
      Provider<MonitorListServiceImpl<DepotDetailsContract.View>> monitorListServiceProvider) {
    // create only wraps the constructor, so either path gives the same factory.
    return new DepotDetailsPresenter_Factory(depotDetailsServiceProvider, monitorListServiceProvider);
  }

  public static DepotDetailsPresenter newDepotDetailsPresenter() {
    return new DepotDetailsPresenter();
  }
}
