/*
 * Injects an AnswerPresenter into an OftenLookProblemActivity for Dagger. The provider from the
 * constructor or from create is stored. Each injectMembers call draws one presenter from it and
 * delegates the field write to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.lanreno.photoelectric.home.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.AnswerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OftenLookProblemActivity_MembersInjector
    implements MembersInjector<OftenLookProblemActivity> {
  private final Provider<AnswerPresenter> mPresenterProvider;

  public OftenLookProblemActivity_MembersInjector(Provider<AnswerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OftenLookProblemActivity> create(
      Provider<AnswerPresenter> mPresenterProvider) {
    return new OftenLookProblemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OftenLookProblemActivity instance) {
    // The presenter type comes from the provider, so changing it means changing the provider
    // binding, not this line.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
