/*
 * Writes the monitorDetailsService field of a MonitorAlarmDetailsPresenter that already exists.
 * injectMembers takes the value from the stored provider, while the static setter accepts it
 * directly and is the path MonitorAlarmDetailsPresenter_Factory uses.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.MonitorAlarmDetailsContract;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorDetailsServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorAlarmDetailsPresenter_MembersInjector implements MembersInjector<MonitorAlarmDetailsPresenter> {
  private final Provider<MonitorDetailsServiceImpl<MonitorAlarmDetailsContract.View>> monitorDetailsServiceProvider;

  public MonitorAlarmDetailsPresenter_MembersInjector(
      Provider<MonitorDetailsServiceImpl<MonitorAlarmDetailsContract.View>> monitorDetailsServiceProvider) {
    this.monitorDetailsServiceProvider = monitorDetailsServiceProvider;
  }

  public static MembersInjector<MonitorAlarmDetailsPresenter> create(
      Provider<MonitorDetailsServiceImpl<MonitorAlarmDetailsContract.View>> monitorDetailsServiceProvider) {
    return new MonitorAlarmDetailsPresenter_MembersInjector(monitorDetailsServiceProvider);
  }

  @Override
  public void injectMembers(MonitorAlarmDetailsPresenter instance) {
    // Each call fetches a new value from the provider and replaces the field's earlier content.
    injectMonitorDetailsService(instance, monitorDetailsServiceProvider.get());
  }

  public static void injectMonitorDetailsService(MonitorAlarmDetailsPresenter instance,
      MonitorDetailsServiceImpl<MonitorAlarmDetailsContract.View> monitorDetailsService) {
    // This is a direct field assignment with no null check, so the field must stay accessible
    // within this package.
    instance.monitorDetailsService = monitorDetailsService;
  }
}
