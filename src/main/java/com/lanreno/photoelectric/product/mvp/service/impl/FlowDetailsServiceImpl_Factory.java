/*
 * Produces FlowDetailsServiceImpl objects for Dagger, for any view type V bounded by
 * BaseContract.IBaseView. Each get() call builds a new service and assigns its ProductServerApi
 * through FlowDetailsServiceImpl_MembersInjector, using one value drawn from the stored Provider.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowDetailsServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<FlowDetailsServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public FlowDetailsServiceImpl_Factory(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  @Override
  public FlowDetailsServiceImpl<V> get() {
    FlowDetailsServiceImpl<V> instance = new FlowDetailsServiceImpl<V>();
    FlowDetailsServiceImpl_MembersInjector.injectProductServerApi(instance, productServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> FlowDetailsServiceImpl_Factory<V> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new FlowDetailsServiceImpl_Factory<V>(productServerApiProvider);
  }

  /**
   * Returns a service with no injection applied. Its ProductServerApi field must be set before
   * use.
   */
  public static <V extends BaseContract.IBaseView> FlowDetailsServiceImpl<V> newFlowDetailsServiceImpl(
      ) {
    return new FlowDetailsServiceImpl<V>();
  }
}
