/*
 * Builds RefundDetailsServiceImpl objects for Dagger: get constructs a fresh instance, then passes
 * it with a ProductServerApi from the stored provider to the members injector's static setter, so
 * every object returned by get already has its productServerApi field filled.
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
public final class RefundDetailsServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<RefundDetailsServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public RefundDetailsServiceImpl_Factory(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  @Override
  public RefundDetailsServiceImpl<V> get() {
    // The object must exist before its field can be set; returning before the next step would hand
    // back a service with productServerApi still unset.
    RefundDetailsServiceImpl<V> instance = newRefundDetailsServiceImpl();
    RefundDetailsServiceImpl_MembersInjector.injectProductServerApi(instance, productServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> RefundDetailsServiceImpl_Factory<V> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new RefundDetailsServiceImpl_Factory<V>(productServerApiProvider);
  }

  public static <V extends BaseContract.IBaseView> RefundDetailsServiceImpl<V> newRefundDetailsServiceImpl() {
    return new RefundDetailsServiceImpl<V>();
  }
}
