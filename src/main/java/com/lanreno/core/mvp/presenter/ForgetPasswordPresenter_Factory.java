/*
 * Builds ready-to-use ForgetPasswordPresenter objects from three providers: one for sending SMS,
 * one for resetting the password and one for binding a phone number, all typed to
 * ForgetPasswordContract.View. The providers are stored once, at construction. Each call to get()
 * creates a fresh presenter through its no-argument constructor. It then passes that presenter to
 * the static field setters of ForgetPasswordPresenter_MembersInjector, so field assignment is
 * shared with that injector.
 */
package com.lanreno.core.mvp.presenter;

import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl;
import com.lanreno.core.mvp.contract.ForgetPasswordContract;
import com.lanreno.core.mvp.service.impl.BindTelServiceImpl;
import com.lanreno.core.mvp.service.impl.ForgetPasswordServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory
    implements Factory<ForgetPasswordPresenter> {
  /**
   * Read once per get() call, so whether presenters share a service depends on the binding behind
   * this provider.
   */
  private final Provider<SendSmsServiceImpl<ForgetPasswordContract.View>> sendSmsServiceProvider;

  private final Provider<ForgetPasswordServiceImpl<ForgetPasswordContract.View>> forgetPasswordServiceProvider;

  private final Provider<BindTelServiceImpl<ForgetPasswordContract.View>> bindTelServiceProvider;

  public ForgetPasswordPresenter_Factory(
      Provider<SendSmsServiceImpl<ForgetPasswordContract.View>> sendSmsServiceProvider,
      Provider<ForgetPasswordServiceImpl<ForgetPasswordContract.View>> forgetPasswordServiceProvider,
      Provider<BindTelServiceImpl<ForgetPasswordContract.View>> bindTelServiceProvider) {
    this.sendSmsServiceProvider = sendSmsServiceProvider;
    this.forgetPasswordServiceProvider = forgetPasswordServiceProvider;
    this.bindTelServiceProvider = bindTelServiceProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // The presenter is built with no arguments, so its services reach it only through the setters
    // that follow, in the order SMS, password reset, phone binding.
    ForgetPasswordPresenter instance = new ForgetPasswordPresenter();
    ForgetPasswordPresenter_MembersInjector.injectSendSmsService(instance, sendSmsServiceProvider.get());
    ForgetPasswordPresenter_MembersInjector.injectForgetPasswordService(instance, forgetPasswordServiceProvider.get());
    ForgetPasswordPresenter_MembersInjector.injectBindTelService(instance, bindTelServiceProvider.get());
    return instance;
  }

  public static ForgetPasswordPresenter_Factory create(
      Provider<SendSmsServiceImpl<ForgetPasswordContract.View>> sendSmsServiceProvider,
      Provider<ForgetPasswordServiceImpl<ForgetPasswordContract.View>> forgetPasswordServiceProvider,
      Provider<BindTelServiceImpl<ForgetPasswordContract.View>> bindTelServiceProvider) {
    return new ForgetPasswordPresenter_Factory(sendSmsServiceProvider, forgetPasswordServiceProvider, bindTelServiceProvider);
  }

  /**
   * Returns a presenter with none of the three services assigned by this class, for callers that
   * fill its fields themselves.
   */
  public static ForgetPasswordPresenter newForgetPasswordPresenter() {
    return new ForgetPasswordPresenter();
  }
}
