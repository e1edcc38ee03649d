/*
 * Assigns the update-check and download services into an AboutUsPresenter that already exists.
 * injectMembers pulls one value from each held provider and passes it to a static setter.
 * AboutUsPresenter_Factory calls the same static setters after it constructs a presenter, so both
 * paths fill the fields the same way and in the same order.
 */
package com.lanreno.photoelectric.me.mvp.presenter;

import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.photoelectric.me.mvp.contract.AboutUsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsPresenter_MembersInjector implements MembersInjector<AboutUsPresenter> {
  private final Provider<CheckUpdateApkServiceImpl<AboutUsContract.View>> checkUpdateApkServiceProvider;

  private final Provider<DownloadServiceImpl<AboutUsContract.View>> downloadServiceProvider;

  public AboutUsPresenter_MembersInjector(
      Provider<CheckUpdateApkServiceImpl<AboutUsContract.View>> checkUpdateApkServiceProvider,
      Provider<DownloadServiceImpl<AboutUsContract.View>> downloadServiceProvider) {
    this.checkUpdateApkServiceProvider = checkUpdateApkServiceProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class, so callers reach this
   * object only through injectMembers.
   */
  public static MembersInjector<AboutUsPresenter> create(
      Provider<CheckUpdateApkServiceImpl<AboutUsContract.View>> checkUpdateApkServiceProvider,
      Provider<DownloadServiceImpl<AboutUsContract.View>> downloadServiceProvider) {
    return new AboutUsPresenter_MembersInjector(checkUpdateApkServiceProvider, downloadServiceProvider);
  }

  @Override
  public void injectMembers(AboutUsPresenter instance) {
    injectCheckUpdateApkService(instance, checkUpdateApkServiceProvider.get());
    injectDownloadService(instance, downloadServiceProvider.get());
  }

  public static void injectCheckUpdateApkService(AboutUsPresenter instance,
      CheckUpdateApkServiceImpl<AboutUsContract.View> checkUpdateApkService) {
    // Writes the field directly, so the presenter's field must be visible from this package; any
    // existing value is overwritten, and a null argument is stored as is.
    instance.checkUpdateApkService = checkUpdateApkService;
  }

  public static void injectDownloadService(AboutUsPresenter instance,
      DownloadServiceImpl<AboutUsContract.View> downloadService) {
    instance.downloadService = downloadService;
  }
}
