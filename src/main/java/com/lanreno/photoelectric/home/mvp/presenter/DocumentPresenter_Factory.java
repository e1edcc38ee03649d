/*
 * Creates a DocumentPresenter with its no-argument constructor, then assigns the document list
 * service from the provider through DocumentPresenter_MembersInjector's static setter. The service
 * is therefore only available after construction has finished.
 */
package com.lanreno.photoelectric.home.mvp.presenter;

import com.lanreno.photoelectric.home.mvp.contract.DocumentContract;
import com.lanreno.photoelectric.home.mvp.service.impl.DocumentListServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentPresenter_Factory implements Factory<DocumentPresenter> {
  private final Provider<DocumentListServiceImpl<DocumentContract.View>> documentListServiceProvider;

  public DocumentPresenter_Factory(
      Provider<DocumentListServiceImpl<DocumentContract.View>> documentListServiceProvider) {
    this.documentListServiceProvider = documentListServiceProvider;
  }

  @Override
  public DocumentPresenter get() {
    DocumentPresenter instance = newDocumentPresenter();
    // If the provider throws, the exception propagates out of get() and the half-built presenter
    // is dropped.
    DocumentPresenter_MembersInjector.injectDocumentListService(instance, documentListServiceProvider.get());
    return instance;
  }

  public static DocumentPresenter_Factory create(
      Provider<DocumentListServiceImpl<DocumentContract.View>> documentListServiceProvider) {
    return new DocumentPresenter_Factory(documentListServiceProvider);
  }

  public static DocumentPresenter newDocumentPresenter() {
    return new DocumentPresenter();
  }
}
