/*
 * Builds an AboutUsPresenter by calling its no-argument constructor and then assigning its
 * update-check and download services through the static setters of
 * AboutUsPresenter_MembersInjector. The two service providers are held here and queried on every
 * get, so construction always comes before field assignment, and the presenter is complete only
 * once get returns.
 */
package com.lanreno.photoelectric.me.mvp.presenter;

import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.photoelectric.me.mvp.contract.AboutUsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final Provider<CheckUpdateApkServiceImpl<AboutUsContract.View>> checkUpdateApkServiceProvider;

  private final Provider<DownloadServiceImpl<AboutUsContract.View>> downloadServiceProvider;

  public AboutUsPresenter_Factory(
      Provider<CheckUpdateApkServiceImpl<AboutUsContract.View>> checkUpdateApkServiceProvider,
      Provider<DownloadServiceImpl<AboutUsContract.View>> downloadServiceProvider) {
    this.checkUpdateApkServiceProvider = checkUpdateApkServiceProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public AboutUsPresenter get() {
    // Fields are set in a fixed order, update-check service first and then download service; each
    // provider's get runs at this point, not when the factory is created.
    AboutUsPresenter instance = newAboutUsPresenter();
    AboutUsPresenter_MembersInjector.injectCheckUpdateApkService(instance, checkUpdateApkServiceProvider.get());
    AboutUsPresenter_MembersInjector.injectDownloadService(instance, downloadServiceProvider.get());
    return instance;
  }

  public static AboutUsPresenter_Factory create(
      Provider<CheckUpdateApkServiceImpl<AboutUsContract.View>> checkUpdateApkServiceProvider,
      Provider<DownloadServiceImpl<AboutUsContract.View>> downloadServiceProvider) {
    return new AboutUsPresenter_Factory(checkUpdateApkServiceProvider, downloadServiceProvider);
  }

  public static AboutUsPresenter newAboutUsPresenter() {
    return new AboutUsPresenter();
  }
}
