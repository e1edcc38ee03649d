/*
 * Sets the three service fields of an AskPresenter that already exists. injectMembers asks each
 * held provider for one value and assigns the results in a fixed order: app banners, then example
 * list, then product list. The static inject methods each write one field directly.
 * AskPresenter_Factory calls them on a presenter it has just built. Because they assign the fields
 * themselves rather than calling setters, those fields must be visible to this package.
 */
package com.lanreno.photoelectric.ask.mvp.presenter;

import com.lanreno.common.mvp.service.impl.AppBannersServiceImpl;
import com.lanreno.photoelectric.ask.mvp.contract.AskContract;
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleListServiceImpl;
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductListServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskPresenter_MembersInjector implements MembersInjector<AskPresenter> {
  private final Provider<AppBannersServiceImpl<AskContract.View>> appBannersServiceProvider;

  private final Provider<ExampleListServiceImpl<AskContract.View>> exampleListServiceProvider;

  private final Provider<ProductListServiceImpl<AskContract.View>> productListServiceProvider;

  public AskPresenter_MembersInjector(
      Provider<AppBannersServiceImpl<AskContract.View>> appBannersServiceProvider,
      Provider<ExampleListServiceImpl<AskContract.View>> exampleListServiceProvider,
      Provider<ProductListServiceImpl<AskContract.View>> productListServiceProvider) {
    this.appBannersServiceProvider = appBannersServiceProvider;
    this.exampleListServiceProvider = exampleListServiceProvider;
    this.productListServiceProvider = productListServiceProvider;
  }

  /**
   * Returns the MembersInjector interface type, and each call wraps the same three providers in a
   * new injector.
   */
  public static MembersInjector<AskPresenter> create(
      Provider<AppBannersServiceImpl<AskContract.View>> appBannersServiceProvider,
      Provider<ExampleListServiceImpl<AskContract.View>> exampleListServiceProvider,
      Provider<ProductListServiceImpl<AskContract.View>> productListServiceProvider) {
    return new AskPresenter_MembersInjector(appBannersServiceProvider, exampleListServiceProvider, productListServiceProvider);
  }

  /**
   * Overwrites whatever the fields held. A second call replaces all three services with the
   * providers' next values, so calling it on a presenter already in use swaps its services under
   * it.
   */
  @Override
  public void injectMembers(AskPresenter instance) {
    injectAppBannersService(instance, appBannersServiceProvider.get());
    injectExampleListService(instance, exampleListServiceProvider.get());
    injectProductListService(instance, productListServiceProvider.get());
  }

  public static void injectAppBannersService(AskPresenter instance,
      AppBannersServiceImpl<AskContract.View> appBannersService) {
    // Plain assignment with no checks: the argument is stored exactly as passed.
    instance.appBannersService = appBannersService;
  }

  public static void injectExampleListService(AskPresenter instance,
      ExampleListServiceImpl<AskContract.View> exampleListService) {
    instance.exampleListService = exampleListService;
  }

  public static void injectProductListService(AskPresenter instance,
      ProductListServiceImpl<AskContract.View> productListService) {
    instance.productListService = productListService;
  }
}
