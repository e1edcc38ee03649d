/*
 * Builds FlowLogPresenter objects for the injection graph. The four service providers given at
 * construction are kept, and each get() call makes a new presenter with its no-argument
 * constructor. It then takes one service from each provider and writes it into the presenter
 * through the static setters of FlowLogPresenter_MembersInjector. This class caches nothing, so
 * whether two presenters share service objects is decided by the providers alone.
 * newFlowLogPresenter is the one path that returns a presenter without any services assigned here.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.photoelectric.product.mvp.contract.FlowLogContract;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowLogListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectDetailsServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundDetailsServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowLogPresenter_Factory
    implements Factory<FlowLogPresenter> {
  /**
   * Held as passed in and never null-checked, so a null provider only fails later, with a
   * NullPointerException inside get().
   */
  private final Provider<FlowLogListServiceImpl<FlowLogContract.View>>
      flowLogListServiceProvider;

  private final Provider<ProjectDetailsServiceImpl<FlowLogContract.View>>
      projectDetailsServiceProvider;

  private final Provider<RefundDetailsServiceImpl<FlowLogContract.View>>
      refundDetailsServiceProvider;

  private final Provider<NextFlowServiceImpl<FlowLogContract.View>>
      nextFlowServiceProvider;

  public FlowLogPresenter_Factory(
      Provider<FlowLogListServiceImpl<FlowLogContract.View>>
          flowLogListServiceProvider,
      Provider<ProjectDetailsServiceImpl<FlowLogContract.View>>
          projectDetailsServiceProvider,
      Provider<RefundDetailsServiceImpl<FlowLogContract.View>>
          refundDetailsServiceProvider,
      Provider<NextFlowServiceImpl<FlowLogContract.View>>
          nextFlowServiceProvider) {
    // Each provider is stored by its own field, and the parameter types differ only in the service
    // class, so the order here fixes which service each inject call later receives.
    this.flowLogListServiceProvider = flowLogListServiceProvider;
    this.projectDetailsServiceProvider = projectDetailsServiceProvider;
    this.refundDetailsServiceProvider = refundDetailsServiceProvider;
    this.nextFlowServiceProvider = nextFlowServiceProvider;
  }

  @Override
  public FlowLogPresenter get() {
    // Services are assigned after the constructor returns, so FlowLogPresenter's constructor
    // cannot use any of them.
    FlowLogPresenter instance = new FlowLogPresenter();
    // Assignment order is list, project details, refund details, then next flow. Each provider's
    // get() runs once for every presenter built.
    FlowLogPresenter_MembersInjector.injectFlowLogListService(
        instance, flowLogListServiceProvider.get());
    FlowLogPresenter_MembersInjector.injectProjectDetailsService(
        instance, projectDetailsServiceProvider.get());
    FlowLogPresenter_MembersInjector.injectRefundDetailsService(
        instance, refundDetailsServiceProvider.get());
    FlowLogPresenter_MembersInjector.injectNextFlowService(
        instance, nextFlowServiceProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static FlowLogPresenter_Factory create(
      Provider<FlowLogListServiceImpl<FlowLogContract.View>>
          flowLogListServiceProvider,
      Provider<ProjectDetailsServiceImpl<FlowLogContract.View>>
          projectDetailsServiceProvider,
      Provider<RefundDetailsServiceImpl<FlowLogContract.View>>
          refundDetailsServiceProvider,
      Provider<NextFlowServiceImpl<FlowLogContract.View>>
          nextFlowServiceProvider) {
    return new FlowLogPresenter_Factory(
        flowLogListServiceProvider,
        projectDetailsServiceProvider,
        refundDetailsServiceProvider,
        nextFlowServiceProvider);
  }

  /**
   * Returns a presenter with none of its four services set by this code. The caller has to assign
   * them, for example through FlowLogPresenter_MembersInjector, before the presenter uses them.
   */
  public static FlowLogPresenter newFlowLogPresenter() {
    return new FlowLogPresenter();
  }
}
