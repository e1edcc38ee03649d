/*
 * Fills the ProductServerApi field of an existing NextFlowServiceImpl. injectMembers reads the
 * Provider once and hands the value to the static injectProductServerApi. The factory also calls
 * that method, so both paths assign the field the same way.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NextFlowServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<NextFlowServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public NextFlowServiceImpl_MembersInjector(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<NextFlowServiceImpl<V>> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new NextFlowServiceImpl_MembersInjector<V>(productServerApiProvider);
  }

  @Override
  public void injectMembers(NextFlowServiceImpl<V> instance) {
    injectProductServerApi(instance, productServerApiProvider.get());
  }

  /**
   * Plain field write with no null check. The last call wins.
   */
  public static <V extends BaseContract.IBaseView> void injectProductServerApi(
      NextFlowServiceImpl<V> instance, ProductServerApi productServerApi) {
    instance.productServerApi = productServerApi;
  }
}
