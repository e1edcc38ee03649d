/*
 * Injects appServerApi into a SendSmsServiceImpl that already exists. injectMembers draws a value
 * from the stored Provider and assigns it through the static injectAppServerApi. The
 * SendSmsServiceImpl Factory also uses that static method after construction, so the field has a
 * single assignment point.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendSmsServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<SendSmsServiceImpl<V>> {
  private final Provider<AppServerApi> appServerApiProvider;

  public SendSmsServiceImpl_MembersInjector(Provider<AppServerApi> appServerApiProvider) {
    this.appServerApiProvider = appServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<SendSmsServiceImpl<V>> create(
      Provider<AppServerApi> appServerApiProvider) {
    return new SendSmsServiceImpl_MembersInjector<V>(appServerApiProvider);
  }

  @Override
  public void injectMembers(SendSmsServiceImpl<V> instance) {
    // A new get() on every call, so the Provider's scope decides whether objects share the API
    // instance.
    injectAppServerApi(instance, appServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectAppServerApi(
      SendSmsServiceImpl<V> instance, AppServerApi appServerApi) {
    instance.appServerApi = appServerApi;
  }
}
