/*
 * Builds a PersonPresenter by calling its no-argument constructor and then setting its info
 * service from the held provider through PersonPresenter_MembersInjector. The provider is queried
 * on each get, not when the factory is created.
 */
package com.lanreno.photoelectric.me.mvp.presenter;

import com.lanreno.core.mvp.service.impl.InfoServiceImpl;
import com.lanreno.photoelectric.me.mvp.contract.PersonContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
  private final Provider<InfoServiceImpl<PersonContract.View>> infoServiceProvider;

  public PersonPresenter_Factory(
      Provider<InfoServiceImpl<PersonContract.View>> infoServiceProvider) {
    this.infoServiceProvider = infoServiceProvider;
  }

  @Override
  public PersonPresenter get() {
    PersonPresenter instance = newPersonPresenter();
    // The presenter exists before its info service is set, so its constructor cannot rely on that
    // field.
    PersonPresenter_MembersInjector.injectInfoService(instance, infoServiceProvider.get());
    return instance;
  }

  public static PersonPresenter_Factory create(
      Provider<InfoServiceImpl<PersonContract.View>> infoServiceProvider) {
    return new PersonPresenter_Factory(infoServiceProvider);
  }

  public static PersonPresenter newPersonPresenter() {
    return new PersonPresenter();
  }
}
