/*
 * Sets the askServerApi field of an ExampleDetailsServiceImpl that already exists. injectMembers
 * asks the stored provider for an AskServerApi and passes it to the static injectAskServerApi,
 * which the matching factory also calls directly right after it constructs an instance.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExampleDetailsServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
    implements MembersInjector<ExampleDetailsServiceImpl<V>> {
  private final Provider<AskServerApi> askServerApiProvider;

  public ExampleDetailsServiceImpl_MembersInjector(Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<ExampleDetailsServiceImpl<V>> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new ExampleDetailsServiceImpl_MembersInjector<V>(askServerApiProvider);
  }

  @Override
  public void injectMembers(ExampleDetailsServiceImpl<V> instance) {
    injectAskServerApi(instance, askServerApiProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. A null instance
   * throws NullPointerException, and a null api is stored unchanged.
   */
  public static <V extends BaseContract.IBaseView> void injectAskServerApi(
      ExampleDetailsServiceImpl<V> instance, AskServerApi askServerApi) {
    instance.askServerApi = askServerApi;
  }
}
