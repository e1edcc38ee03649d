package com.lanreno.photoelectric.service.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.service.api.ServiceServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NoticesServiceImpl and fills its serviceServerApi, so get() never hands out an instance
 * with that field left unset.
 */
public final class NoticesServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<NoticesServiceImpl<V>> {
  private final Provider<ServiceServerApi> serviceServerApiProvider;

  public NoticesServiceImpl_Factory(Provider<ServiceServerApi> serviceServerApiProvider) {
    this.serviceServerApiProvider = serviceServerApiProvider;
  }

  @Override
  public NoticesServiceImpl<V> get() {
    NoticesServiceImpl<V> instance = new NoticesServiceImpl<V>();
    NoticesServiceImpl_MembersInjector.injectServiceServerApi(instance, serviceServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> NoticesServiceImpl_Factory<V> create(
      Provider<ServiceServerApi> serviceServerApiProvider) {
    return new NoticesServiceImpl_Factory<V>(serviceServerApiProvider);
  }

  /**
   * Constructs only and injects nothing. Callers must set serviceServerApi themselves.
   */
  public static <V extends BaseContract.IBaseView> NoticesServiceImpl<V> newNoticesServiceImpl() {
    return new NoticesServiceImpl<V>();
  }
}
