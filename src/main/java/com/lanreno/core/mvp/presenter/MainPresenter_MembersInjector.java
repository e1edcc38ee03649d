/*
 * Supplies the configuration, update-check and download services to a MainPresenter that already
 * exists. A value is drawn from each provider only when injectMembers runs, not when this injector
 * is built. One injector can therefore serve many presenters, and each presenter gets whatever its
 * providers yield at that moment. The static setters called here are the same ones
 * MainPresenter_Factory uses after creating a presenter.
 */
package com.lanreno.core.mvp.presenter;

import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.core.mvp.contract.MainContract;
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  /**
   * Typed to MainContract.View so that its value can be assigned to the matching MainPresenter
   * field.
   */
  private final Provider<LanrenoConfigServiceImpl<MainContract.View>>
      lanrenoConfigServiceProvider;

  private final Provider<CheckUpdateApkServiceImpl<MainContract.View>>
      checkUpdateApkServiceProvider;

  private final Provider<DownloadServiceImpl<MainContract.View>> downloadServiceProvider;

  public MainPresenter_MembersInjector(
      Provider<LanrenoConfigServiceImpl<MainContract.View>> lanrenoConfigServiceProvider,
      Provider<CheckUpdateApkServiceImpl<MainContract.View>> checkUpdateApkServiceProvider,
      Provider<DownloadServiceImpl<MainContract.View>> downloadServiceProvider) {
    this.lanrenoConfigServiceProvider = lanrenoConfigServiceProvider;
    this.checkUpdateApkServiceProvider = checkUpdateApkServiceProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<LanrenoConfigServiceImpl<MainContract.View>> lanrenoConfigServiceProvider,
      Provider<CheckUpdateApkServiceImpl<MainContract.View>> checkUpdateApkServiceProvider,
      Provider<DownloadServiceImpl<MainContract.View>> downloadServiceProvider) {
    return new MainPresenter_MembersInjector(lanrenoConfigServiceProvider, checkUpdateApkServiceProvider, downloadServiceProvider);
  }

  /**
   * Each call overwrites all three fields, so injecting the same presenter twice replaces the
   * first set of services. Configuration is assigned first and download last.
   */
  @Override
  public void injectMembers(MainPresenter instance) {
    injectLanrenoConfigService(instance, lanrenoConfigServiceProvider.get());
    injectCheckUpdateApkService(instance, checkUpdateApkServiceProvider.get());
    injectDownloadService(instance, downloadServiceProvider.get());
  }

  /**
   * Writes a non-private MainPresenter field directly, which needs both classes to stay in the
   * same package.
   */
  public static void injectLanrenoConfigService(
      MainPresenter instance,
      LanrenoConfigServiceImpl<MainContract.View> lanrenoConfigService) {
    instance.lanrenoConfigService = lanrenoConfigService;
  }

  public static void injectCheckUpdateApkService(
      MainPresenter instance,
      CheckUpdateApkServiceImpl<MainContract.View> checkUpdateApkService) {
    instance.checkUpdateApkService = checkUpdateApkService;
  }

  public static void injectDownloadService(
      MainPresenter instance,
      DownloadServiceImpl<MainContract.View> downloadService) {
    instance.downloadService = downloadService;
  }
}
