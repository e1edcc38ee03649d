/*
 * Builds AskPresenter instances for Dagger. Each get() call first constructs a presenter through
 * its no-argument constructor. It then fills the presenter's app banners, example list and product
 * list service fields from the three held providers, using the static setters of
 * AskPresenter_MembersInjector, so no injector object is created.
 */
package com.lanreno.photoelectric.ask.mvp.presenter;

import com.lanreno.common.mvp.service.impl.AppBannersServiceImpl;
import com.lanreno.photoelectric.ask.mvp.contract.AskContract;
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleListServiceImpl;
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductListServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskPresenter_Factory implements Factory<AskPresenter> {
  private final Provider<AppBannersServiceImpl<AskContract.View>> appBannersServiceProvider;

  private final Provider<ExampleListServiceImpl<AskContract.View>> exampleListServiceProvider;

  private final Provider<ProductListServiceImpl<AskContract.View>> productListServiceProvider;

  public AskPresenter_Factory(
      Provider<AppBannersServiceImpl<AskContract.View>> appBannersServiceProvider,
      Provider<ExampleListServiceImpl<AskContract.View>> exampleListServiceProvider,
      Provider<ProductListServiceImpl<AskContract.View>> productListServiceProvider) {
    this.appBannersServiceProvider = appBannersServiceProvider;
    this.exampleListServiceProvider = exampleListServiceProvider;
    this.productListServiceProvider = productListServiceProvider;
  }

  @Override
  public AskPresenter get() {
    // The presenter exists before any service is assigned, so AskPresenter's constructor cannot
    // use these fields; they stay unset until the next three lines run.
    AskPresenter instance = newAskPresenter();
    // Every get() call asks each provider for a value again; whether presenters share a service
    // depends on how that provider was bound.
    AskPresenter_MembersInjector.injectAppBannersService(instance, appBannersServiceProvider.get());
    AskPresenter_MembersInjector.injectExampleListService(instance, exampleListServiceProvider.get());
    AskPresenter_MembersInjector.injectProductListService(instance, productListServiceProvider.get());
    return instance;
  }

  public static AskPresenter_Factory create(
      Provider<AppBannersServiceImpl<AskContract.View>> appBannersServiceProvider,
      Provider<ExampleListServiceImpl<AskContract.View>> exampleListServiceProvider,
      Provider<ProductListServiceImpl<AskContract.View>> productListServiceProvider) {
    return new AskPresenter_Factory(appBannersServiceProvider, exampleListServiceProvider, productListServiceProvider);
  }

  /**
   * Static so a presenter can be created without a factory instance, but the result has no
   * services until the injector's setters are applied.
   */
  public static AskPresenter newAskPresenter() {
    return new AskPresenter();
  }
}
