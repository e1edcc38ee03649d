/*
 * Fills the homeServerApi field of an already constructed MonitorDetailsServiceImpl. injectMembers
 * fetches one value from the provider per call and calls the static injectHomeServerApi.
 * MonitorDetailsServiceImpl_Factory shares that static method for its own post-construction step.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorDetailsServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<MonitorDetailsServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public MonitorDetailsServiceImpl_MembersInjector(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<MonitorDetailsServiceImpl<V>> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new MonitorDetailsServiceImpl_MembersInjector<V>(homeServerApiProvider);
  }

  @Override
  public void injectMembers(MonitorDetailsServiceImpl<V> instance) {
    injectHomeServerApi(instance, homeServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectHomeServerApi(
      MonitorDetailsServiceImpl<V> instance, HomeServerApi homeServerApi) {
    // This direct assignment compiles only while homeServerApi is not private. A second injection
    // replaces the first value.
    instance.homeServerApi = homeServerApi;
  }
}
