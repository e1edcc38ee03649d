/*
 * Assigns the ProductServerApi field of a FlowDetailsServiceImpl that already exists.
 * injectMembers draws one value from the Provider and delegates to the static
 * injectProductServerApi. The factory's get() also uses that method, so the field is written the
 * same way on both paths.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowDetailsServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<FlowDetailsServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public FlowDetailsServiceImpl_MembersInjector(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<FlowDetailsServiceImpl<V>> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new FlowDetailsServiceImpl_MembersInjector<V>(productServerApiProvider);
  }

  @Override
  public void injectMembers(FlowDetailsServiceImpl<V> instance) {
    injectProductServerApi(instance, productServerApiProvider.get());
  }

  /**
   * No null check is made. A second call replaces the previously stored API.
   */
  public static <V extends BaseContract.IBaseView> void injectProductServerApi(
      FlowDetailsServiceImpl<V> instance, ProductServerApi productServerApi) {
    instance.productServerApi = productServerApi;
  }
}
