/*
 * Writes the homeServerApi dependency into DepotDetailsServiceImpl instances that were created
 * elsewhere. The instance method injectMembers reads the provider once and delegates to the static
 * injectHomeServerApi. The static method is shared with DepotDetailsServiceImpl_Factory, which
 * skips injectMembers and calls it directly.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotDetailsServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<DepotDetailsServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public DepotDetailsServiceImpl_MembersInjector(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<DepotDetailsServiceImpl<V>> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new DepotDetailsServiceImpl_MembersInjector<V>(homeServerApiProvider);
  }

  @Override
  public void injectMembers(DepotDetailsServiceImpl<V> instance) {
    injectHomeServerApi(instance, homeServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectHomeServerApi(
      DepotDetailsServiceImpl<V> instance, HomeServerApi homeServerApi) {
    // The caller must pass a non-null instance, or this line throws NullPointerException. The
    // value itself is stored unchecked, even if null.
    instance.homeServerApi = homeServerApi;
  }
}
