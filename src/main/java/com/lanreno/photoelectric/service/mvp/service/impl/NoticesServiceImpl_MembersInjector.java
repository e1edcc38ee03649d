/*
 * Injects a ServiceServerApi into a NoticesServiceImpl that is already constructed: injectMembers
 * takes one value from the provider and passes it to the static injectServiceServerApi, which does
 * the single field assignment.
 */
package com.lanreno.photoelectric.service.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.service.api.ServiceServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the serviceServerApi field on an existing NoticesServiceImpl. The factory's get() and
 * DaggerServiceComponent use the static method below.
 */
public final class NoticesServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<NoticesServiceImpl<V>> {
  private final Provider<ServiceServerApi> serviceServerApiProvider;

  public NoticesServiceImpl_MembersInjector(Provider<ServiceServerApi> serviceServerApiProvider) {
    this.serviceServerApiProvider = serviceServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<NoticesServiceImpl<V>> create(
      Provider<ServiceServerApi> serviceServerApiProvider) {
    return new NoticesServiceImpl_MembersInjector<V>(serviceServerApiProvider);
  }

  /**
   * Calls the provider on each call, so whether instances share one ServiceServerApi depends on
   * that provider.
   */
  @Override
  public void injectMembers(NoticesServiceImpl<V> instance) {
    injectServiceServerApi(instance, serviceServerApiProvider.get());
  }

  /**
   * Static, so a caller already holding the value sets the field without building an injector.
   */
  public static <V extends BaseContract.IBaseView> void injectServiceServerApi(
      NoticesServiceImpl<V> instance, ServiceServerApi serviceServerApi) {
    // A direct write, so serviceServerApi must not be private.
    instance.serviceServerApi = serviceServerApi;
  }
}
