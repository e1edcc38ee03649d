/*
 * Builds SelectUsersPresenter objects for Dagger. get() creates a bare presenter with the
 * no-argument constructor, then fills its two service fields through the static setters of
 * SelectUsersPresenter_MembersInjector, drawing one value from each stored Provider on every call.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.photoelectric.product.mvp.contract.SelectUsersContract;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.UserListServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectUsersPresenter_Factory implements Factory<SelectUsersPresenter> {
  /**
   * Source of the user-list service. Whether repeated get() calls share one service instance
   * depends on how this Provider is scoped.
   */
  private final Provider<UserListServiceImpl<SelectUsersContract.View>> userListServiceProvider;

  private final Provider<NextFlowServiceImpl<SelectUsersContract.View>> nextFlowServiceProvider;

  public SelectUsersPresenter_Factory(
      Provider<UserListServiceImpl<SelectUsersContract.View>> userListServiceProvider,
      Provider<NextFlowServiceImpl<SelectUsersContract.View>> nextFlowServiceProvider) {
    this.userListServiceProvider = userListServiceProvider;
    this.nextFlowServiceProvider = nextFlowServiceProvider;
  }

  @Override
  public SelectUsersPresenter get() {
    SelectUsersPresenter instance = new SelectUsersPresenter();
    // Sets the user-list service first and the next-flow service second, the same order
    // injectMembers uses, so both creation paths leave the presenter in the same state.
    SelectUsersPresenter_MembersInjector.injectUserListService(instance, userListServiceProvider.get());
    SelectUsersPresenter_MembersInjector.injectNextFlowService(instance, nextFlowServiceProvider.get());
    return instance;
  }

  public static SelectUsersPresenter_Factory create(
      Provider<UserListServiceImpl<SelectUsersContract.View>> userListServiceProvider,
      Provider<NextFlowServiceImpl<SelectUsersContract.View>> nextFlowServiceProvider) {
    return new SelectUsersPresenter_Factory(userListServiceProvider, nextFlowServiceProvider);
  }

  /**
   * Does no injection, so the caller must fill both service fields before the presenter is used.
   */
  public static SelectUsersPresenter newSelectUsersPresenter() {
    return new SelectUsersPresenter();
  }
}
