/*
 * Builds an AnswerPresenter in two steps: the no-argument constructor runs first, then
 * AnswerPresenter_MembersInjector writes the answer list service into the presenter's field. That
 * field has not been assigned by this factory while the constructor runs.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.AnswerContract;
import com.lanreno.photoelectric.home.mvp.service.impl.AnswerListServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerPresenter_Factory implements Factory<AnswerPresenter> {
  private final Provider<AnswerListServiceImpl<AnswerContract.View>> answerListServiceProvider;

  public AnswerPresenter_Factory(
      Provider<AnswerListServiceImpl<AnswerContract.View>> answerListServiceProvider) {
    this.answerListServiceProvider = answerListServiceProvider;
  }

  @Override
  public AnswerPresenter get() {
    AnswerPresenter instance = newAnswerPresenter();
    // The provider is asked again on every get(), so each new presenter gets whatever instance the
    // provider returns at that moment.
    AnswerPresenter_MembersInjector.injectAnswerListService(instance, answerListServiceProvider.get());
    return instance;
  }

  public static AnswerPresenter_Factory create(
      Provider<AnswerListServiceImpl<AnswerContract.View>> answerListServiceProvider) {
    return new AnswerPresenter_Factory(answerListServiceProvider);
  }

  public static AnswerPresenter newAnswerPresenter() {
    return new AnswerPresenter();
  }
}
