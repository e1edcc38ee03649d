/*
 * Writes a ProductServerApi into the productServerApi field of an existing UserListServiceImpl.
 * The provider given at creation backs injectMembers, and the static injectProductServerApi
 * performs the write itself, which the factory also calls.
 */
package com.lanreno.photoelectric.product.mvp.service.impl;

import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.photoelectric.product.api.ProductServerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UserListServiceImpl_MembersInjector<V extends BaseContract.IBaseView> implements MembersInjector<UserListServiceImpl<V>> {
    private final Provider<ProductServerApi> productServerApiProvider;

    public UserListServiceImpl_MembersInjector(
            Provider<ProductServerApi> productServerApiProvider) {
        this.productServerApiProvider = productServerApiProvider;
    }

    public static <V extends BaseContract.IBaseView> MembersInjector<UserListServiceImpl<V>> create(
            Provider<ProductServerApi> productServerApiProvider) {
        return new UserListServiceImpl_MembersInjector<V>(productServerApiProvider);
    }

    @Override
    public void injectMembers(UserListServiceImpl<V> instance) {
        injectProductServerApi(instance, productServerApiProvider.get());
    }

    public static <V extends BaseContract.IBaseView> void injectProductServerApi(
            UserListServiceImpl<V> instance, ProductServerApi productServerApi) {
        // Direct field access, so the field must be visible within this package; a null instance
        // throws NullPointerException, and a null value is stored without a check.
        instance.productServerApi = productServerApi;
    }

}
