/*
 * Supplies ExampleListServiceImpl objects as a Dagger Factory. The static create() wraps an
 * AskServerApi provider. Each get() call constructs a fresh service, fills its askServerApi field
 * via ExampleListServiceImpl_MembersInjector, and returns it. The generic V is carried along for
 * typing only.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExampleListServiceImpl_Factory<V extends BaseContract.IBaseView>
    implements Factory<ExampleListServiceImpl<V>> {
  private final Provider<AskServerApi> askServerApiProvider;

  public ExampleListServiceImpl_Factory(Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  @Override
  public ExampleListServiceImpl<V> get() {
    // The object is built first and then injected, because the field write needs an existing
    // object; callers never see it before askServerApi is set.
    ExampleListServiceImpl<V> instance = new ExampleListServiceImpl<V>();
    ExampleListServiceImpl_MembersInjector.injectAskServerApi(instance, askServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> ExampleListServiceImpl_Factory<V> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new ExampleListServiceImpl_Factory<V>(askServerApiProvider);
  }

  /**
   * Plain construction for callers that supply askServerApi themselves; nothing on this path
   * assigns the field.
   */
  public static <V extends BaseContract.IBaseView> ExampleListServiceImpl<V> newExampleListServiceImpl() {
    return new ExampleListServiceImpl<V>();
  }
}
