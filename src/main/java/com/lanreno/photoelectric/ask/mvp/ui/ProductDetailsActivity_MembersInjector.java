/*
 * Hands a ProductDetailsActivity its ProductDetailsPresenter. The provider is stored once, and
 * injectMembers pulls a presenter from it and passes the activity and presenter to the shared
 * base-activity helper, the same path the other activity injectors here take.
 */
package com.lanreno.photoelectric.ask.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.presenter.ProductDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  private final Provider<ProductDetailsPresenter> mPresenterProvider;

  public ProductDetailsActivity_MembersInjector(
      Provider<ProductDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductDetailsActivity> create(
      Provider<ProductDetailsPresenter> mPresenterProvider) {
    // Returned as the general MembersInjector type, so callers see only injectMembers.
    return new ProductDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
