/*
 * Creates IntentionDetailsServiceImpl objects for the Dagger graph. get() constructs a new object,
 * passes it and a value from askServerApiProvider to
 * IntentionDetailsServiceImpl_MembersInjector.injectAskServerApi, and returns it. The static
 * create() and newIntentionDetailsServiceImpl() offer a factory instance and a bare uninjected
 * object.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentionDetailsServiceImpl_Factory<V extends BaseContract.IBaseView>
    implements Factory<IntentionDetailsServiceImpl<V>> {
  private final Provider<AskServerApi> askServerApiProvider;

  public IntentionDetailsServiceImpl_Factory(Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  @Override
  public IntentionDetailsServiceImpl<V> get() {
    IntentionDetailsServiceImpl<V> instance = new IntentionDetailsServiceImpl<V>();
    // If the provider throws, no instance escapes; the half-built object is simply dropped.
    IntentionDetailsServiceImpl_MembersInjector.injectAskServerApi(instance, askServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> IntentionDetailsServiceImpl_Factory<V> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new IntentionDetailsServiceImpl_Factory<V>(askServerApiProvider);
  }

  /**
   * The field is left unassigned here, unlike get().
   */
  public static <V extends BaseContract.IBaseView> IntentionDetailsServiceImpl<V> newIntentionDetailsServiceImpl() {
    return new IntentionDetailsServiceImpl<V>();
  }
}
