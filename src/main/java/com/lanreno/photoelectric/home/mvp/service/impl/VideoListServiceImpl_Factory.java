/*
 * Builds ready-to-use VideoListServiceImpl objects for Dagger. get creates an instance with the
 * no-argument constructor and then fills its homeServerApi field through
 * VideoListServiceImpl_MembersInjector.injectHomeServerApi, using a value from the held provider.
 * create wraps a provider in a new factory. newVideoListServiceImpl returns a bare instance whose
 * homeServerApi field is still unset.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListServiceImpl_Factory<V extends BaseContract.IBaseView>
    implements Factory<VideoListServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public VideoListServiceImpl_Factory(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  @Override
  public VideoListServiceImpl<V> get() {
    VideoListServiceImpl<V> instance = new VideoListServiceImpl<V>();
    // The field is assigned before the return, so get hands back the object with homeServerApi
    // already in place.
    VideoListServiceImpl_MembersInjector.injectHomeServerApi(instance, homeServerApiProvider.get());
    return instance;
  }

  public static <V extends BaseContract.IBaseView> VideoListServiceImpl_Factory<V> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new VideoListServiceImpl_Factory<V>(homeServerApiProvider);
  }

  public static <V extends BaseContract.IBaseView> VideoListServiceImpl<V> newVideoListServiceImpl() {
    return new VideoListServiceImpl<V>();
  }
}
