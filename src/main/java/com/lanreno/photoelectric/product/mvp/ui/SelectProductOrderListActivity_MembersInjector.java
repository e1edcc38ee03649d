/*
 * Injects a list presenter into a SelectProductOrderListActivity: the provider yields a
 * RefreshRecyclePresenter parameterized with Project items, and injectMembers passes it to
 * BaseMvpActivity_MembersInjector.injectMPresenter for the field write.
 */
package com.lanreno.photoelectric.product.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter;
import com.lanreno.core.bean.project.Project;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectProductOrderListActivity_MembersInjector implements MembersInjector<SelectProductOrderListActivity> {
  // The Project type argument must match the binding that backs this provider, since Dagger treats
  // a RefreshRecyclePresenter for another item type as a different binding.
  private final Provider<RefreshRecyclePresenter<Project>> mPresenterProvider;

  public SelectProductOrderListActivity_MembersInjector(
      Provider<RefreshRecyclePresenter<Project>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectProductOrderListActivity> create(
      Provider<RefreshRecyclePresenter<Project>> mPresenterProvider) {
    return new SelectProductOrderListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectProductOrderListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
