/*
 * Assigns a presenter to a BaseMvpFragment's mPresenter field. The Provider is stored at
 * construction or via create, and each injectMembers call pulls a presenter from it and hands it
 * to the static injectMPresenter.
 */
package com.lanreno.common.base;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.common.base.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter<V>, V extends BaseContract.IBaseView> implements MembersInjector<BaseMvpFragment<T, V>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<V>, V extends BaseContract.IBaseView> MembersInjector<BaseMvpFragment<T, V>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T, V>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T, V> instance) {
    // One get per injected fragment, so reuse of a presenter across fragments depends on the
    // provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter<V>, V extends BaseContract.IBaseView> void injectMPresenter(
      BaseMvpFragment<T, V> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
