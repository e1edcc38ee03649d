/*
 * Builds RefundDetailsPresenter objects. It holds providers for refund details, flow list, flow
 * details and next flow, all typed to RefundDetailsContract.View. Each get() call makes a new
 * presenter and writes one value from each provider into it through
 * RefundDetailsPresenter_MembersInjector's static setters, in that order. Nothing is cached, so
 * any sharing of services between presenters comes from the providers. newRefundDetailsPresenter
 * returns a presenter whose services this code never sets.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.photoelectric.product.mvp.contract.RefundDetailsContract;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowDetailsServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundDetailsServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundDetailsPresenter_Factory
    implements Factory<RefundDetailsPresenter> {
  /**
   * Read on every get() call. The refund-details service is assigned first.
   */
  private final Provider<RefundDetailsServiceImpl<RefundDetailsContract.View>>
      refundDetailsServiceProvider;

  private final Provider<FlowListServiceImpl<RefundDetailsContract.View>>
      flowListServiceProvider;

  private final Provider<FlowDetailsServiceImpl<RefundDetailsContract.View>>
      flowDetailsServiceProvider;

  private final Provider<NextFlowServiceImpl<RefundDetailsContract.View>>
      nextFlowServiceProvider;

  public RefundDetailsPresenter_Factory(
      Provider<RefundDetailsServiceImpl<RefundDetailsContract.View>>
          refundDetailsServiceProvider,
      Provider<FlowListServiceImpl<RefundDetailsContract.View>>
          flowListServiceProvider,
      Provider<FlowDetailsServiceImpl<RefundDetailsContract.View>>
          flowDetailsServiceProvider,
      Provider<NextFlowServiceImpl<RefundDetailsContract.View>>
          nextFlowServiceProvider) {
    // Stored without null checks, so an error from a null provider appears only inside get().
    this.refundDetailsServiceProvider = refundDetailsServiceProvider;
    this.flowListServiceProvider = flowListServiceProvider;
    this.flowDetailsServiceProvider = flowDetailsServiceProvider;
    this.nextFlowServiceProvider = nextFlowServiceProvider;
  }

  @Override
  public RefundDetailsPresenter get() {
    // Services arrive after construction, so the presenter's constructor must not depend on them.
    RefundDetailsPresenter instance = new RefundDetailsPresenter();
    // Each provider is called exactly once per presenter. An exception from any of them means no
    // presenter is returned.
    RefundDetailsPresenter_MembersInjector.injectRefundDetailsService(
        instance, refundDetailsServiceProvider.get());
    RefundDetailsPresenter_MembersInjector.injectFlowListService(
        instance, flowListServiceProvider.get());
    RefundDetailsPresenter_MembersInjector.injectFlowDetailsService(
        instance, flowDetailsServiceProvider.get());
    RefundDetailsPresenter_MembersInjector.injectNextFlowService(
        instance, nextFlowServiceProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor, with the same provider order.
   */
  public static RefundDetailsPresenter_Factory create(
      Provider<RefundDetailsServiceImpl<RefundDetailsContract.View>>
          refundDetailsServiceProvider,
      Provider<FlowListServiceImpl<RefundDetailsContract.View>>
          flowListServiceProvider,
      Provider<FlowDetailsServiceImpl<RefundDetailsContract.View>>
          flowDetailsServiceProvider,
      Provider<NextFlowServiceImpl<RefundDetailsContract.View>>
          nextFlowServiceProvider) {
    return new RefundDetailsPresenter_Factory(
        refundDetailsServiceProvider,
        flowListServiceProvider,
        flowDetailsServiceProvider,
        nextFlowServiceProvider);
  }

  /**
   * The caller must assign all four services, for example through
   * RefundDetailsPresenter_MembersInjector, before using the presenter.
   */
  public static RefundDetailsPresenter newRefundDetailsPresenter() {
    return new RefundDetailsPresenter();
  }
}
