/*
 * Supplies a ShowPDFActivity with its presenter. It delegates to
 * BaseMvpActivity_MembersInjector.injectMPresenter, so the mPresenter field declared in the base
 * activity receives a DownloadPresenter taken from the stored Provider. The activity has no
 * injected fields of its own beyond that inherited one.
 */
package com.lanreno.common.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.common.mvp.presenter.DownloadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPDFActivity_MembersInjector implements MembersInjector<ShowPDFActivity> {
  private final Provider<DownloadPresenter> mPresenterProvider;

  public ShowPDFActivity_MembersInjector(Provider<DownloadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowPDFActivity> create(
      Provider<DownloadPresenter> mPresenterProvider) {
    return new ShowPDFActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowPDFActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
