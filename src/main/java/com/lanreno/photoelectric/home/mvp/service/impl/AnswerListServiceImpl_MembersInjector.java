/*
 * Fills the homeServerApi field of an existing AnswerListServiceImpl. injectMembers asks the
 * stored provider for one HomeServerApi per call and passes it to the static injectHomeServerApi,
 * which the matching factory also calls right after construction.
 */
package com.lanreno.photoelectric.home.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.home.api.HomeServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerListServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<AnswerListServiceImpl<V>> {
  private final Provider<HomeServerApi> homeServerApiProvider;

  public AnswerListServiceImpl_MembersInjector(Provider<HomeServerApi> homeServerApiProvider) {
    this.homeServerApiProvider = homeServerApiProvider;
  }

  public static <V extends BaseContract.IBaseView> MembersInjector<AnswerListServiceImpl<V>> create(
      Provider<HomeServerApi> homeServerApiProvider) {
    return new AnswerListServiceImpl_MembersInjector<V>(homeServerApiProvider);
  }

  @Override
  public void injectMembers(AnswerListServiceImpl<V> instance) {
    injectHomeServerApi(instance, homeServerApiProvider.get());
  }

  public static <V extends BaseContract.IBaseView> void injectHomeServerApi(
      AnswerListServiceImpl<V> instance, HomeServerApi homeServerApi) {
    // This is a plain assignment, so the field cannot be private. Calling again replaces the
    // previous API object.
    instance.homeServerApi = homeServerApi;
  }
}
