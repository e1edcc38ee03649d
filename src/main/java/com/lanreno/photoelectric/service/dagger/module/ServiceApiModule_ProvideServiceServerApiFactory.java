/*
 * Turns a ServiceApiModule and a Retrofit source into a ServiceServerApi. The instance form keeps
 * both and, on each get, pulls a Retrofit and calls the static proxy. The service component calls
 * the static proxy directly, passing a Retrofit it has already fetched.
 */
package com.lanreno.photoelectric.service.dagger.module;

import com.lanreno.photoelectric.service.api.ServiceServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceApiModule_ProvideServiceServerApiFactory implements Factory<ServiceServerApi> {
  private final ServiceApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServiceApiModule_ProvideServiceServerApiFactory(ServiceApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceServerApi get() {
    return proxyProvideServiceServerApi(module, retrofitProvider.get());
  }

  public static ServiceApiModule_ProvideServiceServerApiFactory create(ServiceApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ServiceApiModule_ProvideServiceServerApiFactory(module, retrofitProvider);
  }

  public static ServiceServerApi proxyProvideServiceServerApi(ServiceApiModule instance,
      Retrofit retrofit) {
    // A null result from provideServiceServerApi throws NullPointerException with this message
    // instead of reaching callers.
    return Preconditions.checkNotNull(instance.provideServiceServerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
