/*
 * Sets the info service of a PersonPresenter that is already constructed; injectMembers takes one
 * value from the held provider per call and stores it through the static setter that
 * PersonPresenter_Factory also uses.
 */
package com.lanreno.photoelectric.me.mvp.presenter;

import com.lanreno.core.mvp.service.impl.InfoServiceImpl;
import com.lanreno.photoelectric.me.mvp.contract.PersonContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonPresenter_MembersInjector implements MembersInjector<PersonPresenter> {
  private final Provider<InfoServiceImpl<PersonContract.View>> infoServiceProvider;

  public PersonPresenter_MembersInjector(
      Provider<InfoServiceImpl<PersonContract.View>> infoServiceProvider) {
    this.infoServiceProvider = infoServiceProvider;
  }

  public static MembersInjector<PersonPresenter> create(
      Provider<InfoServiceImpl<PersonContract.View>> infoServiceProvider) {
    return new PersonPresenter_MembersInjector(infoServiceProvider);
  }

  @Override
  public void injectMembers(PersonPresenter instance) {
    injectInfoService(instance, infoServiceProvider.get());
  }

  public static void injectInfoService(PersonPresenter instance,
      InfoServiceImpl<PersonContract.View> infoService) {
    // Direct field write: the field must be visible within this package, and each call replaces
    // whatever was stored before.
    instance.infoService = infoService;
  }
}
