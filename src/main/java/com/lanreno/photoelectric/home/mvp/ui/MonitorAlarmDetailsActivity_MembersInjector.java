/*
 * Hands a MonitorAlarmDetailsPresenter to a MonitorAlarmDetailsActivity through Dagger. The
 * constructor and create only keep the provider. injectMembers obtains one presenter from it per
 * call and forwards it to BaseMvpActivity_MembersInjector.injectMPresenter, which the other
 * activity injectors in this package also use.
 */
package com.lanreno.photoelectric.home.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.MonitorAlarmDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorAlarmDetailsActivity_MembersInjector
    implements MembersInjector<MonitorAlarmDetailsActivity> {
  private final Provider<MonitorAlarmDetailsPresenter> mPresenterProvider;

  public MonitorAlarmDetailsActivity_MembersInjector(
      Provider<MonitorAlarmDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorAlarmDetailsActivity> create(
      Provider<MonitorAlarmDetailsPresenter> mPresenterProvider) {
    return new MonitorAlarmDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorAlarmDetailsActivity instance) {
    // The provider is read here rather than at construction, so the presenter is created or looked
    // up only when injection actually runs.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
