/*
 * Builds SuggestionServiceImpl objects for Dagger. get() creates a new, unwired service through
 * newSuggestionServiceImpl(), then fills its meServerApi field through the static helper of
 * SuggestionServiceImpl_MembersInjector. Each call therefore returns a separate, fully wired
 * instance. The view type V is chosen by whoever calls create() and is not checked at runtime.
 */
package com.lanreno.photoelectric.me.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.me.api.MeServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<SuggestionServiceImpl<V>> {
  private final Provider<MeServerApi> meServerApiProvider;

  public SuggestionServiceImpl_Factory(Provider<MeServerApi> meServerApiProvider) {
    this.meServerApiProvider = meServerApiProvider;
  }

  @Override
  public SuggestionServiceImpl<V> get() {
    SuggestionServiceImpl<V> instance = newSuggestionServiceImpl();
    // This asks the provider for a value on every get(). Whether services end up sharing one
    // MeServerApi depends on how that provider is scoped.
    SuggestionServiceImpl_MembersInjector.injectMeServerApi(instance, meServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> SuggestionServiceImpl_Factory<V> create(
      Provider<MeServerApi> meServerApiProvider) {
    return new SuggestionServiceImpl_Factory<V>(meServerApiProvider);
  }

  public static <V extends BaseContract.IBaseView> SuggestionServiceImpl<V> newSuggestionServiceImpl() {
    return new SuggestionServiceImpl<V>();
  }
}
