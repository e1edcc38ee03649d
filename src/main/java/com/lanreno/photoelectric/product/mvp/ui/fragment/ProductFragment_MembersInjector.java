/*
 * Supplies a ProductFragment with its presenter: a ProductPresenter provider is kept from
 * construction, and each injectMembers call passes one presenter from it to the base MVP fragment
 * injector.
 */
package com.lanreno.photoelectric.product.mvp.ui.fragment;

import com.lanreno.common.base.BaseMvpFragment_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.ProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private final Provider<ProductPresenter> mPresenterProvider;

  public ProductFragment_MembersInjector(Provider<ProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductFragment> create(Provider<ProductPresenter> mPresenterProvider) {
    return new ProductFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    // The provider's get is called once per injection, so what each injection receives depends on
    // how that provider is bound.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
