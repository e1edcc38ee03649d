/*
 * Supplies a MeServerApi to Dagger by asking MeApiModule to build it from the Retrofit instance
 * held behind a provider. get resolves the Retrofit on each call and hands both objects to the
 * static proxy, which calls provideMeServerApi and rejects a null result.
 */
package com.lanreno.photoelectric.me.dagger.module;

import com.lanreno.photoelectric.me.api.MeServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MeApiModule_ProvideMeServerApiFactory implements Factory<MeServerApi> {
  private final MeApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MeApiModule_ProvideMeServerApiFactory(MeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeServerApi get() {
    return proxyProvideMeServerApi(module, retrofitProvider.get());
  }

  public static MeApiModule_ProvideMeServerApiFactory create(MeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MeApiModule_ProvideMeServerApiFactory(module, retrofitProvider);
  }

  /**
   * A null from provideMeServerApi makes checkNotNull throw NullPointerException with the given
   * message, so get never returns null.
   */
  public static MeServerApi proxyProvideMeServerApi(MeApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMeServerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
