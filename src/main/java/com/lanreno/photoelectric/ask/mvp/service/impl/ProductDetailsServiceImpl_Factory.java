/*
 * Assembles ProductDetailsServiceImpl objects for Dagger. get() constructs the service, asks
 * askServerApiProvider for an AskServerApi, and stores it via
 * ProductDetailsServiceImpl_MembersInjector.injectAskServerApi before returning. create() builds
 * the factory from a provider; newProductDetailsServiceImpl() returns a service without that
 * injection step.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsServiceImpl_Factory<V extends BaseContract.IBaseView>
    implements Factory<ProductDetailsServiceImpl<V>> {
  private final Provider<AskServerApi> askServerApiProvider;

  public ProductDetailsServiceImpl_Factory(Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  @Override
  public ProductDetailsServiceImpl<V> get() {
    ProductDetailsServiceImpl<V> instance = new ProductDetailsServiceImpl<V>();
    // The provider is called here on every get(), so a provider failure surfaces at creation time,
    // not when the service is first used.
    ProductDetailsServiceImpl_MembersInjector.injectAskServerApi(instance, askServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> ProductDetailsServiceImpl_Factory<V> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new ProductDetailsServiceImpl_Factory<V>(askServerApiProvider);
  }

  public static <V extends BaseContract.IBaseView> ProductDetailsServiceImpl<V> newProductDetailsServiceImpl() {
    return new ProductDetailsServiceImpl<V>();
  }
}
