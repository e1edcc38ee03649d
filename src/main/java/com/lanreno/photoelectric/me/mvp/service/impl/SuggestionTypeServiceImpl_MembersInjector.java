/*
 * Fills the meServerApi field of a SuggestionTypeServiceImpl that is already built.
 * injectMembers() pulls one MeServerApi from the provider and delegates to injectMeServerApi(),
 * the same static helper the factory uses.
 */
package com.lanreno.photoelectric.me.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.me.api.MeServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionTypeServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<SuggestionTypeServiceImpl<V>> {
  private final Provider<MeServerApi> meServerApiProvider;

  public SuggestionTypeServiceImpl_MembersInjector(Provider<MeServerApi> meServerApiProvider) {
    this.meServerApiProvider = meServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<SuggestionTypeServiceImpl<V>> create(
      Provider<MeServerApi> meServerApiProvider) {
    return new SuggestionTypeServiceImpl_MembersInjector<V>(meServerApiProvider);
  }

  @Override
  public void injectMembers(SuggestionTypeServiceImpl<V> instance) {
    injectMeServerApi(instance, meServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectMeServerApi(
      SuggestionTypeServiceImpl<V> instance, MeServerApi meServerApi) {
    // This is a direct package-level field write. A null argument is stored unchanged, and
    // replacing any earlier value is not guarded against.
    instance.meServerApi = meServerApi;
  }
}
