/*
 * Wires the app's network stack and download objects. Retrofit is built from the module's
 * OkHttpClient and a base URL read from a separate BaseApiComponent, AppServerApi is built from
 * that Retrofit, and a DownloadPresenter holds a DownloadServiceImpl that holds that API. Nothing
 * here is cached, so each public method and each inject call walks the whole chain again and asks
 * the modules for fresh values. The builder must receive a BaseApiComponent before build(); the
 * BaseModule is optional.
 */
package com.lanreno.common.dagger.component;

import com.lanreno.common.api.AppServerApi;
import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.common.dagger.module.BaseModule;
import com.lanreno.common.dagger.module.BaseModule_ProvideAppServerApiFactory;
import com.lanreno.common.dagger.module.BaseModule_ProvideOkHttpClientFactory;
import com.lanreno.common.dagger.module.BaseModule_ProvideRetrofitFactory;
import com.lanreno.common.mvp.contract.DownloadContract;
import com.lanreno.common.mvp.presenter.DownloadPresenter;
import com.lanreno.common.mvp.presenter.DownloadPresenter_Factory;
import com.lanreno.common.mvp.presenter.DownloadPresenter_MembersInjector;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl_MembersInjector;
import com.lanreno.common.mvp.ui.ShowPDFActivity;
import com.lanreno.common.service.UpdateApkService;
import com.lanreno.common.service.UpdateApkService_MembersInjector;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private final BaseModule baseModule;
  private final BaseApiComponent baseApiComponent;

  private DaggerAppComponent(BaseModule baseModuleParam, BaseApiComponent baseApiComponentParam) {
    this.baseModule = baseModuleParam;
    this.baseApiComponent = baseApiComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a service and sets its AppServerApi, which itself assembles a new Retrofit during this
   * call.
   */
  private DownloadServiceImpl<DownloadContract.View> getDownloadServiceImplOfView() {
    return injectDownloadServiceImpl(DownloadServiceImpl_Factory.<DownloadContract.View>newDownloadServiceImpl());
  }

  /**
   * The presenter's download service comes from getDownloadServiceImplOfView, so each presenter
   * gets its own service and API chain.
   */
  private DownloadPresenter getDownloadPresenter() {
    return injectDownloadPresenter(DownloadPresenter_Factory.newDownloadPresenter());
  }

  @Override
  public Retrofit getRetrofit() {
    // A null base URL from the dependent component throws a NullPointerException here, before
    // Retrofit is built. The OkHttpClient is requested from the module anew rather than taken from
    // an earlier getOkHttpClient call.
    return BaseModule_ProvideRetrofitFactory.proxyProvideRetrofit(baseModule, BaseModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(baseModule), Preconditions.checkNotNull(baseApiComponent.getBaseUrl(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return BaseModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(baseModule);
  }

  @Override
  public AppServerApi getAppServerApi() {
    // Calls getRetrofit each time, so every API object is backed by a Retrofit assembled on that
    // call.
    return BaseModule_ProvideAppServerApiFactory.proxyProvideAppServerApi(baseModule, getRetrofit());
  }

  @Override
  public void inject(UpdateApkService updateApkService) {
    injectUpdateApkService(updateApkService);
  }

  @Override
  public void inject(ShowPDFActivity showPDFActivity) {
    injectShowPDFActivity(showPDFActivity);
  }

  private DownloadServiceImpl<DownloadContract.View> injectDownloadServiceImpl(DownloadServiceImpl<DownloadContract.View> instance) {
    DownloadServiceImpl_MembersInjector.injectAppServerApi(instance, getAppServerApi());
    return instance;
  }

  private DownloadPresenter injectDownloadPresenter(DownloadPresenter instance) {
    DownloadPresenter_MembersInjector.injectDownloadService(instance, getDownloadServiceImplOfView());
    return instance;
  }

  private UpdateApkService injectUpdateApkService(UpdateApkService instance) {
    // The service receives a newly built presenter; two services injected in turn do not share
    // one.
    UpdateApkService_MembersInjector.injectDownloadPresenter(instance, getDownloadPresenter());
    return instance;
  }

  private ShowPDFActivity injectShowPDFActivity(ShowPDFActivity instance) {
    // Fills the activity's presenter field through the base activity's injector, using a presenter
    // built the same way as for UpdateApkService.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getDownloadPresenter());
    return instance;
  }

  public static final class Builder {
    private BaseModule baseModule;
    private BaseApiComponent baseApiComponent;

    private Builder() {
    }

    public Builder baseModule(BaseModule baseModule) {
      // Rejecting null at set time makes a null argument fail at once instead of quietly falling
      // back to the default module in build().
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder baseApiComponent(BaseApiComponent baseApiComponent) {
      this.baseApiComponent = Preconditions.checkNotNull(baseApiComponent);
      return this;
    }

    /**
     * A missing BaseModule is replaced by a default one, but a missing BaseApiComponent makes
     * checkBuilderRequirement throw, since the base URL has no other source.
     */
    public AppComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      Preconditions.checkBuilderRequirement(baseApiComponent, BaseApiComponent.class);
      return new DaggerAppComponent(baseModule, baseApiComponent);
    }
  }
}
