/*
 * Creates SendSmsServiceImpl objects for Dagger. get() constructs one and immediately sets its
 * appServerApi through SendSmsServiceImpl_MembersInjector.injectAppServerApi, using a value from
 * the stored Provider.
 */
package com.lanreno.common.mvp.service.impl;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.mvp.BaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSmsServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<SendSmsServiceImpl<V>> {
  private final Provider<AppServerApi> appServerApiProvider;

  public SendSmsServiceImpl_Factory(Provider<AppServerApi> appServerApiProvider) {
    this.appServerApiProvider = appServerApiProvider;
  }

  @Override
  public SendSmsServiceImpl<V> get() {
    SendSmsServiceImpl<V> instance = new SendSmsServiceImpl<V>();
    // Runs after the constructor, so appServerApi is still unset while the constructor executes.
    SendSmsServiceImpl_MembersInjector.injectAppServerApi(instance, appServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> SendSmsServiceImpl_Factory<V> create(
      Provider<AppServerApi> appServerApiProvider) {
    return new SendSmsServiceImpl_Factory<V>(appServerApiProvider);
  }

  /**
   * Skips injection; the caller must set appServerApi before the service uses it.
   */
  public static <V extends BaseContract.IBaseView> SendSmsServiceImpl<V> newSendSmsServiceImpl() {
    return new SendSmsServiceImpl<V>();
  }
}
