/*
 * Exposes BaseModule.provideOkHttpClient as a Factory. DaggerAppComponent calls the static proxy
 * directly, both for getOkHttpClient and for every Retrofit it builds.
 */
package com.lanreno.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class BaseModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseModule module;

  public BaseModule_ProvideOkHttpClientFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(module);
  }

  public static BaseModule_ProvideOkHttpClientFactory create(BaseModule module) {
    return new BaseModule_ProvideOkHttpClientFactory(module);
  }

  /** Proxies {@link BaseModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClient(BaseModule instance) {
    // Each call asks the module again and this code keeps no instance; a null client throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
