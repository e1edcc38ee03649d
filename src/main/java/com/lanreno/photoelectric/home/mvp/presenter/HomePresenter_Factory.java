/*
 * Builds a HomePresenter from three providers: the home data service, the Lanreno config service
 * from the core package and the depot details service, all typed to HomeContract.View. The factory
 * holds only providers, not services, so each get() builds a new presenter and fetches each
 * service again. Whether those services are shared between presenters depends on how the providers
 * are scoped.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl;
import com.lanreno.photoelectric.home.mvp.contract.HomeContract;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotDetailsServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.HomeDataServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * There is one provider per injected field, and each is consulted only inside get(), never in
   * the constructor.
   */
  private final Provider<HomeDataServiceImpl<HomeContract.View>> homeDataServiceProvider;

  private final Provider<LanrenoConfigServiceImpl<HomeContract.View>> lanrenoConfigServiceProvider;

  private final Provider<DepotDetailsServiceImpl<HomeContract.View>> depotDetailsServiceProvider;

  public HomePresenter_Factory(
      Provider<HomeDataServiceImpl<HomeContract.View>> homeDataServiceProvider,
      Provider<LanrenoConfigServiceImpl<HomeContract.View>> lanrenoConfigServiceProvider,
      Provider<DepotDetailsServiceImpl<HomeContract.View>> depotDetailsServiceProvider) {
    this.homeDataServiceProvider = homeDataServiceProvider;
    this.lanrenoConfigServiceProvider = lanrenoConfigServiceProvider;
    this.depotDetailsServiceProvider = depotDetailsServiceProvider;
  }

  @Override
  public HomePresenter get() {
    // Fields are set after the constructor, in this order: homeDataService, lanrenoConfigService,
    // depotDetailsService. A throwing provider stops the later ones and no presenter is returned.
    HomePresenter instance = newHomePresenter();
    HomePresenter_MembersInjector.injectHomeDataService(instance, homeDataServiceProvider.get());
    HomePresenter_MembersInjector.injectLanrenoConfigService(instance, lanrenoConfigServiceProvider.get());
    HomePresenter_MembersInjector.injectDepotDetailsService(instance, depotDetailsServiceProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor. The three providers have distinct types, so a swapped
   * argument fails to compile.
   */
  public static HomePresenter_Factory create(
      Provider<HomeDataServiceImpl<HomeContract.View>> homeDataServiceProvider,
      Provider<LanrenoConfigServiceImpl<HomeContract.View>> lanrenoConfigServiceProvider,
      Provider<DepotDetailsServiceImpl<HomeContract.View>> depotDetailsServiceProvider) {
    return new HomePresenter_Factory(homeDataServiceProvider, lanrenoConfigServiceProvider, depotDetailsServiceProvider);
  }

  /**
   * This only runs the constructor; the three service fields stay unassigned until get() or
   * HomePresenter_MembersInjector sets them.
   */
  public static HomePresenter newHomePresenter() {
    return new HomePresenter();
  }
}
