/*
 * Sets the homeServerApi field of an existing VideoListServiceImpl for Dagger. injectMembers pulls
 * one value from the provider passed at construction and hands it to the static
 * injectHomeServerApi. VideoListServiceImpl_Factory.get also calls injectHomeServerApi right after
 * constructing an instance, so both paths go through the same field write.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
    implements MembersInjector<VideoListServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public VideoListServiceImpl_MembersInjector(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<VideoListServiceImpl<V>> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new VideoListServiceImpl_MembersInjector<V>(homeServerApiProvider);
  }

  @Override
  public void injectMembers(VideoListServiceImpl<V> instance) {
    injectHomeServerApi(instance, homeServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectHomeServerApi(
      VideoListServiceImpl<V> instance, HomeServerApi homeServerApi) {
    // This is a plain assignment: any earlier value is overwritten, and null is stored unchanged.
    instance.homeServerApi = homeServerApi;
  }
}
