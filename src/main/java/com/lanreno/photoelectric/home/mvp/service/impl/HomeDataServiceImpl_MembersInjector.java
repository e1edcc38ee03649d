/*
 * Injects homeServerApi into an existing HomeDataServiceImpl. injectMembers reads the stored
 * provider once per call and delegates to the static injectHomeServerApi.
 * HomeDataServiceImpl_Factory calls the same static method directly after building each instance.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeDataServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<HomeDataServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public HomeDataServiceImpl_MembersInjector(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<HomeDataServiceImpl<V>> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new HomeDataServiceImpl_MembersInjector<V>(homeServerApiProvider);
  }

  @Override
  public void injectMembers(HomeDataServiceImpl<V> instance) {
    injectHomeServerApi(instance, homeServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectHomeServerApi(
      HomeDataServiceImpl<V> instance, HomeServerApi homeServerApi) {
    // This plain field assignment requires package visibility on homeServerApi. Injecting twice
    // keeps only the second value.
    instance.homeServerApi = homeServerApi;
  }
}
