/*
 * Gives an UpdateTelActivity its presenter. The presenter type here is ForgetPasswordPresenter
 * from the core package, not a presenter of its own. injectMembers() fetches one from the provider
 * and delegates the assignment to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.lanreno.photoelectric.me.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.core.mvp.presenter.ForgetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateTelActivity_MembersInjector implements MembersInjector<UpdateTelActivity> {
  private final Provider<ForgetPasswordPresenter> mPresenterProvider;

  public UpdateTelActivity_MembersInjector(
      Provider<ForgetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateTelActivity> create(
      Provider<ForgetPasswordPresenter> mPresenterProvider) {
    return new UpdateTelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateTelActivity instance) {
    // The base-activity helper takes this presenter, so its type must fit what
    // BaseMvpActivity_MembersInjector.injectMPresenter accepts.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
