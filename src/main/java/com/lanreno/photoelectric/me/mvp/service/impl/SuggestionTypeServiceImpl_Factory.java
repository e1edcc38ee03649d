/*
 * Builds SuggestionTypeServiceImpl objects for Dagger. get() creates a new service through the
 * no-argument constructor, then sets its meServerApi field through
 * SuggestionTypeServiceImpl_MembersInjector's static helper before returning it. The factory keeps
 * only the MeServerApi provider. The view type V comes from create() and is never checked at
 * runtime.
 */
package com.lanreno.photoelectric.me.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.me.api.MeServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionTypeServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<SuggestionTypeServiceImpl<V>> {
  private final Provider<MeServerApi> meServerApiProvider;

  public SuggestionTypeServiceImpl_Factory(Provider<MeServerApi> meServerApiProvider) {
    this.meServerApiProvider = meServerApiProvider;
  }

  @Override
  public SuggestionTypeServiceImpl<V> get() {
    SuggestionTypeServiceImpl<V> instance = newSuggestionTypeServiceImpl();
    // The field is set before the instance is returned, so callers of get() never see a service
    // without its API.
    SuggestionTypeServiceImpl_MembersInjector.injectMeServerApi(instance, meServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> SuggestionTypeServiceImpl_Factory<V> create(
      Provider<MeServerApi> meServerApiProvider) {
    return new SuggestionTypeServiceImpl_Factory<V>(meServerApiProvider);
  }

  public static <V extends BaseContract.IBaseView> SuggestionTypeServiceImpl<V> newSuggestionTypeServiceImpl() {
    return new SuggestionTypeServiceImpl<V>();
  }
}
