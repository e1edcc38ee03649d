/*
 * Sets the answerListService field on an AnswerPresenter that already exists. injectMembers
 * fetches the value from the provider, while the static injectAnswerListService only does the
 * write. AnswerPresenter_Factory also calls that static setter after constructing a presenter.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.AnswerContract;
import com.lanreno.photoelectric.home.mvp.service.impl.AnswerListServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerPresenter_MembersInjector implements MembersInjector<AnswerPresenter> {
  private final Provider<AnswerListServiceImpl<AnswerContract.View>> answerListServiceProvider;

  public AnswerPresenter_MembersInjector(
      Provider<AnswerListServiceImpl<AnswerContract.View>> answerListServiceProvider) {
    this.answerListServiceProvider = answerListServiceProvider;
  }

  public static MembersInjector<AnswerPresenter> create(
      Provider<AnswerListServiceImpl<AnswerContract.View>> answerListServiceProvider) {
    return new AnswerPresenter_MembersInjector(answerListServiceProvider);
  }

  @Override
  public void injectMembers(AnswerPresenter instance) {
    injectAnswerListService(instance, answerListServiceProvider.get());
  }

  public static void injectAnswerListService(AnswerPresenter instance,
      AnswerListServiceImpl<AnswerContract.View> answerListService) {
    // This writes the field directly, so answerListService must stay visible within this package.
    // The value is stored as given, with no null check.
    instance.answerListService = answerListService;
  }
}
