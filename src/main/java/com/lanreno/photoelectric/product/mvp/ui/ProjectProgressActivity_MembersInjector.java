/*
 * Supplies a ProjectProgressActivity with a ProjectDetailsPresenter: injectMembers fetches one
 * from the stored provider and passes it to the base MVP activity injector, which performs the
 * field write.
 */
package com.lanreno.photoelectric.product.mvp.ui;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.ProjectDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectProgressActivity_MembersInjector implements MembersInjector<ProjectProgressActivity> {
  // Each injectMembers call asks this provider again, so a presenter is only shared across
  // injections if its binding is scoped.
  private final Provider<ProjectDetailsPresenter> mPresenterProvider;

  public ProjectProgressActivity_MembersInjector(
      Provider<ProjectDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectProgressActivity> create(
      Provider<ProjectDetailsPresenter> mPresenterProvider) {
    return new ProjectProgressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectProgressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
