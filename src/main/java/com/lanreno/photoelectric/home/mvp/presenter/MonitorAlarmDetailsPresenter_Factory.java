/*
 * Produces a MonitorAlarmDetailsPresenter by constructing it with no arguments and then assigning
 * its monitor details service through MonitorAlarmDetailsPresenter_MembersInjector. The service is
 * fetched from the provider on each get().
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.MonitorAlarmDetailsContract;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorDetailsServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorAlarmDetailsPresenter_Factory implements Factory<MonitorAlarmDetailsPresenter> {
  /**
   * The service type is bound to MonitorAlarmDetailsContract.View, so the provider must supply a
   * service for that view contract.
   */
  private final Provider<MonitorDetailsServiceImpl<MonitorAlarmDetailsContract.View>> monitorDetailsServiceProvider;

  public MonitorAlarmDetailsPresenter_Factory(
      Provider<MonitorDetailsServiceImpl<MonitorAlarmDetailsContract.View>> monitorDetailsServiceProvider) {
    this.monitorDetailsServiceProvider = monitorDetailsServiceProvider;
  }

  @Override
  public MonitorAlarmDetailsPresenter get() {
    MonitorAlarmDetailsPresenter instance = newMonitorAlarmDetailsPresenter();
    // If the provider throws, the exception propagates out of get() and no presenter is returned.
    MonitorAlarmDetailsPresenter_MembersInjector.injectMonitorDetailsService(instance, monitorDetailsServiceProvider.get());
    return instance;
  }

  public static MonitorAlarmDetailsPresenter_Factory create(
      Provider<MonitorDetailsServiceImpl<MonitorAlarmDetailsContract.View>> monitorDetailsServiceProvider) {
    return new MonitorAlarmDetailsPresenter_Factory(monitorDetailsServiceProvider);
  }

  /**
   * This only constructs the presenter; monitorDetailsService stays unassigned until injection.
   */
  public static MonitorAlarmDetailsPresenter newMonitorAlarmDetailsPresenter() {
    return new MonitorAlarmDetailsPresenter();
  }
}
