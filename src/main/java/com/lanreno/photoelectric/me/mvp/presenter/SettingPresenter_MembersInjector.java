/*
 * Stores a logout service into a SettingPresenter that already exists. injectMembers fetches one
 * value from the held provider per call and writes it through the static injectLogoutService,
 * which SettingPresenter_Factory calls directly after constructing a presenter.
 */
package com.lanreno.photoelectric.me.mvp.presenter;

import com.lanreno.core.mvp.service.impl.LogoutServiceImpl;
import com.lanreno.photoelectric.me.mvp.contract.SettingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<LogoutServiceImpl<SettingContract.View>> logoutServiceProvider;

  public SettingPresenter_MembersInjector(
      Provider<LogoutServiceImpl<SettingContract.View>> logoutServiceProvider) {
    this.logoutServiceProvider = logoutServiceProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<LogoutServiceImpl<SettingContract.View>> logoutServiceProvider) {
    return new SettingPresenter_MembersInjector(logoutServiceProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    injectLogoutService(instance, logoutServiceProvider.get());
  }

  public static void injectLogoutService(SettingPresenter instance,
      LogoutServiceImpl<SettingContract.View> logoutService) {
    // Plain assignment, so the presenter field must not be private, and a second injection
    // replaces the first value.
    instance.logoutService = logoutService;
  }
}
