/*
 * Injects a FlowLogPresenter into a LogProgressActivity: injectMembers reads the presenter from
 * the stored provider and delegates the write to BaseMvpActivity_MembersInjector, so this class
 * holds nothing beyond the provider.
 */
package com.lanreno.photoelectric.product.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.FlowLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogProgressActivity_MembersInjector implements MembersInjector<LogProgressActivity> {
  // Typed to FlowLogPresenter, so the binding that feeds this injector must supply that presenter
  // type.
  private final Provider<FlowLogPresenter> mPresenterProvider;

  public LogProgressActivity_MembersInjector(Provider<FlowLogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogProgressActivity> create(
      Provider<FlowLogPresenter> mPresenterProvider) {
    return new LogProgressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogProgressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
