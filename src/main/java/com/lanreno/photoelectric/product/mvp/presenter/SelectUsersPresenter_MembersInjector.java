/*
 * Fills the two service fields of an already-constructed SelectUsersPresenter. injectMembers pulls
 * one value from each Provider and hands it to the static inject methods.
 * SelectUsersPresenter_Factory.get() calls those same static methods, so each field is assigned in
 * one place only. The assignments write the presenter's fields directly, so those fields must be
 * reachable from this package.
 */
package com.lanreno.photoelectric.product.mvp.presenter;

import com.lanreno.photoelectric.product.mvp.contract.SelectUsersContract;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.UserListServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUsersPresenter_MembersInjector implements MembersInjector<SelectUsersPresenter> {
  private final Provider<UserListServiceImpl<SelectUsersContract.View>> userListServiceProvider;

  private final Provider<NextFlowServiceImpl<SelectUsersContract.View>> nextFlowServiceProvider;

  public SelectUsersPresenter_MembersInjector(
      Provider<UserListServiceImpl<SelectUsersContract.View>> userListServiceProvider,
      Provider<NextFlowServiceImpl<SelectUsersContract.View>> nextFlowServiceProvider) {
    this.userListServiceProvider = userListServiceProvider;
    this.nextFlowServiceProvider = nextFlowServiceProvider;
  }

  /**
   * Only wraps the providers. No value is drawn until injectMembers runs.
   */
  public static MembersInjector<SelectUsersPresenter> create(
      Provider<UserListServiceImpl<SelectUsersContract.View>> userListServiceProvider,
      Provider<NextFlowServiceImpl<SelectUsersContract.View>> nextFlowServiceProvider) {
    return new SelectUsersPresenter_MembersInjector(userListServiceProvider, nextFlowServiceProvider);
  }

  @Override
  public void injectMembers(SelectUsersPresenter instance) {
    injectUserListService(instance, userListServiceProvider.get());
    injectNextFlowService(instance, nextFlowServiceProvider.get());
  }

  /**
   * Plain field write with no null check. A null argument leaves the field null.
   */
  public static void injectUserListService(SelectUsersPresenter instance,
      UserListServiceImpl<SelectUsersContract.View> userListService) {
    instance.userListService = userListService;
  }

  public static void injectNextFlowService(SelectUsersPresenter instance,
      NextFlowServiceImpl<SelectUsersContract.View> nextFlowService) {
    instance.nextFlowService = nextFlowService;
  }
}
