/*
 * Gives a PostIntentionActivity its PostIntentionPresenter. Create or the constructor keeps the
 * provider, and each injectMembers call fetches a presenter and passes it, together with the
 * activity, to the shared base-activity helper.
 */
package com.lanreno.photoelectric.ask.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.presenter.PostIntentionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostIntentionActivity_MembersInjector implements MembersInjector<PostIntentionActivity> {
  private final Provider<PostIntentionPresenter> mPresenterProvider;

  public PostIntentionActivity_MembersInjector(
      Provider<PostIntentionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostIntentionActivity> create(
      Provider<PostIntentionPresenter> mPresenterProvider) {
    return new PostIntentionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostIntentionActivity instance) {
    // The presenter is fetched only at this point, once per call.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
