/*
 * Builds an AppServerApi from a Retrofit through BaseModule. get() pulls a Retrofit from the
 * stored provider on each call, while the static proxy takes a ready Retrofit, as
 * DaggerAppComponent does.
 */
package com.lanreno.common.dagger.module;

import com.lanreno.common.api.AppServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseModule_ProvideAppServerApiFactory implements Factory<AppServerApi> {
  private final BaseModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseModule_ProvideAppServerApiFactory(
      BaseModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppServerApi get() {
    // The Retrofit is fetched again on every call, so the provider alone decides whether instances
    // are shared.
    return proxyProvideAppServerApi(module, retrofitProvider.get());
  }

  public static BaseModule_ProvideAppServerApiFactory create(
      BaseModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseModule_ProvideAppServerApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link BaseModule#provideAppServerApi(Retrofit)}. */
  public static AppServerApi proxyProvideAppServerApi(BaseModule instance, Retrofit retrofit) {
    // A null API from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideAppServerApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
