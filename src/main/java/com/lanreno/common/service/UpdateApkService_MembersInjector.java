/*
 * Fills the downloadPresenter field of an UpdateApkService from a provider. create wraps the
 * provider, injectMembers asks it for one DownloadPresenter on each call, and the static
 * injectDownloadPresenter assigns the field directly. Because of that direct assignment, the field
 * must be reachable from this package.
 */
package com.lanreno.common.service;

import com.lanreno.common.mvp.presenter.DownloadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateApkService_MembersInjector implements MembersInjector<UpdateApkService> {
  private final Provider<DownloadPresenter> downloadPresenterProvider;

  public UpdateApkService_MembersInjector(Provider<DownloadPresenter> downloadPresenterProvider) {
    this.downloadPresenterProvider = downloadPresenterProvider;
  }

  public static MembersInjector<UpdateApkService> create(
      Provider<DownloadPresenter> downloadPresenterProvider) {
    return new UpdateApkService_MembersInjector(downloadPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateApkService instance) {
    injectDownloadPresenter(instance, downloadPresenterProvider.get());
  }

  public static void injectDownloadPresenter(
      UpdateApkService instance, DownloadPresenter downloadPresenter) {
    instance.downloadPresenter = downloadPresenter;
  }
}
