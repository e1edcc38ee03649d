/*
 * Fills the three service fields of an existing SuggestionPresenter from providers held since
 * construction. injectMembers takes one value from each provider per call and passes it to a
 * static setter. SuggestionPresenter_Factory calls those same static setters right after
 * constructing a presenter, so both routes fill the fields identically and in the same order:
 * suggestion type service, upload service, suggestion service.
 */
package com.lanreno.photoelectric.me.mvp.presenter;

import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl;
import com.lanreno.photoelectric.me.mvp.contract.SuggestionContract;
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionServiceImpl;
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionTypeServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionPresenter_MembersInjector implements MembersInjector<SuggestionPresenter> {
  private final Provider<SuggestionTypeServiceImpl<SuggestionContract.View>> suggestionTypeServiceProvider;

  private final Provider<QiniuUploadServiceImpl<SuggestionContract.View>> qiniuUploadServiceProvider;

  private final Provider<SuggestionServiceImpl<SuggestionContract.View>> suggestionServiceProvider;

  public SuggestionPresenter_MembersInjector(
      Provider<SuggestionTypeServiceImpl<SuggestionContract.View>> suggestionTypeServiceProvider,
      Provider<QiniuUploadServiceImpl<SuggestionContract.View>> qiniuUploadServiceProvider,
      Provider<SuggestionServiceImpl<SuggestionContract.View>> suggestionServiceProvider) {
    this.suggestionTypeServiceProvider = suggestionTypeServiceProvider;
    this.qiniuUploadServiceProvider = qiniuUploadServiceProvider;
    this.suggestionServiceProvider = suggestionServiceProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers reach the injector only through
   * injectMembers, while the static setters stay callable directly.
   */
  public static MembersInjector<SuggestionPresenter> create(
      Provider<SuggestionTypeServiceImpl<SuggestionContract.View>> suggestionTypeServiceProvider,
      Provider<QiniuUploadServiceImpl<SuggestionContract.View>> qiniuUploadServiceProvider,
      Provider<SuggestionServiceImpl<SuggestionContract.View>> suggestionServiceProvider) {
    return new SuggestionPresenter_MembersInjector(suggestionTypeServiceProvider, qiniuUploadServiceProvider, suggestionServiceProvider);
  }

  @Override
  public void injectMembers(SuggestionPresenter instance) {
    // Each provider's get is called here on every injection, so injecting the same presenter twice
    // replaces its services with whatever the providers return the second time.
    injectSuggestionTypeService(instance, suggestionTypeServiceProvider.get());
    injectQiniuUploadService(instance, qiniuUploadServiceProvider.get());
    injectSuggestionService(instance, suggestionServiceProvider.get());
  }

  public static void injectSuggestionTypeService(SuggestionPresenter instance,
      SuggestionTypeServiceImpl<SuggestionContract.View> suggestionTypeService) {
    // Direct assignment: the presenter field must be reachable from this package, and null is
    // stored without a check, unlike the MeServerApi provider, which rejects null.
    instance.suggestionTypeService = suggestionTypeService;
  }

  public static void injectQiniuUploadService(SuggestionPresenter instance,
      QiniuUploadServiceImpl<SuggestionContract.View> qiniuUploadService) {
    instance.qiniuUploadService = qiniuUploadService;
  }

  public static void injectSuggestionService(SuggestionPresenter instance,
      SuggestionServiceImpl<SuggestionContract.View> suggestionService) {
    instance.suggestionService = suggestionService;
  }
}
