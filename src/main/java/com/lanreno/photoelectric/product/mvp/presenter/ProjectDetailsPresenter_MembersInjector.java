/*
 * Assigns the four service fields of a ProjectDetailsPresenter that already exists. injectMembers
 * reads each held provider on every call and passes the value to the matching static setter, which
 * writes the field directly. ProjectDetailsPresenter_Factory.get() uses the same setters in the
 * same order, so a presenter built there and one injected here end in the same state. Direct
 * writes mean the presenter's fields must remain non-private and in this package.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.photoelectric.product.mvp.contract.ProjectDetailsContract;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowDetailsServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectDetailsServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailsPresenter_MembersInjector
    implements MembersInjector<ProjectDetailsPresenter> {
  /**
   * Providers typed to ProjectDetailsContract.View, which matches the presenter's fields.
   */
  private final Provider<ProjectDetailsServiceImpl<ProjectDetailsContract.View>>
      projectDetailsServiceProvider;

  private final Provider<FlowListServiceImpl<ProjectDetailsContract.View>>
      flowListServiceProvider;

  private final Provider<FlowDetailsServiceImpl<ProjectDetailsContract.View>>
      flowDetailsServiceProvider;

  private final Provider<NextFlowServiceImpl<ProjectDetailsContract.View>>
      nextFlowServiceProvider;

  /**
   * Providers are stored as given, without copying or null checks.
   */
  public ProjectDetailsPresenter_MembersInjector(
      Provider<ProjectDetailsServiceImpl<ProjectDetailsContract.View>>
          projectDetailsServiceProvider,
      Provider<FlowListServiceImpl<ProjectDetailsContract.View>>
          flowListServiceProvider,
      Provider<FlowDetailsServiceImpl<ProjectDetailsContract.View>>
          flowDetailsServiceProvider,
      Provider<NextFlowServiceImpl<ProjectDetailsContract.View>>
          nextFlowServiceProvider) {
    this.projectDetailsServiceProvider = projectDetailsServiceProvider;
    this.flowListServiceProvider = flowListServiceProvider;
    this.flowDetailsServiceProvider = flowDetailsServiceProvider;
    this.nextFlowServiceProvider = nextFlowServiceProvider;
  }

  /**
   * Exposes the injector only through the MembersInjector interface.
   */
  public static MembersInjector<ProjectDetailsPresenter> create(
      Provider<ProjectDetailsServiceImpl<ProjectDetailsContract.View>>
          projectDetailsServiceProvider,
      Provider<FlowListServiceImpl<ProjectDetailsContract.View>>
          flowListServiceProvider,
      Provider<FlowDetailsServiceImpl<ProjectDetailsContract.View>>
          flowDetailsServiceProvider,
      Provider<NextFlowServiceImpl<ProjectDetailsContract.View>>
          nextFlowServiceProvider) {
    return new ProjectDetailsPresenter_MembersInjector(
        projectDetailsServiceProvider,
        flowListServiceProvider,
        flowDetailsServiceProvider,
        nextFlowServiceProvider);
  }

  @Override
  public void injectMembers(ProjectDetailsPresenter instance) {
    // A repeated call overwrites every field with new provider values. If a provider throws, the
    // fields set before it keep their new values.
    injectProjectDetailsService(instance, projectDetailsServiceProvider.get());
    injectFlowListService(instance, flowListServiceProvider.get());
    injectFlowDetailsService(instance, flowDetailsServiceProvider.get());
    injectNextFlowService(instance, nextFlowServiceProvider.get());
  }

  /**
   * Overwrites the field unconditionally, so null clears it.
   */
  public static void injectProjectDetailsService(
      ProjectDetailsPresenter instance,
      ProjectDetailsServiceImpl<ProjectDetailsContract.View>
          projectDetailsService) {
    instance.projectDetailsService = projectDetailsService;
  }

  /**
   * Writes flowListService directly and does no other work.
   */
  public static void injectFlowListService(
      ProjectDetailsPresenter instance,
      FlowListServiceImpl<ProjectDetailsContract.View> flowListService) {
    instance.flowListService = flowListService;
  }

  /**
   * Writes flowDetailsService, typed to the project-details view.
   */
  public static void injectFlowDetailsService(
      ProjectDetailsPresenter instance,
      FlowDetailsServiceImpl<ProjectDetailsContract.View> flowDetailsService) {
    instance.flowDetailsService = flowDetailsService;
  }

  /**
   * Writes nextFlowService, the last field set in both injection paths.
   */
  public static void injectNextFlowService(
      ProjectDetailsPresenter instance,
      NextFlowServiceImpl<ProjectDetailsContract.View> nextFlowService) {
    instance.nextFlowService = nextFlowService;
  }
}
