/*
 * Injects the three service fields into a HomePresenter that already exists. injectMembers draws
 * one value from each provider and passes it to the matching static setter, in the order home
 * data, Lanreno config, depot details. HomePresenter_Factory calls the same static setters right
 * after constructing a presenter, so both paths leave the presenter in the same state.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl;
import com.lanreno.photoelectric.home.mvp.contract.HomeContract;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotDetailsServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.HomeDataServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  /**
   * Providers are kept rather than values, so every injectMembers call fetches fresh results.
   */
  private final Provider<HomeDataServiceImpl<HomeContract.View>> homeDataServiceProvider;

  private final Provider<LanrenoConfigServiceImpl<HomeContract.View>> lanrenoConfigServiceProvider;

  private final Provider<DepotDetailsServiceImpl<HomeContract.View>> depotDetailsServiceProvider;

  public HomePresenter_MembersInjector(
      Provider<HomeDataServiceImpl<HomeContract.View>> homeDataServiceProvider,
      Provider<LanrenoConfigServiceImpl<HomeContract.View>> lanrenoConfigServiceProvider,
      Provider<DepotDetailsServiceImpl<HomeContract.View>> depotDetailsServiceProvider) {
    this.homeDataServiceProvider = homeDataServiceProvider;
    this.lanrenoConfigServiceProvider = lanrenoConfigServiceProvider;
    this.depotDetailsServiceProvider = depotDetailsServiceProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<HomeDataServiceImpl<HomeContract.View>> homeDataServiceProvider,
      Provider<LanrenoConfigServiceImpl<HomeContract.View>> lanrenoConfigServiceProvider,
      Provider<DepotDetailsServiceImpl<HomeContract.View>> depotDetailsServiceProvider) {
    return new HomePresenter_MembersInjector(homeDataServiceProvider, lanrenoConfigServiceProvider, depotDetailsServiceProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Each provider is called just before its write. If the config provider throws,
    // homeDataService is already set and depotDetailsService is not, which leaves the presenter
    // partly injected.
    injectHomeDataService(instance, homeDataServiceProvider.get());
    injectLanrenoConfigService(instance, lanrenoConfigServiceProvider.get());
    injectDepotDetailsService(instance, depotDetailsServiceProvider.get());
  }

  /**
   * Each setter writes its field directly, so homeDataService, lanrenoConfigService and
   * depotDetailsService must stay non-private and in this package. Values are stored as given,
   * with no null check.
   */
  public static void injectHomeDataService(HomePresenter instance,
      HomeDataServiceImpl<HomeContract.View> homeDataService) {
    instance.homeDataService = homeDataService;
  }

  /**
   * Can be called alone to swap just the config service without touching the other two fields.
   */
  public static void injectLanrenoConfigService(HomePresenter instance,
      LanrenoConfigServiceImpl<HomeContract.View> lanrenoConfigService) {
    instance.lanrenoConfigService = lanrenoConfigService;
  }

  /**
   * Follows the same direct-write rule as the setters above; a later call overwrites the previous
   * service.
   */
  public static void injectDepotDetailsService(HomePresenter instance,
      DepotDetailsServiceImpl<HomeContract.View> depotDetailsService) {
    instance.depotDetailsService = depotDetailsService;
  }
}
