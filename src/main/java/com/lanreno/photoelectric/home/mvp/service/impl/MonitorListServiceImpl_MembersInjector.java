/*
 * Assigns a HomeServerApi to the homeServerApi field of an existing MonitorListServiceImpl, acting
 * as a Dagger MembersInjector. The provider given to the constructor or to create is kept, and
 * injectMembers asks it for one value. The static injectHomeServerApi performs the actual field
 * write, so a caller that already holds a HomeServerApi can use it without a provider.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorListServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
    implements MembersInjector<MonitorListServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public MonitorListServiceImpl_MembersInjector(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<MonitorListServiceImpl<V>> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new MonitorListServiceImpl_MembersInjector<V>(homeServerApiProvider);
  }

  @Override
  public void injectMembers(MonitorListServiceImpl<V> instance) {
    // The provider is queried on every call, so injecting the same instance twice may replace its
    // field with a different value.
    injectHomeServerApi(instance, homeServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectHomeServerApi(
      MonitorListServiceImpl<V> instance, HomeServerApi homeServerApi) {
    // This is a direct field write, so homeServerApi must stay visible to this package. Any
    // earlier value is overwritten, and a null argument is stored as is.
    instance.homeServerApi = homeServerApi;
  }
}
