/*
 * Creates AnswerListServiceImpl objects. get() builds one through the no-argument constructor,
 * then sets its homeServerApi field from the provider via
 * AnswerListServiceImpl_MembersInjector.injectHomeServerApi. Every get() call returns a new
 * service object.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerListServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<AnswerListServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public AnswerListServiceImpl_Factory(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  @Override
  public AnswerListServiceImpl<V> get() {
    AnswerListServiceImpl<V> instance = newAnswerListServiceImpl();
    AnswerListServiceImpl_MembersInjector.injectHomeServerApi(instance, homeServerApiProvider.get());
    return instance;
  }

  /**
   * The caller fixes V only for static typing. After erasure, every factory instance behaves the
   * same whatever V is.
   */
  public static <V extends BaseContract.IBaseView> AnswerListServiceImpl_Factory<V> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new AnswerListServiceImpl_Factory<V>(homeServerApiProvider);
  }

  /**
   * This method does not set homeServerApi; only get() adds that step after construction.
   */
  public static <V extends BaseContract.IBaseView> AnswerListServiceImpl<V> newAnswerListServiceImpl(
      ) {
    return new AnswerListServiceImpl<V>();
  }
}
