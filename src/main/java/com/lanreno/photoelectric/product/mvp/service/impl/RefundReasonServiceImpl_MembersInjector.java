/*
 * Injects a ProductServerApi into the productServerApi field of an already built
 * RefundReasonServiceImpl, either from the stored provider through injectMembers or from a value
 * passed to the static injectProductServerApi, which the factory calls after construction.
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
public final class RefundReasonServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<RefundReasonServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public RefundReasonServiceImpl_MembersInjector(
      Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<RefundReasonServiceImpl<V>> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new RefundReasonServiceImpl_MembersInjector<V>(productServerApiProvider);
  }

  @Override
  public void injectMembers(RefundReasonServiceImpl<V> instance) {
    injectProductServerApi(instance, productServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectProductServerApi(
      RefundReasonServiceImpl<V> instance, ProductServerApi productServerApi) {
    // Plain field write: a null instance throws NullPointerException, while a null API value is
    // stored without any check.
    instance.productServerApi = productServerApi;
  }
}
