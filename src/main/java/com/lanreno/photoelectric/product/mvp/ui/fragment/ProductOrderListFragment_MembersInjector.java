/*
 * Supplies a ProductOrderListFragment with a list presenter typed to Project items, through the
 * same base MVP fragment injector the other fragment injectors use. The provider given to the
 * constructor or to create is the only state, and injectMembers reads it once per call.
 */
package com.lanreno.photoelectric.product.mvp.ui.fragment;

import com.lanreno.common.base.BaseMvpFragment_MembersInjector;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter;
import com.lanreno.core.bean.project.Project;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductOrderListFragment_MembersInjector implements MembersInjector<ProductOrderListFragment> {
  private final Provider<RefreshRecyclePresenter<Project>> mPresenterProvider;

  public ProductOrderListFragment_MembersInjector(
      Provider<RefreshRecyclePresenter<Project>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductOrderListFragment> create(
      Provider<RefreshRecyclePresenter<Project>> mPresenterProvider) {
    return new ProductOrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductOrderListFragment instance) {
    // If get throws, the base injector is never reached and the fragment is left untouched.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
