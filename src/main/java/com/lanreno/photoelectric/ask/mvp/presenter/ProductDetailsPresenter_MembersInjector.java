/*
 * Assigns the product details service and the download service to an existing
 * ProductDetailsPresenter. injectMembers takes one value from each held provider, details first,
 * and stores it through the matching static method. ProductDetailsPresenter_Factory calls those
 * static methods directly after construction. The fields are written directly, so they must be
 * reachable from this package.
 */
package com.lanreno.photoelectric.ask.mvp.presenter;

import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.photoelectric.ask.mvp.contract.ProductDetailsContract;
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductDetailsServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsPresenter_MembersInjector implements MembersInjector<ProductDetailsPresenter> {
  private final Provider<ProductDetailsServiceImpl<ProductDetailsContract.View>> productDetailsServiceProvider;

  private final Provider<DownloadServiceImpl<ProductDetailsContract.View>> downloadServiceProvider;

  public ProductDetailsPresenter_MembersInjector(
      Provider<ProductDetailsServiceImpl<ProductDetailsContract.View>> productDetailsServiceProvider,
      Provider<DownloadServiceImpl<ProductDetailsContract.View>> downloadServiceProvider) {
    this.productDetailsServiceProvider = productDetailsServiceProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  /**
   * Each call builds a new injector over the same two providers and returns it as the
   * MembersInjector interface.
   */
  public static MembersInjector<ProductDetailsPresenter> create(
      Provider<ProductDetailsServiceImpl<ProductDetailsContract.View>> productDetailsServiceProvider,
      Provider<DownloadServiceImpl<ProductDetailsContract.View>> downloadServiceProvider) {
    return new ProductDetailsPresenter_MembersInjector(productDetailsServiceProvider, downloadServiceProvider);
  }

  /**
   * Replaces both fields on every call, so a second call leaves the presenter with the providers'
   * newer values.
   */
  @Override
  public void injectMembers(ProductDetailsPresenter instance) {
    injectProductDetailsService(instance, productDetailsServiceProvider.get());
    injectDownloadService(instance, downloadServiceProvider.get());
  }

  public static void injectProductDetailsService(ProductDetailsPresenter instance,
      ProductDetailsServiceImpl<ProductDetailsContract.View> productDetailsService) {
    instance.productDetailsService = productDetailsService;
  }

  /**
   * This download service is typed to ProductDetailsContract.View and is not interchangeable with
   * the one used for example details.
   */
  public static void injectDownloadService(ProductDetailsPresenter instance,
      DownloadServiceImpl<ProductDetailsContract.View> downloadService) {
    instance.downloadService = downloadService;
  }
}
