/*
 * Creates RefundReasonServiceImpl objects on request: get calls the bare constructor, then sets
 * productServerApi through the members injector's static method using a value from the provider,
 * so get never returns an instance without its API.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundReasonServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<RefundReasonServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public RefundReasonServiceImpl_Factory(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  @Override
  public RefundReasonServiceImpl<V> get() {
    RefundReasonServiceImpl<V> instance = newRefundReasonServiceImpl();
    RefundReasonServiceImpl_MembersInjector.injectProductServerApi(instance, productServerApiProvider.get());
    return instance;
  }

  // Static entry point; the caller picks V, which only flows into the built type since the
  // provider itself carries no view type.
  public static <V extends BaseContract.IBaseView> RefundReasonServiceImpl_Factory<V> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new RefundReasonServiceImpl_Factory<V>(productServerApiProvider);
  }

  public static <V extends BaseContract.IBaseView> RefundReasonServiceImpl<V> newRefundReasonServiceImpl() {
    return new RefundReasonServiceImpl<V>();
  }
}
