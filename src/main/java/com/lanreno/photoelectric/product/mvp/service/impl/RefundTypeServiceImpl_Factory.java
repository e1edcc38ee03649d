/*
 * Produces RefundTypeServiceImpl objects: get constructs one, fetches a ProductServerApi from the
 * provider and writes it into the instance through the members injector before returning, so
 * construction and injection happen together in get.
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
public final class RefundTypeServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<RefundTypeServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public RefundTypeServiceImpl_Factory(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  @Override
  public RefundTypeServiceImpl<V> get() {
    RefundTypeServiceImpl<V> instance = newRefundTypeServiceImpl();
    RefundTypeServiceImpl_MembersInjector.injectProductServerApi(instance, productServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> RefundTypeServiceImpl_Factory<V> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new RefundTypeServiceImpl_Factory<V>(productServerApiProvider);
  }

  // Constructs without injection; code that calls this alone rather than get must set
  // productServerApi itself.
  public static <V extends BaseContract.IBaseView> RefundTypeServiceImpl<V> newRefundTypeServiceImpl() {
    return new RefundTypeServiceImpl<V>();
  }
}
