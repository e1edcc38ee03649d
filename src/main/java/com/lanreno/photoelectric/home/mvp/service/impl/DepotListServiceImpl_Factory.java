/*
 * Supplies DepotListServiceImpl objects through Dagger's Factory interface. Each get() call makes
 * a fresh instance with the no-argument constructor and then injects homeServerApi via
 * DepotListServiceImpl_MembersInjector.injectHomeServerApi, pulling one value from the held
 * provider.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepotListServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<DepotListServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public DepotListServiceImpl_Factory(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  @Override
  public DepotListServiceImpl<V> get() {
    DepotListServiceImpl<V> instance = newDepotListServiceImpl();
    DepotListServiceImpl_MembersInjector.injectHomeServerApi(instance, homeServerApiProvider.get());
    return instance;
  }

  /**
   * The static create only wraps the provider; V is chosen by the caller and has no runtime effect
   * because of erasure.
   */
  public static <V extends BaseContract.IBaseView> DepotListServiceImpl_Factory<V> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new DepotListServiceImpl_Factory<V>(homeServerApiProvider);
  }

  /**
   * The returned object still lacks homeServerApi; code that uses this directly must inject it
   * afterwards.
   */
  public static <V extends BaseContract.IBaseView> DepotListServiceImpl<V> newDepotListServiceImpl(
      ) {
    return new DepotListServiceImpl<V>();
  }
}
