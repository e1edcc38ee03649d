/*
 * Gives an existing AddRemarkActivity its presenter: injectMembers takes an AddRemarkPresenter
 * from the stored provider and hands it to BaseMvpActivity_MembersInjector.injectMPresenter, which
 * performs the actual field write.
 */
package com.lanreno.photoelectric.product.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.AddRemarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddRemarkActivity_MembersInjector implements MembersInjector<AddRemarkActivity> {
  private final Provider<AddRemarkPresenter> mPresenterProvider;

  public AddRemarkActivity_MembersInjector(Provider<AddRemarkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemarkActivity> create(
      Provider<AddRemarkPresenter> mPresenterProvider) {
    return new AddRemarkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemarkActivity instance) {
    // The provider is asked on every call, so an unscoped binding yields a new presenter each time
    // the activity is injected.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
