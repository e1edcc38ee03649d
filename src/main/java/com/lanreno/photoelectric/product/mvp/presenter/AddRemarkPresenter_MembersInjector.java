/*
 * Fills the two service fields of an AddRemarkPresenter that already exists. injectMembers() takes
 * one NextFlowServiceImpl and one QiniuUploadServiceImpl from the stored providers and assigns
 * each through its own static helper. AddRemarkPresenter_Factory reuses these helpers after
 * construction, so field injection and factory construction wire a presenter identically.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl;
import com.lanreno.photoelectric.product.mvp.contract.AddRemarkContract;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemarkPresenter_MembersInjector implements MembersInjector<AddRemarkPresenter> {
  /**
   * Both providers are kept for the life of this injector and are asked again on every
   * injectMembers() call.
   */
  private final Provider<NextFlowServiceImpl<AddRemarkContract.View>> nextFlowServiceProvider;

  private final Provider<QiniuUploadServiceImpl<AddRemarkContract.View>> qiniuUploadServiceProvider;

  public AddRemarkPresenter_MembersInjector(
      Provider<NextFlowServiceImpl<AddRemarkContract.View>> nextFlowServiceProvider,
      Provider<QiniuUploadServiceImpl<AddRemarkContract.View>> qiniuUploadServiceProvider) {
    this.nextFlowServiceProvider = nextFlowServiceProvider;
    this.qiniuUploadServiceProvider = qiniuUploadServiceProvider;
  }

  public static MembersInjector<AddRemarkPresenter> create(
      Provider<NextFlowServiceImpl<AddRemarkContract.View>> nextFlowServiceProvider,
      Provider<QiniuUploadServiceImpl<AddRemarkContract.View>> qiniuUploadServiceProvider) {
    return new AddRemarkPresenter_MembersInjector(nextFlowServiceProvider, qiniuUploadServiceProvider);
  }

  @Override
  public void injectMembers(AddRemarkPresenter instance) {
    // The next-flow service is set before the upload service. If the second get() throws, the
    // presenter keeps the first field but not the second.
    injectNextFlowService(instance, nextFlowServiceProvider.get());
    injectQiniuUploadService(instance, qiniuUploadServiceProvider.get());
  }

  public static void injectNextFlowService(
      AddRemarkPresenter instance, NextFlowServiceImpl<AddRemarkContract.View> nextFlowService) {
    // This is a plain package-level field write, so AddRemarkPresenter's field must not be
    // private. A null argument is stored as given.
    instance.nextFlowService = nextFlowService;
  }

  public static void injectQiniuUploadService(
      AddRemarkPresenter instance, QiniuUploadServiceImpl<AddRemarkContract.View> qiniuUploadService) {
    // Same as the helper above, but for the upload service field. Nothing here checks for null or
    // for a value already set.
    instance.qiniuUploadService = qiniuUploadService;
  }
}
