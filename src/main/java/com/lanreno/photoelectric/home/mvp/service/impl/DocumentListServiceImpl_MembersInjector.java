/*
 * Sets the homeServerApi field on a DocumentListServiceImpl that someone else constructed.
 * injectMembers gets one value from the stored provider per call and passes it to the static
 * injectHomeServerApi. That static method also serves DocumentListServiceImpl_Factory after
 * construction.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentListServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<DocumentListServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public DocumentListServiceImpl_MembersInjector(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<DocumentListServiceImpl<V>> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new DocumentListServiceImpl_MembersInjector<V>(homeServerApiProvider);
  }

  @Override
  public void injectMembers(DocumentListServiceImpl<V> instance) {
    injectHomeServerApi(instance, homeServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectHomeServerApi(
      DocumentListServiceImpl<V> instance, HomeServerApi homeServerApi) {
    // The instance argument must be non-null, and the field must not be private for this
    // assignment to compile. A later call replaces the stored API.
    instance.homeServerApi = homeServerApi;
  }
}
