/*
 * Sets the single projectListService field of a ProductPresenter that already exists.
 * injectMembers reads the held provider on every call and passes the value to the static setter,
 * which ProductPresenter_Factory.get() also calls. The setter writes the field by direct access,
 * so that field has to stay non-private and in this package.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.photoelectric.product.mvp.contract.ProductContract;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectListServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductPresenter_MembersInjector
    implements MembersInjector<ProductPresenter> {
  private final Provider<ProjectListServiceImpl<ProductContract.View>>
      projectListServiceProvider;

  public ProductPresenter_MembersInjector(
      Provider<ProjectListServiceImpl<ProductContract.View>>
          projectListServiceProvider) {
    this.projectListServiceProvider = projectListServiceProvider;
  }

  /**
   * Returns the MembersInjector interface type for ProductPresenter.
   */
  public static MembersInjector<ProductPresenter> create(
      Provider<ProjectListServiceImpl<ProductContract.View>>
          projectListServiceProvider) {
    return new ProductPresenter_MembersInjector(projectListServiceProvider);
  }

  @Override
  public void injectMembers(ProductPresenter instance) {
    // Calling this again on the same presenter replaces its service with a new value from the
    // provider.
    injectProjectListService(instance, projectListServiceProvider.get());
  }

  public static void injectProjectListService(
      ProductPresenter instance,
      ProjectListServiceImpl<ProductContract.View> projectListService) {
    // No check is made, so a null argument leaves the presenter without a project list service.
    instance.projectListService = projectListService;
  }
}
