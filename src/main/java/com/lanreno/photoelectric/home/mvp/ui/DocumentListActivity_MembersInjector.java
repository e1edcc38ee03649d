/*
 * Gives a DocumentListActivity its DocumentPresenter through Dagger. create and the constructor
 * only store the provider. The presenter is fetched when injectMembers runs, not earlier, and is
 * then passed to BaseMvpActivity_MembersInjector.injectMPresenter, which holds the shared
 * field-setting step for MVP activities.
 */
package com.lanreno.photoelectric.home.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.DocumentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentListActivity_MembersInjector implements MembersInjector<DocumentListActivity> {
  private final Provider<DocumentPresenter> mPresenterProvider;

  public DocumentListActivity_MembersInjector(Provider<DocumentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DocumentListActivity> create(Provider<DocumentPresenter> mPresenterProvider) {
    return new DocumentListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DocumentListActivity instance) {
    // The activity must already exist, because this injector fills members and never constructs
    // the activity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
