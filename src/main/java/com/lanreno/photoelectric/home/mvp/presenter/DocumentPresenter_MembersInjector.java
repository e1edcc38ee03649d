/*
 * Assigns the documentListService field of a DocumentPresenter that already exists. The value
 * comes either from the provider through injectMembers or directly through the static setter,
 * which DocumentPresenter_Factory also uses.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.DocumentContract;
import com.lanreno.photoelectric.home.mvp.service.impl.DocumentListServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentPresenter_MembersInjector implements MembersInjector<DocumentPresenter> {
  private final Provider<DocumentListServiceImpl<DocumentContract.View>> documentListServiceProvider;

  public DocumentPresenter_MembersInjector(
      Provider<DocumentListServiceImpl<DocumentContract.View>> documentListServiceProvider) {
    this.documentListServiceProvider = documentListServiceProvider;
  }

  public static MembersInjector<DocumentPresenter> create(
      Provider<DocumentListServiceImpl<DocumentContract.View>> documentListServiceProvider) {
    return new DocumentPresenter_MembersInjector(documentListServiceProvider);
  }

  @Override
  public void injectMembers(DocumentPresenter instance) {
    // A new value is requested from the provider on every call, and it replaces any earlier value
    // of the field.
    injectDocumentListService(instance, documentListServiceProvider.get());
  }

  public static void injectDocumentListService(DocumentPresenter instance,
      DocumentListServiceImpl<DocumentContract.View> documentListService) {
    // This is a plain field write with no null check, so the field must remain accessible from
    // this package.
    instance.documentListService = documentListService;
  }
}
