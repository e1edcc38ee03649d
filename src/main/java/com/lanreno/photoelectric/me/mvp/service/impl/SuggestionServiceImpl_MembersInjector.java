/*
 * Fills the meServerApi field of a SuggestionServiceImpl that already exists. injectMembers()
 * takes a value from the stored provider and passes it to the static injectMeServerApi(). The
 * matching factory calls that same helper right after construction, so both paths set the field
 * the same way.
 */
package com.lanreno.photoelectric.me.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.me.api.MeServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<SuggestionServiceImpl<V>> {
  private final Provider<MeServerApi> meServerApiProvider;

  public SuggestionServiceImpl_MembersInjector(Provider<MeServerApi> meServerApiProvider) {
    this.meServerApiProvider = meServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<SuggestionServiceImpl<V>> create(
      Provider<MeServerApi> meServerApiProvider) {
    return new SuggestionServiceImpl_MembersInjector<V>(meServerApiProvider);
  }

  @Override
  public void injectMembers(SuggestionServiceImpl<V> instance) {
    injectMeServerApi(instance, meServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectMeServerApi(
      SuggestionServiceImpl<V> instance, MeServerApi meServerApi) {
    // This is a plain field write, so the field must be reachable from this package. Whatever
    // arrives, null included, is stored as given.
    instance.meServerApi = meServerApi;
  }
}
