/*
 * Writes an AskServerApi into the askServerApi field of an existing ProductDetailsServiceImpl. The
 * provider-backed injectMembers path and the static injectAskServerApi path end in the same
 * assignment, and ProductDetailsServiceImpl_Factory calls the static one directly.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
    implements MembersInjector<ProductDetailsServiceImpl<V>> {
  private final Provider<AskServerApi> askServerApiProvider;

  public ProductDetailsServiceImpl_MembersInjector(Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<ProductDetailsServiceImpl<V>> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new ProductDetailsServiceImpl_MembersInjector<V>(askServerApiProvider);
  }

  @Override
  public void injectMembers(ProductDetailsServiceImpl<V> instance) {
    injectAskServerApi(instance, askServerApiProvider.get());
  }

  /**
   * Plain assignment with no checks: a null api is stored as is, and a null instance throws
   * NullPointerException.
   */
  public static <V extends BaseContract.IBaseView> void injectAskServerApi(
      ProductDetailsServiceImpl<V> instance, AskServerApi askServerApi) {
    instance.askServerApi = askServerApi;
  }
}
