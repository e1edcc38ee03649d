/*
 * Completes an IntentionDetailsServiceImpl by writing an AskServerApi into its askServerApi field.
 * A MembersInjector from create() holds a provider and fetches the value on every injectMembers
 * call. The static injectAskServerApi does only the assignment, and
 * IntentionDetailsServiceImpl_Factory reuses it after construction.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentionDetailsServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
    implements MembersInjector<IntentionDetailsServiceImpl<V>> {
  private final Provider<AskServerApi> askServerApiProvider;

  public IntentionDetailsServiceImpl_MembersInjector(
      Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<IntentionDetailsServiceImpl<V>> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new IntentionDetailsServiceImpl_MembersInjector<V>(askServerApiProvider);
  }

  @Override
  public void injectMembers(IntentionDetailsServiceImpl<V> instance) {
    injectAskServerApi(instance, askServerApiProvider.get());
  }

  /**
   * Direct field write: a null instance throws NullPointerException, and a repeated call
   * overwrites the earlier value.
   */
  public static <V extends BaseContract.IBaseView> void injectAskServerApi(
      IntentionDetailsServiceImpl<V> instance, AskServerApi askServerApi) {
    instance.askServerApi = askServerApi;
  }
}
