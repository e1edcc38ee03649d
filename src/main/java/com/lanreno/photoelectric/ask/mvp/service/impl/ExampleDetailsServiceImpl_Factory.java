/*
 * Builds ExampleDetailsServiceImpl objects for Dagger: get() calls the no-argument constructor and
 * then writes an AskServerApi into the new object through the members injector's static helper.
 * The object is returned only after that field is set. The view type V only passes through the
 * generics.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExampleDetailsServiceImpl_Factory<V extends BaseContract.IBaseView>
    implements Factory<ExampleDetailsServiceImpl<V>> {
  /**
   * This provider is queried once per get() call, so each new service receives whatever
   * AskServerApi the provider yields at that moment.
   */
  private final Provider<AskServerApi> askServerApiProvider;

  public ExampleDetailsServiceImpl_Factory(Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  @Override
  public ExampleDetailsServiceImpl<V> get() {
    ExampleDetailsServiceImpl<V> instance = new ExampleDetailsServiceImpl<V>();
    ExampleDetailsServiceImpl_MembersInjector.injectAskServerApi(instance, askServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> ExampleDetailsServiceImpl_Factory<V> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new ExampleDetailsServiceImpl_Factory<V>(askServerApiProvider);
  }

  /**
   * This method does not assign askServerApi, so a caller using it has to inject the field itself.
   */
  public static <V extends BaseContract.IBaseView> ExampleDetailsServiceImpl<V> newExampleDetailsServiceImpl() {
    return new ExampleDetailsServiceImpl<V>();
  }
}
