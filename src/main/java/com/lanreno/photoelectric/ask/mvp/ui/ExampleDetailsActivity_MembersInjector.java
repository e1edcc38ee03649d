/*
 * Hands an ExampleDetailsActivity its ExampleDetailsPresenter. The provider is captured at
 * construction, and each injectMembers call gets a presenter and passes it, with the activity, to
 * the shared base-activity helper that fills the activity's presenter slot.
 */
package com.lanreno.photoelectric.ask.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.presenter.ExampleDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExampleDetailsActivity_MembersInjector implements MembersInjector<ExampleDetailsActivity> {
  private final Provider<ExampleDetailsPresenter> mPresenterProvider;

  public ExampleDetailsActivity_MembersInjector(
      Provider<ExampleDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExampleDetailsActivity> create(
      Provider<ExampleDetailsPresenter> mPresenterProvider) {
    // Static factory that does no more than the public constructor.
    return new ExampleDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExampleDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
