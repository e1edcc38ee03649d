/*
 * Fills the depotListService and monitorCountService fields of a MonitorAlarmPresenter that
 * already exists. injectMembers fetches one value per provider and hands it to the matching static
 * setter. MonitorAlarmPresenter_Factory calls those same setters right after construction.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.MonitorAlarmContract;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotListServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorCountServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorAlarmPresenter_MembersInjector implements MembersInjector<MonitorAlarmPresenter> {
  private final Provider<DepotListServiceImpl<MonitorAlarmContract.View>> depotListServiceProvider;

  private final Provider<MonitorCountServiceImpl<MonitorAlarmContract.View>> monitorCountServiceProvider;

  public MonitorAlarmPresenter_MembersInjector(
      Provider<DepotListServiceImpl<MonitorAlarmContract.View>> depotListServiceProvider,
      Provider<MonitorCountServiceImpl<MonitorAlarmContract.View>> monitorCountServiceProvider) {
    this.depotListServiceProvider = depotListServiceProvider;
    this.monitorCountServiceProvider = monitorCountServiceProvider;
  }

  public static MembersInjector<MonitorAlarmPresenter> create(
      Provider<DepotListServiceImpl<MonitorAlarmContract.View>> depotListServiceProvider,
      Provider<MonitorCountServiceImpl<MonitorAlarmContract.View>> monitorCountServiceProvider) {
    return new MonitorAlarmPresenter_MembersInjector(depotListServiceProvider, monitorCountServiceProvider);
  }

  @Override
  public void injectMembers(MonitorAlarmPresenter instance) {
    // Fields are written one at a time in this order. If the monitor count provider fails,
    // depotListService is already set and monitorCountService is left unchanged.
    injectDepotListService(instance, depotListServiceProvider.get());
    injectMonitorCountService(instance, monitorCountServiceProvider.get());
  }

  /**
   * This writes the field directly, so depotListService must remain non-private and in this
   * package. A null argument is stored without a check.
   */
  public static void injectDepotListService(MonitorAlarmPresenter instance,
      DepotListServiceImpl<MonitorAlarmContract.View> depotListService) {
    instance.depotListService = depotListService;
  }

  /**
   * This setter works independently of injectDepotListService, so either field can be replaced
   * alone; a later call overwrites the previous value.
   */
  public static void injectMonitorCountService(MonitorAlarmPresenter instance,
      MonitorCountServiceImpl<MonitorAlarmContract.View> monitorCountService) {
    instance.monitorCountService = monitorCountService;
  }
}
