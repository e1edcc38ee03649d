/*
 * Builds a Retrofit through BaseModule from an OkHttpClient and a base URL string. get() pulls
 * both values from their providers at call time, client first. The static proxy takes values
 * already resolved, as DaggerAppComponent.getRetrofit does.
 */
package com.lanreno.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BaseModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final BaseModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the String passed as baseUrl; it is queried anew on each get().
   */
  private final Provider<String> baseUrlProvider;

  public BaseModule_ProvideRetrofitFactory(
      BaseModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static BaseModule_ProvideRetrofitFactory create(
      BaseModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new BaseModule_ProvideRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  /** Proxies {@link BaseModule#provideRetrofit(OkHttpClient, String)}. */
  public static Retrofit proxyProvideRetrofit(
      BaseModule instance, OkHttpClient okHttpClient, String baseUrl) {
    // A null Retrofit from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
