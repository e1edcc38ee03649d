/*
 * Supplies a RefundOrderListFragment with a list presenter typed to Refund items. Apart from the
 * item type it works like the Project list injector, holding one provider and passing one
 * presenter from it to the base MVP fragment injector on each injectMembers call.
 */
package com.lanreno.photoelectric.product.mvp.ui.fragment;

import com.lanreno.common.base.BaseMvpFragment_MembersInjector;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter;
import com.lanreno.core.bean.refund.Refund;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundOrderListFragment_MembersInjector implements MembersInjector<RefundOrderListFragment> {
  private final Provider<RefreshRecyclePresenter<Refund>> mPresenterProvider;

  public RefundOrderListFragment_MembersInjector(
      Provider<RefreshRecyclePresenter<Refund>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * create only calls the public constructor, so both give the same injector.
   */
  public static MembersInjector<RefundOrderListFragment> create(
      Provider<RefreshRecyclePresenter<Refund>> mPresenterProvider) {
    return new RefundOrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundOrderListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
