/*
 * Supplies an IntentionsActivity with a list presenter typed to Project, not to a type named for
 * intentions. The provider is kept from construction, and injectMembers takes a presenter from it
 * and passes both objects to the base-activity helper.
 */
package com.lanreno.photoelectric.ask.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter;
import com.lanreno.core.bean.project.Project;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentionsActivity_MembersInjector implements MembersInjector<IntentionsActivity> {
  /**
   * The Project type argument must match what the activity expects from its base class.
   */
  private final Provider<RefreshRecyclePresenter<Project>> mPresenterProvider;

  public IntentionsActivity_MembersInjector(
      Provider<RefreshRecyclePresenter<Project>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntentionsActivity> create(
      Provider<RefreshRecyclePresenter<Project>> mPresenterProvider) {
    return new IntentionsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntentionsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
