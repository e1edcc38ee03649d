/*
 * Builds ProductDetailsPresenter instances for Dagger. Each get() call constructs the presenter
 * with its no-argument constructor. It then sets the product details service and the download
 * service from the two held providers, using ProductDetailsPresenter_MembersInjector's static
 * setters. Both services are typed to ProductDetailsContract.View, so the bound providers must
 * match that view type.
 */
package com.lanreno.photoelectric.ask.mvp.presenter;

import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.photoelectric.ask.mvp.contract.ProductDetailsContract;
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductDetailsServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  private final Provider<ProductDetailsServiceImpl<ProductDetailsContract.View>> productDetailsServiceProvider;

  private final Provider<DownloadServiceImpl<ProductDetailsContract.View>> downloadServiceProvider;

  public ProductDetailsPresenter_Factory(
      Provider<ProductDetailsServiceImpl<ProductDetailsContract.View>> productDetailsServiceProvider,
      Provider<DownloadServiceImpl<ProductDetailsContract.View>> downloadServiceProvider) {
    this.productDetailsServiceProvider = productDetailsServiceProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public ProductDetailsPresenter get() {
    // The presenter is built before any service is set, so its constructor cannot rely on either
    // field.
    ProductDetailsPresenter instance = newProductDetailsPresenter();
    ProductDetailsPresenter_MembersInjector.injectProductDetailsService(instance, productDetailsServiceProvider.get());
    // Set after the details service; if the first provider throws, get() exits before this
    // presenter is returned.
    ProductDetailsPresenter_MembersInjector.injectDownloadService(instance, downloadServiceProvider.get());
    return instance;
  }

  public static ProductDetailsPresenter_Factory create(
      Provider<ProductDetailsServiceImpl<ProductDetailsContract.View>> productDetailsServiceProvider,
      Provider<DownloadServiceImpl<ProductDetailsContract.View>> downloadServiceProvider) {
    return new ProductDetailsPresenter_Factory(productDetailsServiceProvider, downloadServiceProvider);
  }

  /**
   * Static, so a bare presenter can be made without the factory, with both service fields unset.
   */
  public static ProductDetailsPresenter newProductDetailsPresenter() {
    return new ProductDetailsPresenter();
  }
}
