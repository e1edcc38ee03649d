/*
 * Gives a VideoListActivity its VideoPresenter through Dagger. The provider is kept from
 * construction and queried once each time injectMembers runs. The presenter is then passed to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which does the assignment.
 */
package com.lanreno.photoelectric.home.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListActivity_MembersInjector implements MembersInjector<VideoListActivity> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public VideoListActivity_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoListActivity> create(Provider<VideoPresenter> mPresenterProvider) {
    return new VideoListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoListActivity instance) {
    // Each call takes a fresh value from the provider, so re-injecting may swap the presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
