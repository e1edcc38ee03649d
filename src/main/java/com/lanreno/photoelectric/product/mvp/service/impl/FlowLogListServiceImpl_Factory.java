/*
 * Creates FlowLogListServiceImpl objects for Dagger, for any view type V bounded by
 * BaseContract.IBaseView. get() constructs a new service each time, then assigns its
 * ProductServerApi through FlowLogListServiceImpl_MembersInjector, using one value pulled from the
 * stored Provider.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowLogListServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<FlowLogListServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public FlowLogListServiceImpl_Factory(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  @Override
  public FlowLogListServiceImpl<V> get() {
    FlowLogListServiceImpl<V> instance = new FlowLogListServiceImpl<V>();
    FlowLogListServiceImpl_MembersInjector.injectProductServerApi(instance, productServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> FlowLogListServiceImpl_Factory<V> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new FlowLogListServiceImpl_Factory<V>(productServerApiProvider);
  }

  /**
   * Performs no injection, so the caller is responsible for setting the ProductServerApi field.
   */
  public static <V extends BaseContract.IBaseView> FlowLogListServiceImpl<V> newFlowLogListServiceImpl(
      ) {
    return new FlowLogListServiceImpl<V>();
  }
}
