/*
 * Injects an AskServerApi into the askServerApi field of a PostIntentionServiceImpl. injectMembers
 * fetches the value from the provider given to the constructor or create(), and injectAskServerApi
 * performs the assignment. The factory calls that assignment too, so both paths set the field the
 * same way.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostIntentionServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
    implements MembersInjector<PostIntentionServiceImpl<V>> {
  private final Provider<AskServerApi> askServerApiProvider;

  public PostIntentionServiceImpl_MembersInjector(Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<PostIntentionServiceImpl<V>> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new PostIntentionServiceImpl_MembersInjector<V>(askServerApiProvider);
  }

  /**
   * Calling this twice fetches from the provider twice and replaces the field with the second
   * value.
   */
  @Override
  public void injectMembers(PostIntentionServiceImpl<V> instance) {
    injectAskServerApi(instance, askServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectAskServerApi(
      PostIntentionServiceImpl<V> instance, AskServerApi askServerApi) {
    instance.askServerApi = askServerApi;
  }
}
