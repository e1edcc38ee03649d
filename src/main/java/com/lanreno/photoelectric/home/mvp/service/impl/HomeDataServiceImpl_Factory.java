/*
 * Creates HomeDataServiceImpl objects for Dagger's Factory interface. get() calls the no-argument
 * constructor via newHomeDataServiceImpl, then fills homeServerApi with one provider value through
 * HomeDataServiceImpl_MembersInjector.injectHomeServerApi. No instance is reused between calls.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDataServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<HomeDataServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public HomeDataServiceImpl_Factory(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  @Override
  public HomeDataServiceImpl<V> get() {
    HomeDataServiceImpl<V> instance = newHomeDataServiceImpl();
    // The injection follows construction, so the constructor of HomeDataServiceImpl sees
    // homeServerApi unset.
    HomeDataServiceImpl_MembersInjector.injectHomeServerApi(instance, homeServerApiProvider.get());
    return instance;
  }

  /**
   * V only shapes the static type of the result; one factory behaves identically for any V at run
   * time.
   */
  public static <V extends BaseContract.IBaseView> HomeDataServiceImpl_Factory<V> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new HomeDataServiceImpl_Factory<V>(homeServerApiProvider);
  }

  public static <V extends BaseContract.IBaseView> HomeDataServiceImpl<V> newHomeDataServiceImpl() {
    return new HomeDataServiceImpl<V>();
  }
}
