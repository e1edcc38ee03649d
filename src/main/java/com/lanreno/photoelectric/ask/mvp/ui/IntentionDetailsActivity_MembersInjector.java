/*
 * Gives an IntentionDetailsActivity its IntentionDetailsPresenter. The stored provider is read
 * only inside injectMembers, which forwards the activity and the fetched presenter to the shared
 * base-activity helper, so no presenter exists until the first injection.
 */
package com.lanreno.photoelectric.ask.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.presenter.IntentionDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentionDetailsActivity_MembersInjector implements MembersInjector<IntentionDetailsActivity> {
  private final Provider<IntentionDetailsPresenter> mPresenterProvider;

  public IntentionDetailsActivity_MembersInjector(
      Provider<IntentionDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntentionDetailsActivity> create(
      Provider<IntentionDetailsPresenter> mPresenterProvider) {
    return new IntentionDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntentionDetailsActivity instance) {
    // Nothing here checks the instance for null; it goes straight to the helper.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
