/*
 * Creates ApplyRefundServiceImpl objects for Dagger, for any view type V bounded by
 * BaseContract.IBaseView. get() constructs the service, then sets its ProductServerApi field
 * through ApplyRefundServiceImpl_MembersInjector, taking one value from the stored Provider per
 * call.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyRefundServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<ApplyRefundServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public ApplyRefundServiceImpl_Factory(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  @Override
  public ApplyRefundServiceImpl<V> get() {
    ApplyRefundServiceImpl<V> instance = new ApplyRefundServiceImpl<V>();
    ApplyRefundServiceImpl_MembersInjector.injectProductServerApi(instance, productServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> ApplyRefundServiceImpl_Factory<V> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new ApplyRefundServiceImpl_Factory<V>(productServerApiProvider);
  }

  /**
   * Skips injection entirely, so this class sets no ProductServerApi on the returned service.
   */
  public static <V extends BaseContract.IBaseView> ApplyRefundServiceImpl<V> newApplyRefundServiceImpl() {
    return new ApplyRefundServiceImpl<V>();
  }
}
