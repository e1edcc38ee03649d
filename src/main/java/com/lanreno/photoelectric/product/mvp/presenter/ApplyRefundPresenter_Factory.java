/*
 * Builds ApplyRefundPresenter objects for Dagger. The factory holds five providers, all typed to
 * ApplyRefundContract.View: project list, Qiniu upload, apply refund, refund type and refund
 * reason. get() creates a new presenter with the no-argument constructor. It then sets each
 * service field through the matching static helper of ApplyRefundPresenter_MembersInjector, in the
 * order the fields are declared, and returns the presenter only after all five are set. create()
 * and the constructor take the providers in that same order. Any change to the presenter's service
 * fields must be matched here and in the injector.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl;
import com.lanreno.photoelectric.product.mvp.contract.ApplyRefundContract;
import com.lanreno.photoelectric.product.mvp.service.impl.ApplyRefundServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundReasonServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundTypeServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyRefundPresenter_Factory implements Factory<ApplyRefundPresenter> {
  /**
   * Provider for the project list service, the first field set in get().
   */
  private final Provider<ProjectListServiceImpl<ApplyRefundContract.View>> projectListServiceProvider;

  /**
   * Provider for the Qiniu upload service, the second field set.
   */
  private final Provider<QiniuUploadServiceImpl<ApplyRefundContract.View>> qiniuUploadServiceProvider;

  /**
   * Provider for the service that submits a refund application, the third field set.
   */
  private final Provider<ApplyRefundServiceImpl<ApplyRefundContract.View>> applyRefundServiceProvider;

  /**
   * Provider for the refund type service, the fourth field set.
   */
  private final Provider<RefundTypeServiceImpl<ApplyRefundContract.View>> refundTypeServiceProvider;

  /**
   * Provider for the refund reason service, the last field set.
   */
  private final Provider<RefundReasonServiceImpl<ApplyRefundContract.View>> refundReasonServiceProvider;

  public ApplyRefundPresenter_Factory(
      Provider<ProjectListServiceImpl<ApplyRefundContract.View>> projectListServiceProvider,
      Provider<QiniuUploadServiceImpl<ApplyRefundContract.View>> qiniuUploadServiceProvider,
      Provider<ApplyRefundServiceImpl<ApplyRefundContract.View>> applyRefundServiceProvider,
      Provider<RefundTypeServiceImpl<ApplyRefundContract.View>> refundTypeServiceProvider,
      Provider<RefundReasonServiceImpl<ApplyRefundContract.View>> refundReasonServiceProvider) {
    this.projectListServiceProvider = projectListServiceProvider;
    this.qiniuUploadServiceProvider = qiniuUploadServiceProvider;
    this.applyRefundServiceProvider = applyRefundServiceProvider;
    this.refundTypeServiceProvider = refundTypeServiceProvider;
    this.refundReasonServiceProvider = refundReasonServiceProvider;
  }

  @Override
  public ApplyRefundPresenter get() {
    // The presenter starts with every service field unset. The five lines below must all run
    // before it is handed out.
    ApplyRefundPresenter instance = newApplyRefundPresenter();
    // Each line calls get() on its own provider once. For example, two calls to this factory's
    // get() ask every provider twice, and scoping alone decides whether the two presenters share
    // services.
    ApplyRefundPresenter_MembersInjector.injectProjectListService(instance, projectListServiceProvider.get());
    ApplyRefundPresenter_MembersInjector.injectQiniuUploadService(instance, qiniuUploadServiceProvider.get());
    ApplyRefundPresenter_MembersInjector.injectApplyRefundService(instance, applyRefundServiceProvider.get());
    ApplyRefundPresenter_MembersInjector.injectRefundTypeService(instance, refundTypeServiceProvider.get());
    // If any provider here throws, the partly filled presenter is dropped and the exception
    // reaches the caller of get().
    ApplyRefundPresenter_MembersInjector.injectRefundReasonService(instance, refundReasonServiceProvider.get());
    return instance;
  }

  public static ApplyRefundPresenter_Factory create(
      Provider<ProjectListServiceImpl<ApplyRefundContract.View>> projectListServiceProvider,
      Provider<QiniuUploadServiceImpl<ApplyRefundContract.View>> qiniuUploadServiceProvider,
      Provider<ApplyRefundServiceImpl<ApplyRefundContract.View>> applyRefundServiceProvider,
      Provider<RefundTypeServiceImpl<ApplyRefundContract.View>> refundTypeServiceProvider,
      Provider<RefundReasonServiceImpl<ApplyRefundContract.View>> refundReasonServiceProvider) {
    // The argument order is fixed by position. Swapping two providers of different generic types
    // will not compile, but the order must still match the constructor.
    return new ApplyRefundPresenter_Factory(projectListServiceProvider, qiniuUploadServiceProvider, applyRefundServiceProvider, refundTypeServiceProvider, refundReasonServiceProvider);
  }

  public static ApplyRefundPresenter newApplyRefundPresenter() {
    // This returns a presenter with no services. Direct callers must inject the five fields
    // themselves.
    return new ApplyRefundPresenter();
  }
}
