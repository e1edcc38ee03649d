/*
 * Injects a RefreshRecyclePresenter typed to Monitor into a MonitorAlarmFragment for Dagger.
 * Unlike the other injectors, the presenter type here is the shared generic list presenter
 * parameterized with Monitor, not a screen-specific presenter class. Each injectMembers call takes
 * one presenter from the provider and passes it to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.lanreno.photoelectric.home.mvp.ui.fragment;

import com.lanreno.common.base.BaseMvpFragment_MembersInjector;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter;
import com.lanreno.photoelectric.home.bean.Monitor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorAlarmFragment_MembersInjector implements MembersInjector<MonitorAlarmFragment> {
  private final Provider<RefreshRecyclePresenter<Monitor>> mPresenterProvider;

  public MonitorAlarmFragment_MembersInjector(Provider<RefreshRecyclePresenter<Monitor>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorAlarmFragment> create(Provider<RefreshRecyclePresenter<Monitor>> mPresenterProvider) {
    return new MonitorAlarmFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorAlarmFragment instance) {
    // The provider is read on every call, so repeated injection can install a new presenter
    // instance.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
