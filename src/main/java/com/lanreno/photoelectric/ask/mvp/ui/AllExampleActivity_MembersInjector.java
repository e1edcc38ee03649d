/*
 * Supplies an AllExampleActivity with a list presenter typed to Example. The provider is fixed
 * when this object is built, and each injectMembers call takes a presenter from it and passes it,
 * with the activity, to the shared base-activity helper.
 */
package com.lanreno.photoelectric.ask.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter;
import com.lanreno.core.bean.example.Example;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllExampleActivity_MembersInjector implements MembersInjector<AllExampleActivity> {
  private final Provider<RefreshRecyclePresenter<Example>> mPresenterProvider;

  public AllExampleActivity_MembersInjector(
      Provider<RefreshRecyclePresenter<Example>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllExampleActivity> create(
      Provider<RefreshRecyclePresenter<Example>> mPresenterProvider) {
    return new AllExampleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllExampleActivity instance) {
    // The provider is asked again on every call, so each injection fetches its own presenter from
    // it.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
