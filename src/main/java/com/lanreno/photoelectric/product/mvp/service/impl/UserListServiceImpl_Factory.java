/*
 * Makes UserListServiceImpl objects with their API already wired: get builds an instance with the
 * bare constructor, then uses the members injector's static setter with a ProductServerApi taken
 * from the provider.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserListServiceImpl_Factory<V extends BaseContract.IBaseView> implements Factory<UserListServiceImpl<V>> {
  private final Provider<ProductServerApi> productServerApiProvider;

  public UserListServiceImpl_Factory(Provider<ProductServerApi> productServerApiProvider) {
    this.productServerApiProvider = productServerApiProvider;
  }

  @Override
  public UserListServiceImpl<V> get() {
    // Construction must precede injection because the setter writes a field on this object;
    // returning it earlier would leave productServerApi unset.
    UserListServiceImpl<V> instance = newUserListServiceImpl();
    UserListServiceImpl_MembersInjector.injectProductServerApi(instance, productServerApiProvider.get());
    return instance;
  }

  // Static entry point that only wraps the constructor; V is chosen by the caller.
  public static <V extends BaseContract.IBaseView> UserListServiceImpl_Factory<V> create(
      Provider<ProductServerApi> productServerApiProvider) {
    return new UserListServiceImpl_Factory<V>(productServerApiProvider);
  }

  public static <V extends BaseContract.IBaseView> UserListServiceImpl<V> newUserListServiceImpl() {
    return new UserListServiceImpl<V>();
  }
}
