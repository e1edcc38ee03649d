/*
 * Makes ProjectListServiceImpl objects for Dagger, for any view type V bounded by
 * BaseContract.IBaseView. get() constructs a new service, then sets its ProductServerApi through
 * ProjectListServiceImpl_MembersInjector, reading the stored Provider once per call.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectListServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<ProjectListServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public ProjectListServiceImpl_Factory(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  @Override
  public ProjectListServiceImpl<V> get() {
    ProjectListServiceImpl<V> instance = new ProjectListServiceImpl<V>();
    ProjectListServiceImpl_MembersInjector.injectProductServerApi(instance, productServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> ProjectListServiceImpl_Factory<V> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new ProjectListServiceImpl_Factory<V>(productServerApiProvider);
  }

  /**
   * Skips injection, so the returned service receives no ProductServerApi from this class.
   */
  public static <V extends BaseContract.IBaseView> ProjectListServiceImpl<V> newProjectListServiceImpl(
      ) {
    return new ProjectListServiceImpl<V>();
  }
}
