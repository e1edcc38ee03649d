/*
 * Injects the ProductServerApi field into an existing FlowListServiceImpl. injectMembers reads the
 * Provider once and forwards the value to the static injectProductServerApi. The factory calls
 * that same method, so construction and later injection share one assignment.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowListServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<FlowListServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public FlowListServiceImpl_MembersInjector(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<FlowListServiceImpl<V>> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new FlowListServiceImpl_MembersInjector<V>(productServerApiProvider);
  }

  @Override
  public void injectMembers(FlowListServiceImpl<V> instance) {
    injectProductServerApi(instance, productServerApiProvider.get());
  }

  /**
   * Writes the field directly without checking for null. Repeated calls keep only the last value.
   */
  public static <V extends BaseContract.IBaseView> void injectProductServerApi(
      FlowListServiceImpl<V> instance, ProductServerApi productServerApi) {
    instance.productServerApi = productServerApi;
  }
}
