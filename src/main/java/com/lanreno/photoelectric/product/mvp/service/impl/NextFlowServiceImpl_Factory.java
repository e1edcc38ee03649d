/*
 * Builds NextFlowServiceImpl objects for Dagger, for any view type V bounded by
 * BaseContract.IBaseView. get() creates the service and sets its ProductServerApi via
 * NextFlowServiceImpl_MembersInjector, drawing one value from the stored Provider on each call.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextFlowServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<NextFlowServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public NextFlowServiceImpl_Factory(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  @Override
  public NextFlowServiceImpl<V> get() {
    NextFlowServiceImpl<V> instance = new NextFlowServiceImpl<V>();
    NextFlowServiceImpl_MembersInjector.injectProductServerApi(instance, productServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> NextFlowServiceImpl_Factory<V> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new NextFlowServiceImpl_Factory<V>(productServerApiProvider);
  }

  /**
   * Returns an uninjected service. This class sets no ProductServerApi on it.
   */
  public static <V extends BaseContract.IBaseView> NextFlowServiceImpl<V> newNextFlowServiceImpl(
      ) {
    return new NextFlowServiceImpl<V>();
  }
}
