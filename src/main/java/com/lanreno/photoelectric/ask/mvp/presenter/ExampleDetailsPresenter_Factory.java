/*
 * Builds ExampleDetailsPresenter instances for Dagger. Each get() call constructs the presenter
 * with its no-argument constructor. It then sets the example details service and the download
 * service from the two held providers, through the static setters of
 * ExampleDetailsPresenter_MembersInjector. Both services are typed to ExampleDetailsContract.View,
 * so the providers must be bound for that view type.
 */
package com.lanreno.photoelectric.ask.mvp.presenter;

import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.photoelectric.ask.mvp.contract.ExampleDetailsContract;
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleDetailsServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExampleDetailsPresenter_Factory implements Factory<ExampleDetailsPresenter> {
  private final Provider<ExampleDetailsServiceImpl<ExampleDetailsContract.View>> exampleDetailsServiceProvider;

  private final Provider<DownloadServiceImpl<ExampleDetailsContract.View>> downloadServiceProvider;

  public ExampleDetailsPresenter_Factory(
      Provider<ExampleDetailsServiceImpl<ExampleDetailsContract.View>> exampleDetailsServiceProvider,
      Provider<DownloadServiceImpl<ExampleDetailsContract.View>> downloadServiceProvider) {
    this.exampleDetailsServiceProvider = exampleDetailsServiceProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public ExampleDetailsPresenter get() {
    // Construction precedes injection, so the presenter's constructor sees both service fields
    // unset.
    ExampleDetailsPresenter instance = newExampleDetailsPresenter();
    ExampleDetailsPresenter_MembersInjector.injectExampleDetailsService(instance, exampleDetailsServiceProvider.get());
    // The download service is set last; a provider failure on the first get() leaves this
    // presenter unreturned rather than half-built.
    ExampleDetailsPresenter_MembersInjector.injectDownloadService(instance, downloadServiceProvider.get());
    return instance;
  }

  public static ExampleDetailsPresenter_Factory create(
      Provider<ExampleDetailsServiceImpl<ExampleDetailsContract.View>> exampleDetailsServiceProvider,
      Provider<DownloadServiceImpl<ExampleDetailsContract.View>> downloadServiceProvider) {
    return new ExampleDetailsPresenter_Factory(exampleDetailsServiceProvider, downloadServiceProvider);
  }

  public static ExampleDetailsPresenter newExampleDetailsPresenter() {
    return new ExampleDetailsPresenter();
  }
}
