/*
 * Builds a SuggestionPresenter with its no-argument constructor and then sets three services on
 * it, the suggestion type, Qiniu upload and suggestion services, all typed to
 * SuggestionContract.View. The three providers are stored when the factory is created, and each is
 * asked for a value once per get, so every presenter receives whatever its providers return at
 * that moment. Field assignment goes through the static setters of
 * SuggestionPresenter_MembersInjector.
 */
package com.lanreno.photoelectric.me.mvp.presenter;

import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl;
import com.lanreno.photoelectric.me.mvp.contract.SuggestionContract;
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionServiceImpl;
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionTypeServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionPresenter_Factory implements Factory<SuggestionPresenter> {
  /**
   * Providers are kept rather than their values, so nothing is resolved until get runs.
   */
  private final Provider<SuggestionTypeServiceImpl<SuggestionContract.View>> suggestionTypeServiceProvider;

  private final Provider<QiniuUploadServiceImpl<SuggestionContract.View>> qiniuUploadServiceProvider;

  private final Provider<SuggestionServiceImpl<SuggestionContract.View>> suggestionServiceProvider;

  public SuggestionPresenter_Factory(
      Provider<SuggestionTypeServiceImpl<SuggestionContract.View>> suggestionTypeServiceProvider,
      Provider<QiniuUploadServiceImpl<SuggestionContract.View>> qiniuUploadServiceProvider,
      Provider<SuggestionServiceImpl<SuggestionContract.View>> suggestionServiceProvider) {
    this.suggestionTypeServiceProvider = suggestionTypeServiceProvider;
    this.qiniuUploadServiceProvider = qiniuUploadServiceProvider;
    this.suggestionServiceProvider = suggestionServiceProvider;
  }

  @Override
  public SuggestionPresenter get() {
    // The order is fixed: suggestion type service, then upload service, then suggestion service;
    // if any provider throws, the partly filled presenter is dropped and never returned.
    SuggestionPresenter instance = newSuggestionPresenter();
    SuggestionPresenter_MembersInjector.injectSuggestionTypeService(instance, suggestionTypeServiceProvider.get());
    SuggestionPresenter_MembersInjector.injectQiniuUploadService(instance, qiniuUploadServiceProvider.get());
    SuggestionPresenter_MembersInjector.injectSuggestionService(instance, suggestionServiceProvider.get());
    return instance;
  }

  public static SuggestionPresenter_Factory create(
      Provider<SuggestionTypeServiceImpl<SuggestionContract.View>> suggestionTypeServiceProvider,
      Provider<QiniuUploadServiceImpl<SuggestionContract.View>> qiniuUploadServiceProvider,
      Provider<SuggestionServiceImpl<SuggestionContract.View>> suggestionServiceProvider) {
    return new SuggestionPresenter_Factory(suggestionTypeServiceProvider, qiniuUploadServiceProvider, suggestionServiceProvider);
  }

  /**
   * Returns a presenter with none of the three services set by this class.
   */
  public static SuggestionPresenter newSuggestionPresenter() {
    return new SuggestionPresenter();
  }
}
