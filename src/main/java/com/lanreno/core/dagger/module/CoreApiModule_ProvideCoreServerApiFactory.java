/*
 * Supplies CoreServerApi to Dagger by passing a Retrofit from the injected provider to
 * CoreApiModule's provide method; create builds the factory, and the static proxy method makes the
 * call and does the null check.
 */
package com.lanreno.core.dagger.module;

import com.lanreno.core.api.CoreServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_ProvideCoreServerApiFactory implements Factory<CoreServerApi> {
  private final CoreApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_ProvideCoreServerApiFactory(
      CoreApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoreServerApi get() {
    // Each call pulls a Retrofit and asks the module again, so nothing is cached in this factory.
    return proxyProvideCoreServerApi(module, retrofitProvider.get());
  }

  public static CoreApiModule_ProvideCoreServerApiFactory create(
      CoreApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_ProvideCoreServerApiFactory(module, retrofitProvider);
  }

  public static CoreServerApi proxyProvideCoreServerApi(CoreApiModule instance,
      Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideCoreServerApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
