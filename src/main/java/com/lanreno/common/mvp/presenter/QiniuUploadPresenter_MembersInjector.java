/*
 * Assigns a QiniuUploadService to an existing QiniuUploadPresenter. The instance path,
 * injectMembers, gets the service from the provider held since construction. The static
 * injectQiniuUploadService only does the assignment and is shared with
 * QiniuUploadPresenter_Factory, so both paths set the field the same way.
 */
package com.lanreno.common.mvp.presenter;

import com.lanreno.common.mvp.contract.QiniuUploadContract;
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiniuUploadPresenter_MembersInjector
    implements MembersInjector<QiniuUploadPresenter> {
  private final Provider<QiniuUploadServiceImpl<QiniuUploadContract.View>> qiniuUploadServiceProvider;

  public QiniuUploadPresenter_MembersInjector(
      Provider<QiniuUploadServiceImpl<QiniuUploadContract.View>> qiniuUploadServiceProvider) {
    this.qiniuUploadServiceProvider = qiniuUploadServiceProvider;
  }

  public static MembersInjector<QiniuUploadPresenter> create(
      Provider<QiniuUploadServiceImpl<QiniuUploadContract.View>> qiniuUploadServiceProvider) {
    return new QiniuUploadPresenter_MembersInjector(qiniuUploadServiceProvider);
  }

  @Override
  public void injectMembers(QiniuUploadPresenter instance) {
    // The provider is consulted on every call; nothing is cached here.
    injectQiniuUploadService(instance, qiniuUploadServiceProvider.get());
  }

  public static void injectQiniuUploadService(QiniuUploadPresenter instance,
      QiniuUploadServiceImpl<QiniuUploadContract.View> qiniuUploadService) {
    // The field must be reachable from this package, so it cannot be private.
    instance.qiniuUploadService = qiniuUploadService;
  }
}
