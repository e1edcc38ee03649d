/*
 * Sets the single post intention service field of an existing PostIntentionPresenter.
 * injectMembers obtains a value from the held provider on each call and passes it to the static
 * setter. PostIntentionPresenter_Factory invokes that setter directly. The field is assigned
 * directly, so it must be accessible from this package.
 */
package com.lanreno.photoelectric.ask.mvp.presenter;

import com.lanreno.photoelectric.ask.mvp.contract.PostIntentionContract;
import com.lanreno.photoelectric.ask.mvp.service.impl.PostIntentionServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostIntentionPresenter_MembersInjector implements MembersInjector<PostIntentionPresenter> {
  private final Provider<PostIntentionServiceImpl<PostIntentionContract.View>> postIntentionServiceProvider;

  public PostIntentionPresenter_MembersInjector(
      Provider<PostIntentionServiceImpl<PostIntentionContract.View>> postIntentionServiceProvider) {
    this.postIntentionServiceProvider = postIntentionServiceProvider;
  }

  public static MembersInjector<PostIntentionPresenter> create(
      Provider<PostIntentionServiceImpl<PostIntentionContract.View>> postIntentionServiceProvider) {
    return new PostIntentionPresenter_MembersInjector(postIntentionServiceProvider);
  }

  /**
   * Overwrites the current service with whatever the provider returns now; repeated calls keep
   * replacing it.
   */
  @Override
  public void injectMembers(PostIntentionPresenter instance) {
    injectPostIntentionService(instance, postIntentionServiceProvider.get());
  }

  /**
   * Plain field write of the argument, with no validation.
   */
  public static void injectPostIntentionService(PostIntentionPresenter instance,
      PostIntentionServiceImpl<PostIntentionContract.View> postIntentionService) {
    instance.postIntentionService = postIntentionService;
  }
}
