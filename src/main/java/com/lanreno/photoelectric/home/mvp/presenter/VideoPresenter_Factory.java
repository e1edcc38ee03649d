/*
 * Builds VideoPresenter objects for Dagger's Factory interface. get() calls the no-argument
 * constructor through newVideoPresenter, then passes the presenter and one value from the stored
 * provider to VideoPresenter_MembersInjector.injectVideoListService, which writes the
 * videoListService field. Each call to get() returns a new presenter.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.VideoContract;
import com.lanreno.photoelectric.home.mvp.service.impl.VideoListServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final Provider<VideoListServiceImpl<VideoContract.View>> videoListServiceProvider;

  public VideoPresenter_Factory(
      Provider<VideoListServiceImpl<VideoContract.View>> videoListServiceProvider) {
    this.videoListServiceProvider = videoListServiceProvider;
  }

  @Override
  public VideoPresenter get() {
    VideoPresenter instance = newVideoPresenter();
    // The service is set only after the constructor returns, so VideoPresenter's constructor still
    // sees videoListService unset.
    VideoPresenter_MembersInjector.injectVideoListService(instance, videoListServiceProvider.get());
    return instance;
  }

  public static VideoPresenter_Factory create(
      Provider<VideoListServiceImpl<VideoContract.View>> videoListServiceProvider) {
    return new VideoPresenter_Factory(videoListServiceProvider);
  }

  public static VideoPresenter newVideoPresenter() {
    return new VideoPresenter();
  }
}
