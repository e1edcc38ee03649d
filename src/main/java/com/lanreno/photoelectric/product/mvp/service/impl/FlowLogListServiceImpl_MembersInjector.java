/*
 * Sets the ProductServerApi field on a FlowLogListServiceImpl that has already been constructed.
 * injectMembers takes one value from the Provider and passes it to the static
 * injectProductServerApi. The factory's get() shares that method, so the field is assigned
 * identically on both paths.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowLogListServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<FlowLogListServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public FlowLogListServiceImpl_MembersInjector(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<FlowLogListServiceImpl<V>> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new FlowLogListServiceImpl_MembersInjector<V>(productServerApiProvider);
  }

  @Override
  public void injectMembers(FlowLogListServiceImpl<V> instance) {
    injectProductServerApi(instance, productServerApiProvider.get());
  }

  /**
   * Does no null check. Calling it again overwrites whatever API was stored before.
   */
  public static <V extends BaseContract.IBaseView> void injectProductServerApi(
      FlowLogListServiceImpl<V> instance, ProductServerApi productServerApi) {
    instance.productServerApi = productServerApi;
  }
}
