/*
 * Gives an AllProductActivity its list presenter typed to Product. Either the constructor or
 * create stores the provider once, and injectMembers later pulls a presenter from it and hands the
 * activity and presenter together to the base-activity helper.
 */
package com.lanreno.photoelectric.ask.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter;
import com.lanreno.core.bean.product.Product;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllProductActivity_MembersInjector implements MembersInjector<AllProductActivity> {
  /**
   * Final and set only in the constructor, so every injection made by this object draws on this
   * one provider.
   */
  private final Provider<RefreshRecyclePresenter<Product>> mPresenterProvider;

  public AllProductActivity_MembersInjector(
      Provider<RefreshRecyclePresenter<Product>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllProductActivity> create(
      Provider<RefreshRecyclePresenter<Product>> mPresenterProvider) {
    return new AllProductActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllProductActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
