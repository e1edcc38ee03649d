/*
 * Gives a RefundProgressActivity its RefundDetailsPresenter: injectMembers obtains one from the
 * provider and lets the shared BaseMvpActivity_MembersInjector.injectMPresenter store it on the
 * activity.
 */
package com.lanreno.photoelectric.product.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.RefundDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundProgressActivity_MembersInjector implements MembersInjector<RefundProgressActivity> {
  private final Provider<RefundDetailsPresenter> mPresenterProvider;

  public RefundProgressActivity_MembersInjector(
      Provider<RefundDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundProgressActivity> create(
      Provider<RefundDetailsPresenter> mPresenterProvider) {
    return new RefundProgressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundProgressActivity instance) {
    // Runs on an activity that already exists; the presenter is fetched at this moment, not when
    // the injector was created.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
