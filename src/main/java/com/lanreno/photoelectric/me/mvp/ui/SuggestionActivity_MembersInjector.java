/*
 * Gives a SuggestionActivity its presenter. injectMembers() takes one SuggestionPresenter from the
 * provider and passes it to BaseMvpActivity_MembersInjector.injectMPresenter. The assignment is
 * done by the base activity's injector rather than in this class.
 */
package com.lanreno.photoelectric.me.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.me.mvp.presenter.SuggestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionActivity_MembersInjector implements MembersInjector<SuggestionActivity> {
  private final Provider<SuggestionPresenter> mPresenterProvider;

  public SuggestionActivity_MembersInjector(Provider<SuggestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuggestionActivity> create(
      Provider<SuggestionPresenter> mPresenterProvider) {
    return new SuggestionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuggestionActivity instance) {
    // A new call to mPresenterProvider.get() happens on each injectMembers(). Injecting the same
    // activity twice may therefore replace its presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
