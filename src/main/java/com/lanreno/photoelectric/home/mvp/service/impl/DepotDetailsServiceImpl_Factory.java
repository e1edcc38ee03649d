/*
 * Produces DepotDetailsServiceImpl objects on demand. get() first builds a bare instance with
 * newDepotDetailsServiceImpl, then sets homeServerApi through
 * DepotDetailsServiceImpl_MembersInjector using one value from the provider. Construction must
 * come first because the injector writes a field on an existing object.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepotDetailsServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<DepotDetailsServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  /**
   * The provider is only stored here; no HomeServerApi is requested until get() runs.
   */
  public DepotDetailsServiceImpl_Factory(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  @Override
  public DepotDetailsServiceImpl<V> get() {
    DepotDetailsServiceImpl<V> instance = newDepotDetailsServiceImpl();
    // Because the field is written after construction, the DepotDetailsServiceImpl constructor
    // cannot rely on homeServerApi.
    DepotDetailsServiceImpl_MembersInjector.injectHomeServerApi(instance, homeServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> DepotDetailsServiceImpl_Factory<V> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new DepotDetailsServiceImpl_Factory<V>(homeServerApiProvider);
  }

  public static <V extends BaseContract.IBaseView> DepotDetailsServiceImpl<V> newDepotDetailsServiceImpl(
      ) {
    return new DepotDetailsServiceImpl<V>();
  }
}
