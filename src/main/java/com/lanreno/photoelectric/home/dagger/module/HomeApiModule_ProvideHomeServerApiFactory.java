/*
 * Supplies the HomeServerApi binding: get() takes a Retrofit from the provider and passes it, with
 * the stored module, to the static proxy. The proxy calls the module's provideHomeServerApi and
 * rejects a null result.
 */
package com.lanreno.photoelectric.home.dagger.module;

import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeApiModule_ProvideHomeServerApiFactory implements Factory<HomeServerApi> {
  private final HomeApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeApiModule_ProvideHomeServerApiFactory(
      HomeApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeServerApi get() {
    // A Retrofit is requested from the provider on every get(), so whether it is reused depends on
    // how that provider is scoped.
    return proxyProvideHomeServerApi(module, retrofitProvider.get());
  }

  public static HomeApiModule_ProvideHomeServerApiFactory create(
      HomeApiModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeApiModule_ProvideHomeServerApiFactory(module, retrofitProvider);
  }

  public static HomeServerApi proxyProvideHomeServerApi(
      HomeApiModule instance, Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of handing null to callers.
    return Preconditions.checkNotNull(
        instance.provideHomeServerApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
