/*
 * Fills the two service fields of a DepotDetailsPresenter that is already built. injectMembers
 * pulls one value from each provider and passes it to the matching static setter.
 * DepotDetailsPresenter_Factory calls the same setters after construction, so both paths write the
 * fields the same way.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.DepotDetailsContract;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotDetailsServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorListServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotDetailsPresenter_MembersInjector implements MembersInjector<DepotDetailsPresenter> {
  private final Provider<DepotDetailsServiceImpl<DepotDetailsContract.View>> depotDetailsServiceProvider;

  private final Provider<MonitorListServiceImpl<DepotDetailsContract.View>> monitorListServiceProvider;

  public DepotDetailsPresenter_MembersInjector(
      Provider<DepotDetailsServiceImpl<DepotDetailsContract.View>> depotDetailsServiceProvider,
      Provider<MonitorListServiceImpl<DepotDetailsContract.View>> monitorListServiceProvider) {
    this.depotDetailsServiceProvider = depotDetailsServiceProvider;
    this.monitorListServiceProvider = monitorListServiceProvider;
  }

  public static MembersInjector<DepotDetailsPresenter> create(
      Provider<DepotDetailsServiceImpl<DepotDetailsContract.View>> depotDetailsServiceProvider,
      Provider<MonitorListServiceImpl<DepotDetailsContract.View>> monitorListServiceProvider) {
    return new DepotDetailsPresenter_MembersInjector(depotDetailsServiceProvider, monitorListServiceProvider);
  }

  @Override
  public void injectMembers(DepotDetailsPresenter instance) {
    // Each call to injectMembers requests new values from both providers and overwrites what the
    // fields held, so calling it twice replaces the earlier services.
    injectDepotDetailsService(instance, depotDetailsServiceProvider.get());
    injectMonitorListService(instance, monitorListServiceProvider.get());
  }

  /**
   * This writes the field directly, so depotDetailsService and monitorListService must stay
   * non-private in this package. A null argument is stored as is.
   */
  public static void injectDepotDetailsService(DepotDetailsPresenter instance,
      DepotDetailsServiceImpl<DepotDetailsContract.View> depotDetailsService) {
    instance.depotDetailsService = depotDetailsService;
  }

  /**
   * This setter is independent of injectDepotDetailsService, so either one can be called alone
   * when only one field needs replacing.
   */
  public static void injectMonitorListService(DepotDetailsPresenter instance,
      MonitorListServiceImpl<DepotDetailsContract.View> monitorListService) {
    instance.monitorListService = monitorListService;
  }
}
