/*
 * Fills the four service fields of a FlowLogPresenter that already exists. injectMembers asks each
 * held provider for a value and hands it to the matching static inject method, which writes the
 * presenter's field directly. FlowLogPresenter_Factory.get() calls the same static methods in the
 * same order, so both ways of building a presenter end with the same fields set. Those writes use
 * plain field access, so the four fields must stay non-private and in this package, or this class
 * no longer compiles.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.photoelectric.product.mvp.contract.FlowLogContract;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowLogListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectDetailsServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundDetailsServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowLogPresenter_MembersInjector
    implements MembersInjector<FlowLogPresenter> {
  /**
   * One provider per service field. They are read on every injectMembers call, not once at
   * construction.
   */
  private final Provider<FlowLogListServiceImpl<FlowLogContract.View>>
      flowLogListServiceProvider;

  private final Provider<ProjectDetailsServiceImpl<FlowLogContract.View>>
      projectDetailsServiceProvider;

  private final Provider<RefundDetailsServiceImpl<FlowLogContract.View>>
      refundDetailsServiceProvider;

  private final Provider<NextFlowServiceImpl<FlowLogContract.View>>
      nextFlowServiceProvider;

  /**
   * Keeps the providers exactly as given, with no check for null.
   */
  public FlowLogPresenter_MembersInjector(
      Provider<FlowLogListServiceImpl<FlowLogContract.View>>
          flowLogListServiceProvider,
      Provider<ProjectDetailsServiceImpl<FlowLogContract.View>>
          projectDetailsServiceProvider,
      Provider<RefundDetailsServiceImpl<FlowLogContract.View>>
          refundDetailsServiceProvider,
      Provider<NextFlowServiceImpl<FlowLogContract.View>>
          nextFlowServiceProvider) {
    this.flowLogListServiceProvider = flowLogListServiceProvider;
    this.projectDetailsServiceProvider = projectDetailsServiceProvider;
    this.refundDetailsServiceProvider = refundDetailsServiceProvider;
    this.nextFlowServiceProvider = nextFlowServiceProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers see only injectMembers
   * plus the static setters.
   */
  public static MembersInjector<FlowLogPresenter> create(
      Provider<FlowLogListServiceImpl<FlowLogContract.View>>
          flowLogListServiceProvider,
      Provider<ProjectDetailsServiceImpl<FlowLogContract.View>>
          projectDetailsServiceProvider,
      Provider<RefundDetailsServiceImpl<FlowLogContract.View>>
          refundDetailsServiceProvider,
      Provider<NextFlowServiceImpl<FlowLogContract.View>>
          nextFlowServiceProvider) {
    return new FlowLogPresenter_MembersInjector(
        flowLogListServiceProvider,
        projectDetailsServiceProvider,
        refundDetailsServiceProvider,
        nextFlowServiceProvider);
  }

  @Override
  public void injectMembers(FlowLogPresenter instance) {
    // Every call asks the providers again. Injecting the same presenter twice replaces its
    // services with whatever the providers return the second time. If a provider throws partway,
    // the fields before it are already set and the ones after stay as they were.
    injectFlowLogListService(instance, flowLogListServiceProvider.get());
    injectProjectDetailsService(instance, projectDetailsServiceProvider.get());
    injectRefundDetailsService(instance, refundDetailsServiceProvider.get());
    injectNextFlowService(instance, nextFlowServiceProvider.get());
  }

  /**
   * Overwrites the field without any check, so passing null clears a service that was set before.
   */
  public static void injectFlowLogListService(
      FlowLogPresenter instance,
      FlowLogListServiceImpl<FlowLogContract.View> flowLogListService) {
    instance.flowLogListService = flowLogListService;
  }

  /**
   * Same direct write as the other setters. This one targets projectDetailsService, typed to the
   * flow-log view.
   */
  public static void injectProjectDetailsService(
      FlowLogPresenter instance,
      ProjectDetailsServiceImpl<FlowLogContract.View> projectDetailsService) {
    instance.projectDetailsService = projectDetailsService;
  }

  /**
   * Writes refundDetailsService. The presenter gets no notice that the value changed.
   */
  public static void injectRefundDetailsService(
      FlowLogPresenter instance,
      RefundDetailsServiceImpl<FlowLogContract.View> refundDetailsService) {
    instance.refundDetailsService = refundDetailsService;
  }

  /**
   * Writes nextFlowService. It is the last field set by both injectMembers and the factory's
   * get().
   */
  public static void injectNextFlowService(
      FlowLogPresenter instance,
      NextFlowServiceImpl<FlowLogContract.View> nextFlowService) {
    instance.nextFlowService = nextFlowService;
  }
}
