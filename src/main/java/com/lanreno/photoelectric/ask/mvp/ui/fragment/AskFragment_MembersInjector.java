/*
 * Gives an AskFragment its AskPresenter. This is the one injector here that targets a fragment, so
 * injectMembers sends the fetched presenter to the base-fragment helper instead of the
 * base-activity helper.
 */
package com.lanreno.photoelectric.ask.mvp.ui.fragment;

import com.lanreno.common.base.BaseMvpFragment_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.presenter.AskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskFragment_MembersInjector implements MembersInjector<AskFragment> {
  private final Provider<AskPresenter> mPresenterProvider;

  public AskFragment_MembersInjector(Provider<AskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AskFragment> create(
      Provider<AskPresenter> mPresenterProvider) {
    return new AskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AskFragment instance) {
    // The fragment helper is used because AskFragment is a fragment, not an activity.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
