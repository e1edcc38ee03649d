/*
 * Produces MainPresenter objects with three services typed to MainContract.View, covering
 * configuration, update checking and downloading. get() constructs the presenter with no
 * arguments. It then fills the presenter's fields through MainPresenter_MembersInjector's static
 * setters, using a value freshly taken from each stored provider. The presenter is returned only
 * once all three fields are set.
 */
package com.lanreno.core.mvp.presenter;

import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.core.mvp.contract.MainContract;
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory
    implements Factory<MainPresenter> {
  /**
   * No provider is null-checked here, so a null one surfaces as a NullPointerException on the
   * first get().
   */
  private final Provider<LanrenoConfigServiceImpl<MainContract.View>> lanrenoConfigServiceProvider;

  private final Provider<CheckUpdateApkServiceImpl<MainContract.View>> checkUpdateApkServiceProvider;

  private final Provider<DownloadServiceImpl<MainContract.View>> downloadServiceProvider;

  public MainPresenter_Factory(
      Provider<LanrenoConfigServiceImpl<MainContract.View>> lanrenoConfigServiceProvider, 
      Provider<CheckUpdateApkServiceImpl<MainContract.View>> checkUpdateApkServiceProvider, 
      Provider<DownloadServiceImpl<MainContract.View>> downloadServiceProvider) {
    this.lanrenoConfigServiceProvider = lanrenoConfigServiceProvider;
    this.checkUpdateApkServiceProvider = checkUpdateApkServiceProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = new MainPresenter();
    MainPresenter_MembersInjector.injectLanrenoConfigService(instance, lanrenoConfigServiceProvider.get());
    MainPresenter_MembersInjector.injectCheckUpdateApkService(instance, checkUpdateApkServiceProvider.get());
    MainPresenter_MembersInjector.injectDownloadService(instance, downloadServiceProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static MainPresenter_Factory create(
      Provider<LanrenoConfigServiceImpl<MainContract.View>> lanrenoConfigServiceProvider, 
      Provider<CheckUpdateApkServiceImpl<MainContract.View>> checkUpdateApkServiceProvider, 
      Provider<DownloadServiceImpl<MainContract.View>> downloadServiceProvider) {
    return new MainPresenter_Factory(lanrenoConfigServiceProvider, checkUpdateApkServiceProvider, downloadServiceProvider);
  }

  /**
   * Returns a presenter whose three services this class leaves unassigned, so the caller must
   * inject them before use.
   */
  public static MainPresenter newMainPresenter() {
    return new MainPresenter();
  }
}
