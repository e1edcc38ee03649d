/*
 * Assigns the example details service and the download service to an existing
 * ExampleDetailsPresenter. injectMembers takes one value from each held provider, in that order,
 * and stores it through the matching static method. ExampleDetailsPresenter_Factory uses those
 * static methods directly after constructing a presenter. The fields are written by direct
 * assignment, which requires them to be reachable from this package.
 */
package com.lanreno.photoelectric.ask.mvp.presenter;

import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.photoelectric.ask.mvp.contract.ExampleDetailsContract;
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleDetailsServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExampleDetailsPresenter_MembersInjector implements MembersInjector<ExampleDetailsPresenter> {
  private final Provider<ExampleDetailsServiceImpl<ExampleDetailsContract.View>> exampleDetailsServiceProvider;

  private final Provider<DownloadServiceImpl<ExampleDetailsContract.View>> downloadServiceProvider;

  public ExampleDetailsPresenter_MembersInjector(
      Provider<ExampleDetailsServiceImpl<ExampleDetailsContract.View>> exampleDetailsServiceProvider,
      Provider<DownloadServiceImpl<ExampleDetailsContract.View>> downloadServiceProvider) {
    this.exampleDetailsServiceProvider = exampleDetailsServiceProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  /**
   * Each call returns a new injector over the same two providers, exposed only through the
   * MembersInjector interface.
   */
  public static MembersInjector<ExampleDetailsPresenter> create(
      Provider<ExampleDetailsServiceImpl<ExampleDetailsContract.View>> exampleDetailsServiceProvider,
      Provider<DownloadServiceImpl<ExampleDetailsContract.View>> downloadServiceProvider) {
    return new ExampleDetailsPresenter_MembersInjector(exampleDetailsServiceProvider, downloadServiceProvider);
  }

  /**
   * Replaces both fields on every call; running it twice leaves the presenter holding the
   * providers' second values.
   */
  @Override
  public void injectMembers(ExampleDetailsPresenter instance) {
    injectExampleDetailsService(instance, exampleDetailsServiceProvider.get());
    injectDownloadService(instance, downloadServiceProvider.get());
  }

  public static void injectExampleDetailsService(ExampleDetailsPresenter instance,
      ExampleDetailsServiceImpl<ExampleDetailsContract.View> exampleDetailsService) {
    instance.exampleDetailsService = exampleDetailsService;
  }

  /**
   * The download service here is typed to ExampleDetailsContract.View, unlike the one used for
   * product details, so the two cannot be swapped.
   */
  public static void injectDownloadService(ExampleDetailsPresenter instance,
      DownloadServiceImpl<ExampleDetailsContract.View> downloadService) {
    instance.downloadService = downloadService;
  }
}
