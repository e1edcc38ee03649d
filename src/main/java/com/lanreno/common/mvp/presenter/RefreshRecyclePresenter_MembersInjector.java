/*
 * Sets the refreshRecycleService field on a RefreshRecyclePresenter<T> that already exists.
 * injectMembers fetches a service from the stored provider each time it runs and delegates to the
 * static injectRefreshRecycleService. That static method is the one place the field is written,
 * and RefreshRecyclePresenter_Factory uses it too.
 */
package com.lanreno.common.mvp.presenter;

import com.lanreno.common.mvp.contract.RefreshRecycleContract;
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshRecyclePresenter_MembersInjector<T>
        implements MembersInjector<RefreshRecyclePresenter<T>> {
    /**
     * Typed over the same T as the presenter, so a mismatched service cannot be injected without
     * an unchecked cast.
     */
    private final Provider<RefreshRecycleServiceImpl<T, RefreshRecycleContract.View<T>>>
            refreshRecycleServiceProvider;

    public RefreshRecyclePresenter_MembersInjector(Provider<RefreshRecycleServiceImpl<T,
            RefreshRecycleContract.View<T>>> refreshRecycleServiceProvider) {
        this.refreshRecycleServiceProvider = refreshRecycleServiceProvider;
    }

    public static <T> MembersInjector<RefreshRecyclePresenter<T>> create(
            Provider<RefreshRecycleServiceImpl<T, RefreshRecycleContract.View<T>>> refreshRecycleServiceProvider) {
        return new RefreshRecyclePresenter_MembersInjector<T>(refreshRecycleServiceProvider);
    }

    @Override
    public void injectMembers(RefreshRecyclePresenter<T> instance) {
        injectRefreshRecycleService(instance, refreshRecycleServiceProvider.get());
    }

    public static <T> void injectRefreshRecycleService(RefreshRecyclePresenter<T> instance,
                                                       RefreshRecycleServiceImpl<T, RefreshRecycleContract.View<T>> refreshRecycleService) {
        // A plain assignment with no null check; the field needs package or wider access.
        instance.refreshRecycleService = refreshRecycleService;
    }
}
