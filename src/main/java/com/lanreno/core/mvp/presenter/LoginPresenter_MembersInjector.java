/*
 * Injects the four services of a LoginPresenter into an instance created elsewhere. The
 * constructor stores one provider per service. injectMembers asks each provider for a value and
 * passes it to a matching static setter. LoginPresenter_Factory reuses those same setters after
 * constructing a presenter itself. Each setter writes a presenter field directly, so those fields
 * must stay visible within this package.
 */
package com.lanreno.core.mvp.presenter;

import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl;
import com.lanreno.core.mvp.contract.LoginContract;
import com.lanreno.core.mvp.service.impl.LoginServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Providers are held instead of values, so each injectMembers call fetches services at that
   * moment, not at construction.
   */
  private final Provider<SendSmsServiceImpl<LoginContract.View>> sendSmsServiceProvider;

  private final Provider<LoginServiceImpl<LoginContract.View>> loginServiceProvider;

  private final Provider<CheckUpdateApkServiceImpl<LoginContract.View>>
      checkUpdateApkServiceProvider;

  private final Provider<DownloadServiceImpl<LoginContract.View>> downloadServiceProvider;

  public LoginPresenter_MembersInjector(
      Provider<SendSmsServiceImpl<LoginContract.View>> sendSmsServiceProvider,
      Provider<LoginServiceImpl<LoginContract.View>> loginServiceProvider,
      Provider<CheckUpdateApkServiceImpl<LoginContract.View>> checkUpdateApkServiceProvider,
      Provider<DownloadServiceImpl<LoginContract.View>> downloadServiceProvider) {
    this.sendSmsServiceProvider = sendSmsServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.checkUpdateApkServiceProvider = checkUpdateApkServiceProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<SendSmsServiceImpl<LoginContract.View>> sendSmsServiceProvider,
      Provider<LoginServiceImpl<LoginContract.View>> loginServiceProvider,
      Provider<CheckUpdateApkServiceImpl<LoginContract.View>> checkUpdateApkServiceProvider,
      Provider<DownloadServiceImpl<LoginContract.View>> downloadServiceProvider) {
    return new LoginPresenter_MembersInjector(sendSmsServiceProvider, loginServiceProvider, checkUpdateApkServiceProvider, downloadServiceProvider);
  }

  /**
   * Assignment runs SMS, login, update check, download. If a provider throws partway, the earlier
   * fields are already overwritten and the later ones keep their old values.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    injectSendSmsService(instance, sendSmsServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCheckUpdateApkService(instance, checkUpdateApkServiceProvider.get());
    injectDownloadService(instance, downloadServiceProvider.get());
  }

  public static void injectSendSmsService(
      LoginPresenter instance,
      SendSmsServiceImpl<LoginContract.View> sendSmsService) {
    instance.sendSmsService = sendSmsService;
  }

  /**
   * Used by both injectMembers and LoginPresenter_Factory.get(), so changing the target field here
   * changes both creation paths.
   */
  public static void injectLoginService(
      LoginPresenter instance,
      LoginServiceImpl<LoginContract.View> loginService) {
    instance.loginService = loginService;
  }

  public static void injectCheckUpdateApkService(
      LoginPresenter instance, 
      CheckUpdateApkServiceImpl<LoginContract.View> checkUpdateApkService) {
    instance.checkUpdateApkService = checkUpdateApkService;
  }

  /**
   * No null check, so a null downloadService is stored as is.
   */
  public static void injectDownloadService(
      LoginPresenter instance, 
      DownloadServiceImpl<LoginContract.View> downloadService) {
    instance.downloadService = downloadService;
  }
}
