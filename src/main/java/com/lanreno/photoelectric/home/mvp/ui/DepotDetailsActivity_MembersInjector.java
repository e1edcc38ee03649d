/*
 * Supplies a DepotDetailsActivity with its DepotDetailsPresenter through Dagger. The provider
 * passed to the constructor or to create is kept. Each injectMembers call takes one presenter from
 * it and delegates the write to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.lanreno.photoelectric.home.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.DepotDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotDetailsActivity_MembersInjector implements MembersInjector<DepotDetailsActivity> {
  private final Provider<DepotDetailsPresenter> mPresenterProvider;

  public DepotDetailsActivity_MembersInjector(Provider<DepotDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepotDetailsActivity> create(Provider<DepotDetailsPresenter> mPresenterProvider) {
    return new DepotDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepotDetailsActivity instance) {
    // The provider is read again on every call, so a repeated injection can install a different
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
