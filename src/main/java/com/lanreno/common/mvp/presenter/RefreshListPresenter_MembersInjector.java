/*
 * Injects the list service into a RefreshListPresenter<T>. The provider, bound at construction to
 * services over the same T, is read once per injectMembers call. The static
 * injectRefreshListService does the field write, and RefreshListPresenter_Factory also calls it
 * right after constructing a presenter.
 */
package com.lanreno.common.mvp.presenter;

import com.lanreno.common.mvp.contract.RefreshListContract;
import com.lanreno.common.mvp.service.impl.RefreshListServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshListPresenter_MembersInjector<T>
        implements MembersInjector<RefreshListPresenter<T>> {
    private final Provider<RefreshListServiceImpl<T, RefreshListContract.View<T>>>
            refreshListServiceProvider;

    public RefreshListPresenter_MembersInjector(Provider<RefreshListServiceImpl<T,
            RefreshListContract.View<T>>> refreshListServiceProvider) {
        this.refreshListServiceProvider = refreshListServiceProvider;
    }

    /**
     * T is inferred from the argument, so one injector serves exactly one T.
     */
    public static <T> MembersInjector<RefreshListPresenter<T>> create(
            Provider<RefreshListServiceImpl<T, RefreshListContract.View<T>>> refreshListServiceProvider) {
        return new RefreshListPresenter_MembersInjector<T>(refreshListServiceProvider);
    }

    @Override
    public void injectMembers(RefreshListPresenter<T> instance) {
        injectRefreshListService(instance, refreshListServiceProvider.get());
    }

    public static <T> void injectRefreshListService(RefreshListPresenter<T> instance,
                                                    RefreshListServiceImpl<T, RefreshListContract.View<T>> refreshListService) {
        // Overwrites any service already there; the field must be visible from this package.
        instance.refreshListService = refreshListService;
    }
}
