/*
 * Sets the askServerApi field of a ProductListServiceImpl after construction. injectMembers draws
 * the value from the provider passed at creation, and the static injectAskServerApi assigns it.
 * ProductListServiceImpl_Factory uses that static method right after building an instance.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
    implements MembersInjector<ProductListServiceImpl<V>> {
  private final Provider<AskServerApi> askServerApiProvider;

  public ProductListServiceImpl_MembersInjector(Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<ProductListServiceImpl<V>> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new ProductListServiceImpl_MembersInjector<V>(askServerApiProvider);
  }

  /**
   * The provider is consulted once per call, so injecting several instances may or may not share
   * one AskServerApi, depending on the provider.
   */
  @Override
  public void injectMembers(ProductListServiceImpl<V> instance) {
    injectAskServerApi(instance, askServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectAskServerApi(
      ProductListServiceImpl<V> instance, AskServerApi askServerApi) {
    instance.askServerApi = askServerApi;
  }
}
