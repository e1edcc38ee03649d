/*
 * Fills the four service fields of a RefundDetailsPresenter that already exists. injectMembers
 * pulls a value from each held provider and passes it to the matching static setter. Each setter
 * assigns one field by direct access, which requires those fields to stay non-private and in this
 * package. RefundDetailsPresenter_Factory.get() calls the same setters in the same order, so both
 * paths set the same fields.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.photoelectric.product.mvp.contract.RefundDetailsContract;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowDetailsServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundDetailsServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundDetailsPresenter_MembersInjector
    implements MembersInjector<RefundDetailsPresenter> {
  /**
   * Provider fields mirror those of RefundDetailsPresenter_Factory and are read fresh on every
   * injectMembers call.
   */
  private final Provider<RefundDetailsServiceImpl<RefundDetailsContract.View>>
      refundDetailsServiceProvider;

  private final Provider<FlowListServiceImpl<RefundDetailsContract.View>>
      flowListServiceProvider;

  private final Provider<FlowDetailsServiceImpl<RefundDetailsContract.View>>
      flowDetailsServiceProvider;

  private final Provider<NextFlowServiceImpl<RefundDetailsContract.View>>
      nextFlowServiceProvider;

  /**
   * Providers are kept as given, with no null checks.
   */
  public RefundDetailsPresenter_MembersInjector(
      Provider<RefundDetailsServiceImpl<RefundDetailsContract.View>>
          refundDetailsServiceProvider,
      Provider<FlowListServiceImpl<RefundDetailsContract.View>>
          flowListServiceProvider,
      Provider<FlowDetailsServiceImpl<RefundDetailsContract.View>>
          flowDetailsServiceProvider,
      Provider<NextFlowServiceImpl<RefundDetailsContract.View>>
          nextFlowServiceProvider) {
    this.refundDetailsServiceProvider = refundDetailsServiceProvider;
    this.flowListServiceProvider = flowListServiceProvider;
    this.flowDetailsServiceProvider = flowDetailsServiceProvider;
    this.nextFlowServiceProvider = nextFlowServiceProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface.
   */
  public static MembersInjector<RefundDetailsPresenter> create(
      Provider<RefundDetailsServiceImpl<RefundDetailsContract.View>>
          refundDetailsServiceProvider,
      Provider<FlowListServiceImpl<RefundDetailsContract.View>>
          flowListServiceProvider,
      Provider<FlowDetailsServiceImpl<RefundDetailsContract.View>>
          flowDetailsServiceProvider,
      Provider<NextFlowServiceImpl<RefundDetailsContract.View>>
          nextFlowServiceProvider) {
    return new RefundDetailsPresenter_MembersInjector(
        refundDetailsServiceProvider,
        flowListServiceProvider,
        flowDetailsServiceProvider,
        nextFlowServiceProvider);
  }

  @Override
  public void injectMembers(RefundDetailsPresenter instance) {
    // Calling this twice replaces all four services with new provider values. If a provider
    // throws, the fields already assigned keep their new values.
    injectRefundDetailsService(instance, refundDetailsServiceProvider.get());
    injectFlowListService(instance, flowListServiceProvider.get());
    injectFlowDetailsService(instance, flowDetailsServiceProvider.get());
    injectNextFlowService(instance, nextFlowServiceProvider.get());
  }

  /**
   * Unconditional overwrite, so a null argument removes the refund service.
   */
  public static void injectRefundDetailsService(
      RefundDetailsPresenter instance,
      RefundDetailsServiceImpl<RefundDetailsContract.View>
          refundDetailsService) {
    instance.refundDetailsService = refundDetailsService;
  }

  /**
   * Writes flowListService directly, with no check.
   */
  public static void injectFlowListService(
      RefundDetailsPresenter instance,
      FlowListServiceImpl<RefundDetailsContract.View> flowListService) {
    instance.flowListService = flowListService;
  }

  /**
   * Writes flowDetailsService, typed to the refund-details view.
   */
  public static void injectFlowDetailsService(
      RefundDetailsPresenter instance,
      FlowDetailsServiceImpl<RefundDetailsContract.View> flowDetailsService) {
    instance.flowDetailsService = flowDetailsService;
  }

  /**
   * Writes nextFlowService, the last of the four fields set by both the factory and injectMembers.
   */
  public static void injectNextFlowService(
      RefundDetailsPresenter instance,
      NextFlowServiceImpl<RefundDetailsContract.View> nextFlowService) {
    instance.nextFlowService = nextFlowService;
  }
}
