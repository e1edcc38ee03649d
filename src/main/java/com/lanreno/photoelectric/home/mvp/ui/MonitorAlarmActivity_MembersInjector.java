/*
 * Injects a MonitorAlarmPresenter into a MonitorAlarmActivity for Dagger. The stored provider is
 * consulted once per injectMembers call, and the result is handed to
 * BaseMvpActivity_MembersInjector.injectMPresenter. The actual assignment therefore happens in the
 * base activity's injector, not here.
 */
package com.lanreno.photoelectric.home.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.MonitorAlarmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorAlarmActivity_MembersInjector implements MembersInjector<MonitorAlarmActivity> {
  private final Provider<MonitorAlarmPresenter> mPresenterProvider;

  public MonitorAlarmActivity_MembersInjector(Provider<MonitorAlarmPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorAlarmActivity> create(
      Provider<MonitorAlarmPresenter> mPresenterProvider) {
    return new MonitorAlarmActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorAlarmActivity instance) {
    // Repeated calls fetch from the provider again, so which presenter ends up set depends on that
    // provider's binding.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
