/*
 * Creates PostIntentionPresenter instances for Dagger. Each get() call constructs the presenter
 * with its no-argument constructor and then sets its post intention service from the held
 * provider. The setter used is the static method on PostIntentionPresenter_MembersInjector.
 */
package com.lanreno.photoelectric.ask.mvp.presenter;

import com.lanreno.photoelectric.ask.mvp.contract.PostIntentionContract;
import com.lanreno.photoelectric.ask.mvp.service.impl.PostIntentionServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostIntentionPresenter_Factory implements Factory<PostIntentionPresenter> {
  private final Provider<PostIntentionServiceImpl<PostIntentionContract.View>> postIntentionServiceProvider;

  public PostIntentionPresenter_Factory(
      Provider<PostIntentionServiceImpl<PostIntentionContract.View>> postIntentionServiceProvider) {
    this.postIntentionServiceProvider = postIntentionServiceProvider;
  }

  @Override
  public PostIntentionPresenter get() {
    // Injection follows construction, so the service is absent while the constructor runs.
    PostIntentionPresenter instance = newPostIntentionPresenter();
    PostIntentionPresenter_MembersInjector.injectPostIntentionService(instance, postIntentionServiceProvider.get());
    return instance;
  }

  public static PostIntentionPresenter_Factory create(
      Provider<PostIntentionServiceImpl<PostIntentionContract.View>> postIntentionServiceProvider) {
    return new PostIntentionPresenter_Factory(postIntentionServiceProvider);
  }

  /**
   * Usable without a factory instance, but the returned presenter has no service set.
   */
  public static PostIntentionPresenter newPostIntentionPresenter() {
    return new PostIntentionPresenter();
  }
}
