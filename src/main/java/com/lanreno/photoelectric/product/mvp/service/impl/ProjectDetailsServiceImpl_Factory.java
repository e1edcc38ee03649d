/*
 * Produces ProjectDetailsServiceImpl objects for Dagger, for any view type V bounded by
 * BaseContract.IBaseView. Each get() call constructs a new service and assigns its
 * ProductServerApi through ProjectDetailsServiceImpl_MembersInjector, with one value taken from
 * the stored Provider.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectDetailsServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<ProjectDetailsServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public ProjectDetailsServiceImpl_Factory(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  @Override
  public ProjectDetailsServiceImpl<V> get() {
    ProjectDetailsServiceImpl<V> instance = new ProjectDetailsServiceImpl<V>();
    ProjectDetailsServiceImpl_MembersInjector.injectProductServerApi(instance, productServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> ProjectDetailsServiceImpl_Factory<V> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new ProjectDetailsServiceImpl_Factory<V>(productServerApiProvider);
  }

  /**
   * Creates the service without injection, so its ProductServerApi field still has to be set
   * before the service is used.
   */
  public static <V extends BaseContract.IBaseView> ProjectDetailsServiceImpl<V> newProjectDetailsServiceImpl(
      ) {
    return new ProjectDetailsServiceImpl<V>();
  }
}
