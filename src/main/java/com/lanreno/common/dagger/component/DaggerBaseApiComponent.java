/*
 * Supplies the base URL string by asking a BaseApiModule on each getBaseUrl call;
 * DaggerAppComponent reads it through this component when building Retrofit. The module defaults
 * to a new one, so create() and builder().build() give the same result.
 */
package com.lanreno.common.dagger.component;

import com.lanreno.common.dagger.module.BaseApiModule;
import com.lanreno.common.dagger.module.BaseApiModule_ProvideBaseUrlFactory;

import dagger.internal.Preconditions;

public final class DaggerBaseApiComponent implements BaseApiComponent {
  private final BaseApiModule baseApiModule;

  private DaggerBaseApiComponent(BaseApiModule baseApiModuleParam) {
    this.baseApiModule = baseApiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static BaseApiComponent create() {
    return new Builder().build();
  }

  @Override
  public String getBaseUrl() {
    // The proxy rejects null, so callers get either a non-null URL or a NullPointerException.
    return BaseApiModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(baseApiModule);
  }

  public static final class Builder {
    private BaseApiModule baseApiModule;

    private Builder() {
    }

    public Builder baseApiModule(BaseApiModule baseApiModule) {
      this.baseApiModule = Preconditions.checkNotNull(baseApiModule);
      return this;
    }

    public BaseApiComponent build() {
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      return new DaggerBaseApiComponent(baseApiModule);
    }
  }
}
