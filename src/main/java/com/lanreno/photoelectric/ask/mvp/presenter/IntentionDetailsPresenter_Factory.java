/*
 * Creates IntentionDetailsPresenter instances for Dagger. Each get() call builds the presenter
 * with its no-argument constructor. It then stores one intention details service from the held
 * provider, using the static setter on IntentionDetailsPresenter_MembersInjector.
 */
package com.lanreno.photoelectric.ask.mvp.presenter;

import com.lanreno.photoelectric.ask.mvp.contract.IntentionDetailsContract;
import com.lanreno.photoelectric.ask.mvp.service.impl.IntentionDetailsServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentionDetailsPresenter_Factory implements Factory<IntentionDetailsPresenter> {
  private final Provider<IntentionDetailsServiceImpl<IntentionDetailsContract.View>> intentionDetailsServiceProvider;

  public IntentionDetailsPresenter_Factory(
      Provider<IntentionDetailsServiceImpl<IntentionDetailsContract.View>> intentionDetailsServiceProvider) {
    this.intentionDetailsServiceProvider = intentionDetailsServiceProvider;
  }

  @Override
  public IntentionDetailsPresenter get() {
    // The service field is still unset here and is filled only by the next line, so the
    // constructor must not depend on it.
    IntentionDetailsPresenter instance = newIntentionDetailsPresenter();
    IntentionDetailsPresenter_MembersInjector.injectIntentionDetailsService(instance, intentionDetailsServiceProvider.get());
    return instance;
  }

  public static IntentionDetailsPresenter_Factory create(
      Provider<IntentionDetailsServiceImpl<IntentionDetailsContract.View>> intentionDetailsServiceProvider) {
    return new IntentionDetailsPresenter_Factory(intentionDetailsServiceProvider);
  }

  /**
   * Static, so callers can build a bare presenter without the factory; it has no service until
   * injected.
   */
  public static IntentionDetailsPresenter newIntentionDetailsPresenter() {
    return new IntentionDetailsPresenter();
  }
}
