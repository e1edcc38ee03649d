/*
 * Assigns the configuration service to an existing SplashPresenter, reading the provider anew on
 * every injectMembers call. Its static setter is also the one SplashPresenter_Factory.get() uses.
 */
package com.lanreno.core.mvp.presenter;

import com.lanreno.core.mvp.contract.SplashContract;
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter>{

  private final Provider<LanrenoConfigServiceImpl<SplashContract.View>> lanrenoConfigServiceProvider;

  public SplashPresenter_MembersInjector(
      Provider<LanrenoConfigServiceImpl<SplashContract.View>> lanrenoConfigServiceProvider) {
    this.lanrenoConfigServiceProvider = lanrenoConfigServiceProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<LanrenoConfigServiceImpl<SplashContract.View>> lanrenoConfigServiceProvider) {
    return new SplashPresenter_MembersInjector(lanrenoConfigServiceProvider);
  }

  /**
   * A repeat call replaces the presenter's service with the provider's current result, and a null
   * instance throws NullPointerException in the setter.
   */
  @Override
  public void injectMembers(SplashPresenter instance) {
    injectLanrenoConfigService(instance, lanrenoConfigServiceProvider.get());
  }

  /**
   * Plain field write with no null check, so passing null clears the field.
   */
  public static void injectLanrenoConfigService(
      SplashPresenter instance,
      LanrenoConfigServiceImpl<SplashContract.View> lanrenoConfigService) {
	  instance.lanrenoConfigService = lanrenoConfigService;
  }
}
