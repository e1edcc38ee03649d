/*
 * Creates LoginPresenter objects wired with four services typed to LoginContract.View, covering
 * SMS, login, update checking and downloading. Each provider is captured at construction and read
 * again on every get(). get() builds a new presenter through its no-argument constructor. It then
 * assigns the services in a fixed order through the static setters of
 * LoginPresenter_MembersInjector.
 */
package com.lanreno.core.mvp.presenter;

import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl;
import com.lanreno.core.mvp.contract.LoginContract;
import com.lanreno.core.mvp.service.impl.LoginServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory
    implements Factory<LoginPresenter> {
  private final Provider<SendSmsServiceImpl<LoginContract.View>> sendSmsServiceProvider;

  private final Provider<LoginServiceImpl<LoginContract.View>> loginServiceProvider;

  private final Provider<CheckUpdateApkServiceImpl<LoginContract.View>> checkUpdateApkServiceProvider;

  private final Provider<DownloadServiceImpl<LoginContract.View>> downloadServiceProvider;

  public LoginPresenter_Factory(
      Provider<SendSmsServiceImpl<LoginContract.View>> sendSmsServiceProvider,
      Provider<LoginServiceImpl<LoginContract.View>> loginServiceProvider,
      Provider<CheckUpdateApkServiceImpl<LoginContract.View>> checkUpdateApkServiceProvider,
      Provider<DownloadServiceImpl<LoginContract.View>> downloadServiceProvider) {
    this.sendSmsServiceProvider = sendSmsServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.checkUpdateApkServiceProvider = checkUpdateApkServiceProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  /**
   * If any provider throws, the exception leaves get() and the partly filled presenter is dropped,
   * since it is returned only after all four setters finish.
   */
  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter();
    LoginPresenter_MembersInjector.injectSendSmsService(instance, sendSmsServiceProvider.get());
    LoginPresenter_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    LoginPresenter_MembersInjector.injectCheckUpdateApkService(instance, checkUpdateApkServiceProvider.get());
    LoginPresenter_MembersInjector.injectDownloadService(instance, downloadServiceProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that adds no checks and simply wraps the four providers.
   */
  public static LoginPresenter_Factory create(
      Provider<SendSmsServiceImpl<LoginContract.View>> sendSmsServiceProvider,
      Provider<LoginServiceImpl<LoginContract.View>> loginServiceProvider,
      Provider<CheckUpdateApkServiceImpl<LoginContract.View>> checkUpdateApkServiceProvider,
      Provider<DownloadServiceImpl<LoginContract.View>> downloadServiceProvider) {
    return new LoginPresenter_Factory(sendSmsServiceProvider, loginServiceProvider, checkUpdateApkServiceProvider, downloadServiceProvider);
  }

  /**
   * Bypasses injection, so the returned presenter has none of the four services set by this class.
   */
  public static LoginPresenter newLoginPresenter() {
    return new LoginPresenter();
  }
}
