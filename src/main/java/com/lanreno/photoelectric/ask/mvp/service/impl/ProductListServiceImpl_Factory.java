/*
 * Gives Dagger ProductListServiceImpl objects with askServerApi filled in. Each get() constructs a
 * new service, then hands it and a fresh provider value to
 * ProductListServiceImpl_MembersInjector.injectAskServerApi. The generic V only flows through the
 * method signatures.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListServiceImpl_Factory<V extends BaseContract.IBaseView>
    implements Factory<ProductListServiceImpl<V>> {
  private final Provider<AskServerApi> askServerApiProvider;

  public ProductListServiceImpl_Factory(Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  @Override
  public ProductListServiceImpl<V> get() {
    // A new object on every call; this factory keeps no cached instance.
    ProductListServiceImpl<V> instance = new ProductListServiceImpl<V>();
    ProductListServiceImpl_MembersInjector.injectAskServerApi(instance, askServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> ProductListServiceImpl_Factory<V> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new ProductListServiceImpl_Factory<V>(askServerApiProvider);
  }

  /**
   * Returns a bare object; askServerApi is not assigned here.
   */
  public static <V extends BaseContract.IBaseView> ProductListServiceImpl<V> newProductListServiceImpl() {
    return new ProductListServiceImpl<V>();
  }
}
