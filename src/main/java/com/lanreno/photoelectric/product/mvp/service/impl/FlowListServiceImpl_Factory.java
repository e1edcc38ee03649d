/*
 * Makes FlowListServiceImpl objects for Dagger, for any view type V bounded by
 * BaseContract.IBaseView. get() constructs the service and then sets its ProductServerApi via
 * FlowListServiceImpl_MembersInjector, reading the stored Provider once per call.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowListServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<FlowListServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public FlowListServiceImpl_Factory(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  @Override
  public FlowListServiceImpl<V> get() {
    FlowListServiceImpl<V> instance = new FlowListServiceImpl<V>();
    FlowListServiceImpl_MembersInjector.injectProductServerApi(instance, productServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> FlowListServiceImpl_Factory<V> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new FlowListServiceImpl_Factory<V>(productServerApiProvider);
  }

  /**
   * Bypasses injection, so the returned service gets no ProductServerApi from this class.
   */
  public static <V extends BaseContract.IBaseView> FlowListServiceImpl<V> newFlowListServiceImpl() {
    return new FlowListServiceImpl<V>();
  }
}
