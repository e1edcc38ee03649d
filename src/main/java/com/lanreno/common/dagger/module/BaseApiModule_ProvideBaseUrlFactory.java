/*
 * Adapts BaseApiModule.provideBaseUrl to a Factory of String, so the URL can be supplied through
 * get() or through the static proxy that component code calls directly.
 */
package com.lanreno.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApiModule_ProvideBaseUrlFactory implements Factory<String> {
  private final BaseApiModule module;

  public BaseApiModule_ProvideBaseUrlFactory(BaseApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideBaseUrl(module);
  }

  public static BaseApiModule_ProvideBaseUrlFactory create(BaseApiModule module) {
    return new BaseApiModule_ProvideBaseUrlFactory(module);
  }

  /** Proxies {@link BaseApiModule#provideBaseUrl()}. */
  public static String proxyProvideBaseUrl(BaseApiModule instance) {
    // A null URL from the module throws a NullPointerException with the message below instead of
    // being passed on.
    return Preconditions.checkNotNull(
        instance.provideBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
