/*
 * Creates ProductPresenter objects. Each get() call builds a new presenter, takes one
 * ProjectListServiceImpl from the held provider and assigns it through
 * ProductPresenter_MembersInjector.injectProjectListService. newProductPresenter returns a
 * presenter with that field left unset.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.photoelectric.product.mvp.contract.ProductContract;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectListServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPresenter_Factory
    implements Factory<ProductPresenter> {
  private final Provider<ProjectListServiceImpl<ProductContract.View>>
      projectListServiceProvider;

  public ProductPresenter_Factory(
      Provider<ProjectListServiceImpl<ProductContract.View>>
          projectListServiceProvider) {
    // Stored without a null check, so a missing provider only shows up when get() runs.
    this.projectListServiceProvider = projectListServiceProvider;
  }

  @Override
  public ProductPresenter get() {
    // The service is set after construction, so ProductPresenter's constructor cannot use it.
    ProductPresenter instance = new ProductPresenter();
    ProductPresenter_MembersInjector.injectProjectListService(
        instance, projectListServiceProvider.get());
    return instance;
  }

  public static ProductPresenter_Factory create(
      Provider<ProjectListServiceImpl<ProductContract.View>>
          projectListServiceProvider) {
    return new ProductPresenter_Factory(projectListServiceProvider);
  }

  /**
   * The caller must assign projectListService before the presenter relies on it.
   */
  public static ProductPresenter newProductPresenter() {
    return new ProductPresenter();
  }
}
