/*
 * Fills the single intention details service field of an existing IntentionDetailsPresenter.
 * injectMembers asks the held provider for a value on every call and hands it to the static
 * setter. IntentionDetailsPresenter_Factory also calls that setter directly. The assignment writes
 * the field itself, so the field must be visible within this package.
 */
package com.lanreno.photoelectric.ask.mvp.presenter;

import com.lanreno.photoelectric.ask.mvp.contract.IntentionDetailsContract;
import com.lanreno.photoelectric.ask.mvp.service.impl.IntentionDetailsServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentionDetailsPresenter_MembersInjector implements MembersInjector<IntentionDetailsPresenter> {
  private final Provider<IntentionDetailsServiceImpl<IntentionDetailsContract.View>> intentionDetailsServiceProvider;

  public IntentionDetailsPresenter_MembersInjector(
      Provider<IntentionDetailsServiceImpl<IntentionDetailsContract.View>> intentionDetailsServiceProvider) {
    this.intentionDetailsServiceProvider = intentionDetailsServiceProvider;
  }

  public static MembersInjector<IntentionDetailsPresenter> create(
      Provider<IntentionDetailsServiceImpl<IntentionDetailsContract.View>> intentionDetailsServiceProvider) {
    return new IntentionDetailsPresenter_MembersInjector(intentionDetailsServiceProvider);
  }

  /**
   * Each call overwrites the field with the provider's current value, replacing any service set
   * earlier.
   */
  @Override
  public void injectMembers(IntentionDetailsPresenter instance) {
    injectIntentionDetailsService(instance, intentionDetailsServiceProvider.get());
  }

  /**
   * Stores the given service as is, with no check on its value.
   */
  public static void injectIntentionDetailsService(IntentionDetailsPresenter instance,
      IntentionDetailsServiceImpl<IntentionDetailsContract.View> intentionDetailsService) {
    instance.intentionDetailsService = intentionDetailsService;
  }
}
