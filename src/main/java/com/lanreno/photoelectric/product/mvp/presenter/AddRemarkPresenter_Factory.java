/*
 * Builds AddRemarkPresenter objects. get() creates a new presenter with the no-argument
 * constructor, then uses the static helpers of AddRemarkPresenter_MembersInjector to set
 * nextFlowService and qiniuUploadService in that order. Both services are bound to
 * AddRemarkContract.View, so they share the presenter's view type. The presenter is returned only
 * after both fields are set.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl;
import com.lanreno.photoelectric.product.mvp.contract.AddRemarkContract;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemarkPresenter_Factory implements Factory<AddRemarkPresenter> {
  /**
   * Provider for the next-flow service, typed to this screen's view contract.
   */
  private final Provider<NextFlowServiceImpl<AddRemarkContract.View>> nextFlowServiceProvider;

  /**
   * Provider for the Qiniu upload service, typed to the same view contract.
   */
  private final Provider<QiniuUploadServiceImpl<AddRemarkContract.View>> qiniuUploadServiceProvider;

  public AddRemarkPresenter_Factory(
      Provider<NextFlowServiceImpl<AddRemarkContract.View>> nextFlowServiceProvider,
      Provider<QiniuUploadServiceImpl<AddRemarkContract.View>> qiniuUploadServiceProvider) {
    this.nextFlowServiceProvider = nextFlowServiceProvider;
    this.qiniuUploadServiceProvider = qiniuUploadServiceProvider;
  }

  @Override
  public AddRemarkPresenter get() {
    AddRemarkPresenter instance = newAddRemarkPresenter();
    // The two injections run in order: first nextFlowService, then qiniuUploadService. If a
    // provider throws here, get() ends and the half-wired presenter is never returned.
    AddRemarkPresenter_MembersInjector.injectNextFlowService(instance, nextFlowServiceProvider.get());
    AddRemarkPresenter_MembersInjector.injectQiniuUploadService(instance, qiniuUploadServiceProvider.get());
    return instance;
  }

  public static AddRemarkPresenter_Factory create(
      Provider<NextFlowServiceImpl<AddRemarkContract.View>> nextFlowServiceProvider,
      Provider<QiniuUploadServiceImpl<AddRemarkContract.View>> qiniuUploadServiceProvider) {
    return new AddRemarkPresenter_Factory(nextFlowServiceProvider, qiniuUploadServiceProvider);
  }

  public static AddRemarkPresenter newAddRemarkPresenter() {
    // This makes a bare presenter whose service fields are still unset. Code that calls it
    // directly must inject those fields itself before use.
    return new AddRemarkPresenter();
  }
}
