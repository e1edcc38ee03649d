/*
 * Wires the service screens together from two inputs, an app-wide component and a
 * ServiceApiModule, which Builder collects before building. ServiceFragment gets a
 * ServicePresenter whose notices service calls ServiceServerApi, which the module builds from the
 * app component's Retrofit. DeviceManageFragment and MyWorkOrderFragment each get a String list
 * presenter whose service uses the app component's AppServerApi. Nothing is stored but the two
 * inputs, so every inject or getter call re-runs the factories and member injectors from the
 * bottom up.
 */
package com.lanreno.photoelectric.service.dagger.component;

import com.lanreno.common.base.BaseMvpFragment_MembersInjector;
import com.lanreno.common.dagger.component.AppComponent;
import com.lanreno.common.dagger.module.BaseApiModule_ProvideBaseUrlFactory;
import com.lanreno.common.mvp.contract.RefreshRecycleContract;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter_Factory;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter_MembersInjector;
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl;
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl_MembersInjector;
import com.lanreno.photoelectric.service.api.ServiceServerApi;
import com.lanreno.photoelectric.service.dagger.module.ServiceApiModule;
import com.lanreno.photoelectric.service.dagger.module.ServiceApiModule_ProvideServiceServerApiFactory;
import com.lanreno.photoelectric.service.mvp.contract.ServiceContract;
import com.lanreno.photoelectric.service.mvp.presenter.ServicePresenter;
import com.lanreno.photoelectric.service.mvp.presenter.ServicePresenter_Factory;
import com.lanreno.photoelectric.service.mvp.presenter.ServicePresenter_MembersInjector;
import com.lanreno.photoelectric.service.mvp.service.impl.NoticesServiceImpl;
import com.lanreno.photoelectric.service.mvp.service.impl.NoticesServiceImpl_Factory;
import com.lanreno.photoelectric.service.mvp.service.impl.NoticesServiceImpl_MembersInjector;
import com.lanreno.photoelectric.service.mvp.ui.DeviceManageActivity;
import com.lanreno.photoelectric.service.mvp.ui.MyWorkOrderActivity;
import com.lanreno.photoelectric.service.mvp.ui.fragment.DeviceManageFragment;
import com.lanreno.photoelectric.service.mvp.ui.fragment.MyWorkOrderFragment;
import com.lanreno.photoelectric.service.mvp.ui.fragment.ServiceFragment;

