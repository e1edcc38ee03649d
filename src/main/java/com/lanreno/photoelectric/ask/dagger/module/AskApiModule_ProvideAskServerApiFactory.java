/*
 * Supplies the AskServerApi to Dagger. Each get() call takes a Retrofit instance from the held
 * provider and passes it, with the module, to the static proxy method. That method calls the
 * module's provideAskServerApi and refuses a null result.
 */
package com.lanreno.photoelectric.ask.dagger.module;

import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AskApiModule_ProvideAskServerApiFactory implements Factory<AskServerApi> {
  private final AskApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AskApiModule_ProvideAskServerApiFactory(AskApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AskServerApi get() {
    return proxyProvideAskServerApi(module, retrofitProvider.get());
  }

  public static AskApiModule_ProvideAskServerApiFactory create(AskApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AskApiModule_ProvideAskServerApiFactory(module, retrofitProvider);
  }

  public static AskServerApi proxyProvideAskServerApi(AskApiModule instance, Retrofit retrofit) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers of get() never receive a null API.
    return Preconditions.checkNotNull(instance.provideAskServerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
