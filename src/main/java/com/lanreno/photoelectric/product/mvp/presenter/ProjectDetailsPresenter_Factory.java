/*
 * Builds ProjectDetailsPresenter objects. Four providers, for project details, flow list, flow
 * details and next flow, are kept from construction. Each get() call makes a new presenter and
 * assigns one value from each provider through the static setters of
 * ProjectDetailsPresenter_MembersInjector. Every service is typed to ProjectDetailsContract.View,
 * so these providers cannot be swapped with the flow-log or refund ones even when the service
 * class is the same. newProjectDetailsPresenter skips the assignment step.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.photoelectric.product.mvp.contract.ProjectDetailsContract;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowDetailsServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectDetailsServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectDetailsPresenter_Factory
    implements Factory<ProjectDetailsPresenter> {
  /**
   * Providers are read once per get() call. This factory keeps no built presenter or service of
   * its own.
   */
  private final Provider<ProjectDetailsServiceImpl<ProjectDetailsContract.View>>
      projectDetailsServiceProvider;

  private final Provider<FlowListServiceImpl<ProjectDetailsContract.View>>
      flowListServiceProvider;

  private final Provider<FlowDetailsServiceImpl<ProjectDetailsContract.View>>
      flowDetailsServiceProvider;

  private final Provider<NextFlowServiceImpl<ProjectDetailsContract.View>>
      nextFlowServiceProvider;

  public ProjectDetailsPresenter_Factory(
      Provider<ProjectDetailsServiceImpl<ProjectDetailsContract.View>>
          projectDetailsServiceProvider,
      Provider<FlowListServiceImpl<ProjectDetailsContract.View>>
          flowListServiceProvider,
      Provider<FlowDetailsServiceImpl<ProjectDetailsContract.View>>
          flowDetailsServiceProvider,
      Provider<NextFlowServiceImpl<ProjectDetailsContract.View>>
          nextFlowServiceProvider) {
    // Plain assignments with no null checks. A null provider fails only when get() reaches it.
    this.projectDetailsServiceProvider = projectDetailsServiceProvider;
    this.flowListServiceProvider = flowListServiceProvider;
    this.flowDetailsServiceProvider = flowDetailsServiceProvider;
    this.nextFlowServiceProvider = nextFlowServiceProvider;
  }

  @Override
  public ProjectDetailsPresenter get() {
    // Fields are set after the constructor returns, so nothing in the constructor can use these
    // services.
    ProjectDetailsPresenter instance = new ProjectDetailsPresenter();
    // Order is project details, flow list, flow details, then next flow. If a provider throws, the
    // half-built presenter is discarded and never returned.
    ProjectDetailsPresenter_MembersInjector.injectProjectDetailsService(
        instance, projectDetailsServiceProvider.get());
    ProjectDetailsPresenter_MembersInjector.injectFlowListService(
        instance, flowListServiceProvider.get());
    ProjectDetailsPresenter_MembersInjector.injectFlowDetailsService(
        instance, flowDetailsServiceProvider.get());
    ProjectDetailsPresenter_MembersInjector.injectNextFlowService(
        instance, nextFlowServiceProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, with the same four providers in the same order.
   */
  public static ProjectDetailsPresenter_Factory create(
      Provider<ProjectDetailsServiceImpl<ProjectDetailsContract.View>>
          projectDetailsServiceProvider,
      Provider<FlowListServiceImpl<ProjectDetailsContract.View>>
          flowListServiceProvider,
      Provider<FlowDetailsServiceImpl<ProjectDetailsContract.View>>
          flowDetailsServiceProvider,
      Provider<NextFlowServiceImpl<ProjectDetailsContract.View>>
          nextFlowServiceProvider) {
    return new ProjectDetailsPresenter_Factory(
        projectDetailsServiceProvider,
        flowListServiceProvider,
        flowDetailsServiceProvider,
        nextFlowServiceProvider);
  }

  /**
   * The four service fields are left for the caller to assign, for example with
   * ProjectDetailsPresenter_MembersInjector.injectMembers.
   */
  public static ProjectDetailsPresenter newProjectDetailsPresenter() {
    return new ProjectDetailsPresenter();
  }
}
