/*
 * Builds a SettingPresenter with its no-argument constructor and then sets its logout service from
 * the held provider via SettingPresenter_MembersInjector, querying the provider on every get.
 */
package com.lanreno.photoelectric.me.mvp.presenter;

import com.lanreno.core.mvp.service.impl.LogoutServiceImpl;
import com.lanreno.photoelectric.me.mvp.contract.SettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<LogoutServiceImpl<SettingContract.View>> logoutServiceProvider;

  public SettingPresenter_Factory(
      Provider<LogoutServiceImpl<SettingContract.View>> logoutServiceProvider) {
    this.logoutServiceProvider = logoutServiceProvider;
  }

  @Override
  public SettingPresenter get() {
    SettingPresenter instance = newSettingPresenter();
    // Because the field is set after construction, the constructor cannot rely on the logout
    // service; only the instance returned from get has it filled.
    SettingPresenter_MembersInjector.injectLogoutService(instance, logoutServiceProvider.get());
    return instance;
  }

  public static SettingPresenter_Factory create(
      Provider<LogoutServiceImpl<SettingContract.View>> logoutServiceProvider) {
    return new SettingPresenter_Factory(logoutServiceProvider);
  }

  public static SettingPresenter newSettingPresenter() {
    return new SettingPresenter();
  }
}
