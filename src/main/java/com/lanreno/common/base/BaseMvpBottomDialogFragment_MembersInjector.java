/*
 * Sets the mPresenter field of a BaseMvpBottomDialogFragment from a Provider held since
 * construction or create. injectMembers obtains one presenter per call and delegates the
 * assignment to the static injectMPresenter, which also accepts a presenter built elsewhere.
 */
package com.lanreno.common.base;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.common.base.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpBottomDialogFragment_MembersInjector<T extends BasePresenter<V>, V extends BaseContract.IBaseView> implements MembersInjector<BaseMvpBottomDialogFragment<T, V>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpBottomDialogFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<V>, V extends BaseContract.IBaseView> MembersInjector<BaseMvpBottomDialogFragment<T, V>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpBottomDialogFragment_MembersInjector<T, V>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpBottomDialogFragment<T, V> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter<V>, V extends BaseContract.IBaseView> void injectMPresenter(
      BaseMvpBottomDialogFragment<T, V> instance, T mPresenter) {
    // Plain field write that works because mPresenter is reachable from this package. It replaces
    // any presenter already set on the instance.
    instance.mPresenter = mPresenter;
  }
}