import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Set once by the constructor and only read afterwards; Builder ensures neither is null.
   */
  private ServiceApiModule serviceApiModule;

  private AppComponent appComponent;

  private DaggerServiceComponent(ServiceApiModule serviceApiModuleParam,
      AppComponent appComponentParam) {
    this.serviceApiModule = serviceApiModuleParam;
    this.appComponent = appComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factory returns a raw type, so the unchecked cast gives it the String type before its
   * AppServerApi is set.
   */
  @SuppressWarnings("unchecked")
  private RefreshRecycleServiceImpl<String, RefreshRecycleContract.View<String>> getRefreshRecycleServiceImplOfStringAndViewOfString() {
    return injectRefreshRecycleServiceImpl((RefreshRecycleServiceImpl)RefreshRecycleServiceImpl_Factory.newRefreshRecycleServiceImpl());
  }

  @SuppressWarnings("unchecked")
  private RefreshRecyclePresenter<String> getRefreshRecyclePresenterOfString() {
    // Each call runs the presenter factory and then injectRefreshRecyclePresenter, which builds a
    // list service for this presenter.
    return injectRefreshRecyclePresenter((RefreshRecyclePresenter)RefreshRecyclePresenter_Factory.newRefreshRecyclePresenter());
  }

  @SuppressWarnings("unchecked")
  private NoticesServiceImpl<ServiceContract.View> getNoticesServiceImplOfView() {
    return injectNoticesServiceImpl((NoticesServiceImpl)NoticesServiceImpl_Factory.newNoticesServiceImpl());
  }

  private ServicePresenter getServicePresenter() {
    // newServicePresenter calls the no-argument constructor, so each call yields a new presenter
    // with a notices service built for it.
    return injectServicePresenter(ServicePresenter_Factory.newServicePresenter());
  }

  @Override
  public String getBaseUrl() {
    // The base URL comes from serviceApiModule through the base API module's provider method, not
    // from the app component.
    return BaseApiModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(serviceApiModule);
  }

  @Override
  public ServiceServerApi getServiceServerApi() {
    // Retrofit is fetched from the app component on every call. A null Retrofit throws
    // NullPointerException with this message before the module runs, and the proxy separately
    // checks the module's result for null.
    return ServiceApiModule_ProvideServiceServerApiFactory.proxyProvideServiceServerApi(serviceApiModule, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(DeviceManageActivity activity) {
  }

  @Override
  public void inject(MyWorkOrderActivity activity) {
  }

  @Override
  public void inject(DeviceManageFragment fragment) {
    // Delegates to the private injector and discards its return value; the fragment is changed in
    // place.
    injectDeviceManageFragment(fragment);
  }

  @Override
  public void inject(MyWorkOrderFragment fragment) {
    injectMyWorkOrderFragment(fragment);
  }

  @Override
  public void inject(ServiceFragment fragment) {
    injectServiceFragment(fragment);
  }

  private RefreshRecycleServiceImpl<String, RefreshRecycleContract.View<String>> injectRefreshRecycleServiceImpl(RefreshRecycleServiceImpl<String, RefreshRecycleContract.View<String>> instance) {
    RefreshRecycleServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RefreshRecyclePresenter<String> injectRefreshRecyclePresenter(RefreshRecyclePresenter<String> instance) {
    RefreshRecyclePresenter_MembersInjector.injectRefreshRecycleService(instance, getRefreshRecycleServiceImplOfStringAndViewOfString());
    return instance;
  }

  private DeviceManageFragment injectDeviceManageFragment(DeviceManageFragment instance) {
    // The presenter chain is built on each call here rather than taken from a stored field.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getRefreshRecyclePresenterOfString());
    return instance;
  }

  private MyWorkOrderFragment injectMyWorkOrderFragment(MyWorkOrderFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getRefreshRecyclePresenterOfString());
    return instance;
  }

  private NoticesServiceImpl<ServiceContract.View> injectNoticesServiceImpl(NoticesServiceImpl<ServiceContract.View> instance) {
    // getServiceServerApi is called here, so the app component's Retrofit must be non-null
    // whenever a ServiceFragment is injected.
    NoticesServiceImpl_MembersInjector.injectServiceServerApi(instance, getServiceServerApi());
    return instance;
  }

  private ServicePresenter injectServicePresenter(ServicePresenter instance) {
    // The notices service gets its API before it is set on the presenter, so the presenter
    // receives a service that is already wired.
    ServicePresenter_MembersInjector.injectNoticesService(instance, getNoticesServiceImplOfView());
    return instance;
  }

  private ServiceFragment injectServiceFragment(ServiceFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getServicePresenter());
    return instance;
  }

  /**
   * Collects the component's two inputs. Each setter rejects null at once, and calling a setter
   * twice keeps the last value.
   */
  public static final class Builder {
    private ServiceApiModule serviceApiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder serviceApiModule(ServiceApiModule serviceApiModuleParam) {
      this.serviceApiModule = Preconditions.checkNotNull(serviceApiModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public ServiceComponent build() {
      // ServiceApiModule is optional: if it is never set, a default instance from its no-argument
      // constructor is used.
      if (serviceApiModule == null) {
        this.serviceApiModule = new ServiceApiModule();
      }
      // AppComponent has no default, so building without it throws IllegalStateException naming
      // the AppComponent class.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerServiceComponent(serviceApiModule, appComponent);
    }
  }
}
