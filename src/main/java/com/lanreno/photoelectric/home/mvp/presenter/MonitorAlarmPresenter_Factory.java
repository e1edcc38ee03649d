/*
 * Builds a MonitorAlarmPresenter by calling its no-argument constructor, then setting the depot
 * list service and the monitor count service from two providers. The fields are set through
 * MonitorAlarmPresenter_MembersInjector's static setters, and both services are typed to
 * MonitorAlarmContract.View.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.MonitorAlarmContract;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotListServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorCountServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorAlarmPresenter_Factory implements Factory<MonitorAlarmPresenter> {
  private final Provider<DepotListServiceImpl<MonitorAlarmContract.View>> depotListServiceProvider;

  private final Provider<MonitorCountServiceImpl<MonitorAlarmContract.View>> monitorCountServiceProvider;

  public MonitorAlarmPresenter_Factory(
      Provider<DepotListServiceImpl<MonitorAlarmContract.View>> depotListServiceProvider,
      Provider<MonitorCountServiceImpl<MonitorAlarmContract.View>> monitorCountServiceProvider) {
    this.depotListServiceProvider = depotListServiceProvider;
    this.monitorCountServiceProvider = monitorCountServiceProvider;
  }

  @Override
  public MonitorAlarmPresenter get() {
    MonitorAlarmPresenter instance = newMonitorAlarmPresenter();
    // The depot list service is set before the monitor count service. If the second provider
    // throws, the partly injected presenter is discarded and the exception leaves get().
    MonitorAlarmPresenter_MembersInjector.injectDepotListService(instance, depotListServiceProvider.get());
    MonitorAlarmPresenter_MembersInjector.injectMonitorCountService(instance, monitorCountServiceProvider.get());
    return instance;
  }

  public static MonitorAlarmPresenter_Factory create(
      Provider<DepotListServiceImpl<MonitorAlarmContract.View>> depotListServiceProvider,
      Provider<MonitorCountServiceImpl<MonitorAlarmContract.View>> monitorCountServiceProvider) {
    // Static wrapper around the constructor. The two providers have different types, so a swapped
    // argument fails to compile.
    return new MonitorAlarmPresenter_Factory(depotListServiceProvider, monitorCountServiceProvider);
  }

  public static MonitorAlarmPresenter newMonitorAlarmPresenter() {
    return new MonitorAlarmPresenter();
  }
}
