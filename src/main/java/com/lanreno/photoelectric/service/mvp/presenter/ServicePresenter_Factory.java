/*
 * Builds ServicePresenter objects: the static newServicePresenter only constructs one, while get
 * also sets the notices service taken from the held provider.
 */
package com.lanreno.photoelectric.service.mvp.presenter;

import com.lanreno.photoelectric.service.mvp.contract.ServiceContract;
import com.lanreno.photoelectric.service.mvp.service.impl.NoticesServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private final Provider<NoticesServiceImpl<ServiceContract.View>> noticesServiceProvider;

  public ServicePresenter_Factory(Provider<NoticesServiceImpl<ServiceContract.View>> noticesServiceProvider) {
    this.noticesServiceProvider = noticesServiceProvider;
  }

  @Override
  public ServicePresenter get() {
    ServicePresenter instance = newServicePresenter();
    // Field injection runs after construction, so the presenter's constructor cannot rely on
    // noticesService being set. If the provider throws, the new presenter is never returned.
    ServicePresenter_MembersInjector.injectNoticesService(instance, noticesServiceProvider.get());
    return instance;
  }

  public static ServicePresenter_Factory create(
      javax.inject.Provider<NoticesServiceImpl<ServiceContract.View>> noticesServiceProvider) {
    return new ServicePresenter_Factory(noticesServiceProvider);
  }

  public static ServicePresenter newServicePresenter() {
    return new ServicePresenter();
  }
}
