/*
 * Sets the productServerApi field on a RefundTypeServiceImpl after it exists. The stored provider
 * feeds injectMembers, and the same write is exposed as a static method so the factory can inject
 * right after calling the constructor.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundTypeServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<RefundTypeServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public RefundTypeServiceImpl_MembersInjector(
      Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<RefundTypeServiceImpl<V>> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new RefundTypeServiceImpl_MembersInjector<V>(productServerApiProvider);
  }

  @Override
  public void injectMembers(RefundTypeServiceImpl<V> instance) {
    // A fresh get per call: whether repeated injections share one API object depends on how the
    // provider's binding is scoped.
    injectProductServerApi(instance, productServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectProductServerApi(
      RefundTypeServiceImpl<V> instance, ProductServerApi productServerApi) {
    instance.productServerApi = productServerApi;
  }
}
