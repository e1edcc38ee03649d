/*
 * Sets the notices service on a ServicePresenter, either through injectMembers with a held
 * provider or through the static injectNoticesService. The presenter factory and the service
 * component call the static form with a service they already hold.
 */
package com.lanreno.photoelectric.service.mvp.presenter;

import com.lanreno.photoelectric.service.mvp.contract.ServiceContract;
import com.lanreno.photoelectric.service.mvp.service.impl.NoticesServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicePresenter_MembersInjector implements MembersInjector<ServicePresenter> {
  private final Provider<NoticesServiceImpl<ServiceContract.View>> noticesServiceProvider;

  public ServicePresenter_MembersInjector(Provider<NoticesServiceImpl<ServiceContract.View>> noticesServiceProvider) {
    this.noticesServiceProvider = noticesServiceProvider;
  }

  public static MembersInjector<ServicePresenter> create(
      Provider<NoticesServiceImpl<ServiceContract.View>> noticesServiceProvider) {
    return new ServicePresenter_MembersInjector(noticesServiceProvider);
  }

  @Override
  public void injectMembers(ServicePresenter instance) {
    injectNoticesService(instance, noticesServiceProvider.get());
  }

  public static void injectNoticesService(ServicePresenter instance,
      NoticesServiceImpl<ServiceContract.View> noticesService) {
    // This is a direct field write, so noticesService must stay visible to this package. A null
    // argument is stored as it is, with no check.
    instance.noticesService = noticesService;
  }
}
