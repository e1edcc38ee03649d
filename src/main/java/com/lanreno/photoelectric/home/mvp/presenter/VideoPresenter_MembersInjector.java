/*
 * Sets the videoListService field of a VideoPresenter that already exists, taking the value from a
 * stored provider. injectMembers fetches one value per call and hands it to the static
 * injectVideoListService. VideoPresenter_Factory also calls that static method, so both paths fill
 * the field the same way.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.VideoContract;
import com.lanreno.photoelectric.home.mvp.service.impl.VideoListServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPresenter_MembersInjector implements MembersInjector<VideoPresenter> {
  private final Provider<VideoListServiceImpl<VideoContract.View>> videoListServiceProvider;

  public VideoPresenter_MembersInjector(
      Provider<VideoListServiceImpl<VideoContract.View>> videoListServiceProvider) {
    this.videoListServiceProvider = videoListServiceProvider;
  }

  public static MembersInjector<VideoPresenter> create(
      Provider<VideoListServiceImpl<VideoContract.View>> videoListServiceProvider) {
    return new VideoPresenter_MembersInjector(videoListServiceProvider);
  }

  @Override
  public void injectMembers(VideoPresenter instance) {
    injectVideoListService(instance, videoListServiceProvider.get());
  }

  public static void injectVideoListService(VideoPresenter instance,
      VideoListServiceImpl<VideoContract.View> videoListService) {
    // This is a direct field write, so videoListService must stay visible within this package. A
    // second call overwrites the earlier value.
    instance.videoListService = videoListService;
  }
}
