/*
 * Fills the download-service field of a DownloadPresenter that already exists. injectMembers takes
 * one service from the stored provider per call and hands it to the static injectDownloadService.
 * DownloadPresenter_Factory calls that same static method directly when it constructs presenters.
 */
package com.lanreno.common.mvp.presenter;

import com.lanreno.common.mvp.contract.DownloadContract;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadPresenter_MembersInjector
    implements MembersInjector<DownloadPresenter> {
  private final Provider<DownloadServiceImpl<DownloadContract.View>> downloadServiceProvider;

  public DownloadPresenter_MembersInjector(
      Provider<DownloadServiceImpl<DownloadContract.View>> downloadServiceProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
  }

  public static MembersInjector<DownloadPresenter> create(
      Provider<DownloadServiceImpl<DownloadContract.View>> downloadServiceProvider) {
    return new DownloadPresenter_MembersInjector(downloadServiceProvider);
  }

  @Override
  public void injectMembers(DownloadPresenter instance) {
    // Calling this twice on one presenter replaces the first service with a new provider result.
    injectDownloadService(instance, downloadServiceProvider.get());
  }

  public static void injectDownloadService(DownloadPresenter instance,
      DownloadServiceImpl<DownloadContract.View> downloadService) {
    // This is a direct field write, so downloadService must not be private; it needs at least
    // package access, since this class shares the presenter's package.
    instance.downloadService = downloadService;
  }
}
