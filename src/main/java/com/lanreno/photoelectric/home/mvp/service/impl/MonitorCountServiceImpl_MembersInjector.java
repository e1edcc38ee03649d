/*
 * Writes homeServerApi into MonitorCountServiceImpl objects that already exist. injectMembers
 * obtains one value from the stored provider per call and passes it on to the static
 * injectHomeServerApi. MonitorCountServiceImpl_Factory also uses that static method right after
 * construction.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorCountServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<MonitorCountServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public MonitorCountServiceImpl_MembersInjector(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<MonitorCountServiceImpl<V>> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new MonitorCountServiceImpl_MembersInjector<V>(homeServerApiProvider);
  }

  @Override
  public void injectMembers(MonitorCountServiceImpl<V> instance) {
    injectHomeServerApi(instance, homeServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectHomeServerApi(
      MonitorCountServiceImpl<V> instance, HomeServerApi homeServerApi) {
    // The instance must be non-null and the field reachable from this package. An existing value
    // is overwritten.
    instance.homeServerApi = homeServerApi;
  }
}
