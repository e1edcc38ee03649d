/*
 * Supplies an ApplyRefundActivity with an ApplyRefundPresenter taken from the provider given to
 * create or the constructor, passing it to the base activity injector's static injectMPresenter so
 * the presenter field write is shared with the other activity injectors.
 */
package com.lanreno.photoelectric.product.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.ApplyRefundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplyRefundActivity_MembersInjector implements MembersInjector<ApplyRefundActivity> {
  private final Provider<ApplyRefundPresenter> mPresenterProvider;

  public ApplyRefundActivity_MembersInjector(Provider<ApplyRefundPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyRefundActivity> create(
      Provider<ApplyRefundPresenter> mPresenterProvider) {
    return new ApplyRefundActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyRefundActivity instance) {
    // Injection happens on an activity that already exists, so its presenter is unset until this
    // runs.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
