/*
 * Builds DownloadPresenter objects for Dagger. get constructs a presenter with its no-argument
 * constructor, then sets its download service through DownloadPresenter_MembersInjector, so
 * construction always comes before field injection.
 */
package com.lanreno.common.mvp.presenter;

import com.lanreno.common.mvp.contract.DownloadContract;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPresenter_Factory implements Factory<DownloadPresenter> {
  /**
   * Kept as a provider rather than a resolved service, so each get call asks it again.
   */
  private final Provider<DownloadServiceImpl<DownloadContract.View>> downloadServiceProvider;

  public DownloadPresenter_Factory(
      Provider<DownloadServiceImpl<DownloadContract.View>> downloadServiceProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public DownloadPresenter get() {
    // The service cannot be used inside the constructor, because it is assigned only after this
    // line returns.
    DownloadPresenter instance = new DownloadPresenter();
    DownloadPresenter_MembersInjector.injectDownloadService(instance, downloadServiceProvider.get());
    return instance;
  }

  public static DownloadPresenter_Factory create(
      Provider<DownloadServiceImpl<DownloadContract.View>> downloadServiceProvider) {
    return new DownloadPresenter_Factory(downloadServiceProvider);
  }

  /**
   * No service is set here; a caller that needs one must inject it afterwards.
   */
  public static DownloadPresenter newDownloadPresenter() {
    return new DownloadPresenter();
  }
}
