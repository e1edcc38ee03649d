/*
 * Supplies ProductServerApi to Dagger. Each get() calls the module's provideProductServerApi with
 * a Retrofit taken from the provider. The result goes through Preconditions.checkNotNull, so if
 * the module returns null, the call fails at once with the given message instead of passing null
 * on to consumers.
 */
package com.lanreno.photoelectric.product.dagger.module;

import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductApiModule_ProvideProductServerApiFactory implements Factory<ProductServerApi> {
  /**
   * Module object passed in by the caller of create(). Its provideProductServerApi method does the
   * actual building.
   */
  private final ProductApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductApiModule_ProvideProductServerApiFactory(ProductApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductServerApi get() {
    // Retrofit is fetched on every call. Whether the API object is shared depends on how this
    // factory is scoped by its user.
    return proxyProvideProductServerApi(module, retrofitProvider.get());
  }

  public static ProductApiModule_ProvideProductServerApiFactory create(ProductApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductApiModule_ProvideProductServerApiFactory(module, retrofitProvider);
  }

  public static ProductServerApi proxyProvideProductServerApi(ProductApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideProductServerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
