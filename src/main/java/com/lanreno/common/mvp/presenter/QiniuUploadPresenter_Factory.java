/*
 * Supplies QiniuUploadPresenter objects to Dagger. get builds a presenter with the no-argument
 * constructor, then passes it, with one service from the provider, to
 * QiniuUploadPresenter_MembersInjector.injectQiniuUploadService. create wraps a provider, and
 * newQiniuUploadPresenter constructs a presenter without injecting it.
 */
package com.lanreno.common.mvp.presenter;

import com.lanreno.common.mvp.contract.QiniuUploadContract;
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QiniuUploadPresenter_Factory implements Factory<QiniuUploadPresenter> {
  /**
   * One service is requested from this provider per get call.
   */
  private final Provider<QiniuUploadServiceImpl<QiniuUploadContract.View>> qiniuUploadServiceProvider;

  public QiniuUploadPresenter_Factory(
      Provider<QiniuUploadServiceImpl<QiniuUploadContract.View>> qiniuUploadServiceProvider) {
    this.qiniuUploadServiceProvider = qiniuUploadServiceProvider;
  }

  @Override
  public QiniuUploadPresenter get() {
    // Construction comes first because the service is a field, not a constructor argument.
    QiniuUploadPresenter instance = new QiniuUploadPresenter();
    QiniuUploadPresenter_MembersInjector.injectQiniuUploadService(instance, qiniuUploadServiceProvider.get());
    return instance;
  }

  public static QiniuUploadPresenter_Factory create(
      Provider<QiniuUploadServiceImpl<QiniuUploadContract.View>> qiniuUploadServiceProvider) {
    return new QiniuUploadPresenter_Factory(qiniuUploadServiceProvider);
  }

  /**
   * Returns a presenter whose qiniuUploadService this method never sets.
   */
  public static QiniuUploadPresenter newQiniuUploadPresenter() {
    return new QiniuUploadPresenter();
  }
}
