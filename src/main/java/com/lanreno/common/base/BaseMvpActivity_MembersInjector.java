/*
 * Fills the mPresenter field of a BaseMvpActivity from a Provider, which is given either at
 * construction or through create. injectMembers fetches a presenter and passes it to the static
 * injectMPresenter. Callers can also use injectMPresenter directly with a presenter they already
 * hold.
 */
package com.lanreno.common.base;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.common.base.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<T extends BasePresenter<V>, V extends BaseContract.IBaseView> implements MembersInjector<BaseMvpActivity<T, V>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<V>, V extends BaseContract.IBaseView> MembersInjector<BaseMvpActivity<T, V>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T, V>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T, V> instance) {
    // Provider.get runs on every injection, so whether two activities share a presenter depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter<V>, V extends BaseContract.IBaseView> void injectMPresenter(
      BaseMvpActivity<T, V> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
