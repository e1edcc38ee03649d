/*
 * Builds DocumentListServiceImpl objects. get() creates the instance through
 * newDocumentListServiceImpl, then asks the provider for a HomeServerApi and stores it with
 * DocumentListServiceImpl_MembersInjector.injectHomeServerApi. The order matters: the object must
 * exist before its field can be set, and every call yields a separate object.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentListServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<DocumentListServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public DocumentListServiceImpl_Factory(Provider<HomeServerApi> homeServerApiProvider) {
    // Keeping the provider instead of a HomeServerApi defers the lookup until each get() call.
    this.homeServerApiProvider = homeServerApiProvider;
  }

  @Override
  public DocumentListServiceImpl<V> get() {
    DocumentListServiceImpl<V> instance = newDocumentListServiceImpl();
    // Any code in the DocumentListServiceImpl constructor runs before this line, so homeServerApi
    // is not yet set there.
    DocumentListServiceImpl_MembersInjector.injectHomeServerApi(instance, homeServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> DocumentListServiceImpl_Factory<V> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new DocumentListServiceImpl_Factory<V>(homeServerApiProvider);
  }

  public static <V extends BaseContract.IBaseView> DocumentListServiceImpl<V> newDocumentListServiceImpl(
      ) {
    return new DocumentListServiceImpl<V>();
  }
}
