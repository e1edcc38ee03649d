/*
 * Provides a SelectHandleUsersActivity with a SelectUsersPresenter: injectMembers fetches one from
 * the stored provider and delegates the field write to the base MVP activity injector.
 */
package com.lanreno.photoelectric.product.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.SelectUsersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectHandleUsersActivity_MembersInjector implements MembersInjector<SelectHandleUsersActivity> {
  private final Provider<SelectUsersPresenter> mPresenterProvider;

  public SelectHandleUsersActivity_MembersInjector(
      Provider<SelectUsersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static entry point taking the provider; it only wraps the constructor, so both ways give an
  // equivalent injector.
  public static MembersInjector<SelectHandleUsersActivity> create(
      Provider<SelectUsersPresenter> mPresenterProvider) {
    return new SelectHandleUsersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectHandleUsersActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
