/*
 * Fills the three service fields of a ForgetPasswordPresenter that already exists. injectMembers
 * takes one value from each stored provider and passes it to a static setter.
 * ForgetPasswordPresenter_Factory.get() calls the same setters, so both paths assign fields the
 * same way. The setters write the presenter's fields directly, which compiles only because both
 * classes share a package and the fields are not private.
 */
package com.lanreno.core.mvp.presenter;

import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl;
import com.lanreno.core.mvp.contract.ForgetPasswordContract;
import com.lanreno.core.mvp.service.impl.BindTelServiceImpl;
import com.lanreno.core.mvp.service.impl.ForgetPasswordServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_MembersInjector
    implements MembersInjector<ForgetPasswordPresenter> {
  private final Provider<SendSmsServiceImpl<ForgetPasswordContract.View>> sendSmsServiceProvider;

  private final Provider<ForgetPasswordServiceImpl<ForgetPasswordContract.View>> forgetPasswordServiceProvider;

  private final Provider<BindTelServiceImpl<ForgetPasswordContract.View>> bindTelServiceProvider;

  public ForgetPasswordPresenter_MembersInjector(
      Provider<SendSmsServiceImpl<ForgetPasswordContract.View>> sendSmsServiceProvider,
      Provider<ForgetPasswordServiceImpl<ForgetPasswordContract.View>> forgetPasswordServiceProvider,
      Provider<BindTelServiceImpl<ForgetPasswordContract.View>> bindTelServiceProvider) {
    this.sendSmsServiceProvider = sendSmsServiceProvider;
    this.forgetPasswordServiceProvider = forgetPasswordServiceProvider;
    this.bindTelServiceProvider = bindTelServiceProvider;
  }

  /**
   * Static entry point that returns the MembersInjector interface type rather than this class.
   */
  public static MembersInjector<ForgetPasswordPresenter> create(
      Provider<SendSmsServiceImpl<ForgetPasswordContract.View>> sendSmsServiceProvider,
      Provider<ForgetPasswordServiceImpl<ForgetPasswordContract.View>> forgetPasswordServiceProvider,
      Provider<BindTelServiceImpl<ForgetPasswordContract.View>> bindTelServiceProvider) {
    return new ForgetPasswordPresenter_MembersInjector(sendSmsServiceProvider, forgetPasswordServiceProvider, bindTelServiceProvider);
  }

  /**
   * Calling this again on the same presenter overwrites all three fields with whatever the
   * providers return now. A null instance fails with NullPointerException at the first setter.
   */
  @Override
  public void injectMembers(ForgetPasswordPresenter instance) {
    injectSendSmsService(instance, sendSmsServiceProvider.get());
    injectForgetPasswordService(instance, forgetPasswordServiceProvider.get());
    injectBindTelService(instance, bindTelServiceProvider.get());
  }

  /**
   * Plain assignment with no null check, so passing null clears the field.
   */
  public static void injectSendSmsService(ForgetPasswordPresenter instance,
      SendSmsServiceImpl<ForgetPasswordContract.View> sendSmsService) {
    instance.sendSmsService = sendSmsService;
  }

  public static void injectForgetPasswordService(ForgetPasswordPresenter instance,
      ForgetPasswordServiceImpl<ForgetPasswordContract.View> forgetPasswordService) {
    instance.forgetPasswordService = forgetPasswordService;
  }

  public static void injectBindTelService(ForgetPasswordPresenter instance,
      BindTelServiceImpl<ForgetPasswordContract.View> bindTelService) {
    instance.bindTelService = bindTelService;
  }
}
