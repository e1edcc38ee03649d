/*
 * Fills all five service fields of an ApplyRefundPresenter that already exists. injectMembers()
 * asks each stored provider for one value and assigns it through a static helper, going from
 * project list to refund reason. ApplyRefundPresenter_Factory calls the same five helpers after
 * construction, so both ways of wiring give the same result. Every service is typed to
 * ApplyRefundContract.View, which ties all of them to one view contract.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl;
import com.lanreno.photoelectric.product.mvp.contract.ApplyRefundContract;
import com.lanreno.photoelectric.product.mvp.service.impl.ApplyRefundServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundReasonServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundTypeServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyRefundPresenter_MembersInjector implements MembersInjector<ApplyRefundPresenter> {
  /**
   * The five providers are stored at construction and never replaced. Each injectMembers() call
   * queries all of them again.
   */
  private final Provider<ProjectListServiceImpl<ApplyRefundContract.View>> projectListServiceProvider;

  private final Provider<QiniuUploadServiceImpl<ApplyRefundContract.View>> qiniuUploadServiceProvider;

  private final Provider<ApplyRefundServiceImpl<ApplyRefundContract.View>> applyRefundServiceProvider;

  private final Provider<RefundTypeServiceImpl<ApplyRefundContract.View>> refundTypeServiceProvider;

  private final Provider<RefundReasonServiceImpl<ApplyRefundContract.View>> refundReasonServiceProvider;

  public ApplyRefundPresenter_MembersInjector(
      Provider<ProjectListServiceImpl<ApplyRefundContract.View>> projectListServiceProvider,
      Provider<QiniuUploadServiceImpl<ApplyRefundContract.View>> qiniuUploadServiceProvider,
      Provider<ApplyRefundServiceImpl<ApplyRefundContract.View>> applyRefundServiceProvider,
      Provider<RefundTypeServiceImpl<ApplyRefundContract.View>> refundTypeServiceProvider,
      Provider<RefundReasonServiceImpl<ApplyRefundContract.View>> refundReasonServiceProvider) {
    // Providers are stored as given. A null provider shows up only later, as a failure when
    // injectMembers() calls get() on it.
    this.projectListServiceProvider = projectListServiceProvider;
    this.qiniuUploadServiceProvider = qiniuUploadServiceProvider;
    this.applyRefundServiceProvider = applyRefundServiceProvider;
    this.refundTypeServiceProvider = refundTypeServiceProvider;
    this.refundReasonServiceProvider = refundReasonServiceProvider;
  }

  public static MembersInjector<ApplyRefundPresenter> create(
      Provider<ProjectListServiceImpl<ApplyRefundContract.View>> projectListServiceProvider,
      Provider<QiniuUploadServiceImpl<ApplyRefundContract.View>> qiniuUploadServiceProvider,
      Provider<ApplyRefundServiceImpl<ApplyRefundContract.View>> applyRefundServiceProvider,
      Provider<RefundTypeServiceImpl<ApplyRefundContract.View>> refundTypeServiceProvider,
      Provider<RefundReasonServiceImpl<ApplyRefundContract.View>> refundReasonServiceProvider) {
    return new ApplyRefundPresenter_MembersInjector(projectListServiceProvider, qiniuUploadServiceProvider, applyRefundServiceProvider, refundTypeServiceProvider, refundReasonServiceProvider);
  }

  @Override
  public void injectMembers(ApplyRefundPresenter instance) {
    // The fields are filled one at a time. If a later provider throws, the fields set earlier stay
    // set and the rest keep their old values.
    injectProjectListService(instance, projectListServiceProvider.get());
    injectQiniuUploadService(instance, qiniuUploadServiceProvider.get());
    injectApplyRefundService(instance, applyRefundServiceProvider.get());
    injectRefundTypeService(instance, refundTypeServiceProvider.get());
    // The refund reason service is set last, so the presenter is fully wired only after this line.
    injectRefundReasonService(instance, refundReasonServiceProvider.get());
  }

  public static void injectProjectListService(
      ApplyRefundPresenter instance,
      ProjectListServiceImpl<ApplyRefundContract.View> projectListService) {
    // This is a direct field write, so the presenter's field must be visible to this package. A
    // null argument is stored as is.
    instance.projectListService = projectListService;
  }

  public static void injectQiniuUploadService(
      ApplyRefundPresenter instance,
      QiniuUploadServiceImpl<ApplyRefundContract.View> qiniuUploadService) {
    // Sets the upload service. The factory uses this helper too, so any change here also changes
    // factory construction.
    instance.qiniuUploadService = qiniuUploadService;
  }

  public static void injectApplyRefundService(
      ApplyRefundPresenter instance,
      ApplyRefundServiceImpl<ApplyRefundContract.View> applyRefundService) {
    // Sets the service that submits the refund application. Nothing here checks the value.
    instance.applyRefundService = applyRefundService;
  }

  public static void injectRefundTypeService(
      ApplyRefundPresenter instance,
      RefundTypeServiceImpl<ApplyRefundContract.View> refundTypeService) {
    // Sets the refund type service. A second call overwrites the first value without any check.
    instance.refundTypeService = refundTypeService;
  }

  public static void injectRefundReasonService(
      ApplyRefundPresenter instance,
      RefundReasonServiceImpl<ApplyRefundContract.View> refundReasonService) {
    // Sets the refund reason service, the last of the five fields handled here.
    instance.refundReasonService = refundReasonService;
  }
}
