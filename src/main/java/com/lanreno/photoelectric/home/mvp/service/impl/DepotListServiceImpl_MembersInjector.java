/*
 * Assigns homeServerApi on an already built DepotListServiceImpl. injectMembers takes one value
 * from the stored provider per call and hands it to the static injectHomeServerApi.
 * DepotListServiceImpl_Factory uses the same static method after it constructs each instance.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotListServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<DepotListServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public DepotListServiceImpl_MembersInjector(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<DepotListServiceImpl<V>> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new DepotListServiceImpl_MembersInjector<V>(homeServerApiProvider);
  }

  @Override
  public void injectMembers(DepotListServiceImpl<V> instance) {
    injectHomeServerApi(instance, homeServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectHomeServerApi(
      DepotListServiceImpl<V> instance, HomeServerApi homeServerApi) {
    // This direct write needs homeServerApi to be at least package-visible. Repeated injection
    // simply overwrites the field.
    instance.homeServerApi = homeServerApi;
  }
}
