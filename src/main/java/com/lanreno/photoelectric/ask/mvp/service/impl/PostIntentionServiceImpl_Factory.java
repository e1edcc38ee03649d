/*
 * Produces PostIntentionServiceImpl objects wired with an AskServerApi. get() runs the no-argument
 * constructor, then the static injector from PostIntentionServiceImpl_MembersInjector, in that
 * order. create() binds the provider; newPostIntentionServiceImpl() bypasses injection entirely.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostIntentionServiceImpl_Factory<V extends BaseContract.IBaseView>
    implements Factory<PostIntentionServiceImpl<V>> {
  /**
   * Read at get() time rather than in the constructor, so each factory call gets the provider's
   * current value.
   */
  private final Provider<AskServerApi> askServerApiProvider;

  public PostIntentionServiceImpl_Factory(Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  @Override
  public PostIntentionServiceImpl<V> get() {
    PostIntentionServiceImpl<V> instance = new PostIntentionServiceImpl<V>();
    PostIntentionServiceImpl_MembersInjector.injectAskServerApi(instance, askServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> PostIntentionServiceImpl_Factory<V> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new PostIntentionServiceImpl_Factory<V>(askServerApiProvider);
  }

  /**
   * The object comes back with askServerApi not set by this method.
   */
  public static <V extends BaseContract.IBaseView> PostIntentionServiceImpl<V> newPostIntentionServiceImpl() {
    return new PostIntentionServiceImpl<V>();
  }
}
