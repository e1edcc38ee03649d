/*
 * Builds SplashPresenter objects whose single dependency is a configuration service typed to
 * SplashContract.View. The service is fetched from a stored provider on each get() and assigned
 * through SplashPresenter_MembersInjector's static setter.
 */
package com.lanreno.core.mvp.presenter;

import com.lanreno.core.mvp.contract.SplashContract;
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory 
    implements Factory<SplashPresenter>{

  private final Provider<LanrenoConfigServiceImpl<SplashContract.View>> lanrenoConfigServiceProvider;

  public SplashPresenter_Factory(
      Provider<LanrenoConfigServiceImpl<SplashContract.View>> lanrenoConfigServiceProvider) {
    this.lanrenoConfigServiceProvider = lanrenoConfigServiceProvider;
  }

  @Override
  public SplashPresenter get() {
    // Constructed with no arguments, so the service arrives only through the setter on the next
    // line.
    SplashPresenter instance = new SplashPresenter();
    SplashPresenter_MembersInjector.injectLanrenoConfigService(instance, lanrenoConfigServiceProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(
      Provider<LanrenoConfigServiceImpl<SplashContract.View>> lanrenoConfigServiceProvider) {
    return new SplashPresenter_Factory(lanrenoConfigServiceProvider);
  }

  /**
   * Skips injection, leaving the configuration service unassigned by this class.
   */
  public static SplashPresenter newSplashPresenter() {
    return new SplashPresenter();
  }
}
