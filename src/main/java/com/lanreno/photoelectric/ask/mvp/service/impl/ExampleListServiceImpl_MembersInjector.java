/*
 * Sets the askServerApi field on an ExampleListServiceImpl that has already been built. It works
 * either through the instance method injectMembers, which pulls from a stored provider, or through
 * the static injectAskServerApi, which takes the value directly and is shared with
 * ExampleListServiceImpl_Factory.
 */
package com.lanreno.photoelectric.ask.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.ask.api.AskServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExampleListServiceImpl_MembersInjector<V extends BaseContract.IBaseView>
    implements MembersInjector<ExampleListServiceImpl<V>> {
  private final Provider<AskServerApi> askServerApiProvider;

  public ExampleListServiceImpl_MembersInjector(Provider<AskServerApi> askServerApiProvider) {
    this.askServerApiProvider = askServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<ExampleListServiceImpl<V>> create(
      Provider<AskServerApi> askServerApiProvider) {
    return new ExampleListServiceImpl_MembersInjector<V>(askServerApiProvider);
  }

  /**
   * Each call pulls a value from the provider again, so whether instances share one AskServerApi
   * depends on how that provider is bound.
   */
  @Override
  public void injectMembers(ExampleListServiceImpl<V> instance) {
    injectAskServerApi(instance, askServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectAskServerApi(
      ExampleListServiceImpl<V> instance, AskServerApi askServerApi) {
    instance.askServerApi = askServerApi;
  }
}
