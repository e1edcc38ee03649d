/*
 * Wires the four screens of the core module (splash, main, password recovery, login) to their
 * presenters and services through Dagger member injection. An activity's inject call builds a new
 * presenter, and the presenter's injector builds new service objects. Each service receives either
 * a CoreServerApi, made by CoreApiModule from the Retrofit instance of the enclosing AppComponent,
 * or the AppServerApi that AppComponent exposes directly. Nothing is cached here, so every
 * injection builds its graph from scratch. The only shared state is the module and AppComponent
 * fixed by the Builder, which must be given an AppComponent before build.
 */
package com.lanreno.core.dagger.component;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.common.dagger.component.AppComponent;
import com.lanreno.common.dagger.module.BaseApiModule_ProvideBaseUrlFactory;
import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl;
import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl_MembersInjector;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl_MembersInjector;
import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl;
import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl_MembersInjector;
import com.lanreno.core.api.CoreServerApi;
import com.lanreno.core.dagger.module.CoreApiModule;
import com.lanreno.core.dagger.module.CoreApiModule_ProvideCoreServerApiFactory;
import com.lanreno.core.mvp.contract.ForgetPasswordContract;
import com.lanreno.core.mvp.contract.LoginContract;
import com.lanreno.core.mvp.contract.MainContract;
import com.lanreno.core.mvp.contract.SplashContract;
import com.lanreno.core.mvp.presenter.ForgetPasswordPresenter;
import com.lanreno.core.mvp.presenter.ForgetPasswordPresenter_Factory;
import com.lanreno.core.mvp.presenter.ForgetPasswordPresenter_MembersInjector;
import com.lanreno.core.mvp.presenter.LoginPresenter;
import com.lanreno.core.mvp.presenter.LoginPresenter_Factory;
import com.lanreno.core.mvp.presenter.LoginPresenter_MembersInjector;
import com.lanreno.core.mvp.presenter.MainPresenter;
import com.lanreno.core.mvp.presenter.MainPresenter_Factory;
import com.lanreno.core.mvp.presenter.MainPresenter_MembersInjector;
import com.lanreno.core.mvp.presenter.SplashPresenter;
import com.lanreno.core.mvp.presenter.SplashPresenter_Factory;
import com.lanreno.core.mvp.presenter.SplashPresenter_MembersInjector;
import com.lanreno.core.mvp.service.impl.BindTelServiceImpl;
import com.lanreno.core.mvp.service.impl.BindTelServiceImpl_Factory;
import com.lanreno.core.mvp.service.impl.BindTelServiceImpl_MembersInjector;
import com.lanreno.core.mvp.service.impl.ForgetPasswordServiceImpl;
import com.lanreno.core.mvp.service.impl.ForgetPasswordServiceImpl_Factory;
import com.lanreno.core.mvp.service.impl.ForgetPasswordServiceImpl_MembersInjector;
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl;
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl_Factory;
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl_MembersInjector;
import com.lanreno.core.mvp.service.impl.LoginServiceImpl;
import com.lanreno.core.mvp.service.impl.LoginServiceImpl_Factory;
import com.lanreno.core.mvp.service.impl.LoginServiceImpl_MembersInjector;
import com.lanreno.core.mvp.ui.ForgetPasswordActivity;
import com.lanreno.core.mvp.ui.LoginActivity;
import com.lanreno.core.mvp.ui.MainActivity;
import com.lanreno.core.mvp.ui.SplashActivity;

import dagger.internal.Preconditions;

/**
 * Implementation of CoreComponent; create it through builder(), as the constructor is private.
 */
public final class DaggerCoreComponent implements CoreComponent {
  /**
   * Module whose provider methods make the base URL and the CoreServerApi; it is read on every
   * call that needs one and never replaced after construction.
   */
  private final CoreApiModule coreApiModule;

  /**
   * Parent component supplying Retrofit and AppServerApi; this component asks it for them on each
   * use rather than holding its own copies.
   */
  private final AppComponent appComponent;

  /**
   * Only Builder.build calls this, after it has ensured neither argument is null.
   */
  private DaggerCoreComponent(CoreApiModule coreApiModuleParam, AppComponent appComponentParam) {
    this.coreApiModule = coreApiModuleParam;
    this.appComponent = appComponentParam;

  }

  /**
   * Each call returns a fresh, empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new config service for the splash screen; the type argument differs from
   * getLanrenoConfigServiceImplOfView2 only at compile time, as generics are erased, so both
   * produce the same runtime class.
   */
  private LanrenoConfigServiceImpl<SplashContract.View> getLanrenoConfigServiceImplOfView() {
    return injectLanrenoConfigServiceImpl(LanrenoConfigServiceImpl_Factory.newLanrenoConfigServiceImpl());
  }

  /**
   * Constructs the presenter through its factory, then fills its fields, so callers get a fully
   * injected presenter.
   */
  private SplashPresenter getSplashPresenter() {
    return injectSplashPresenter(SplashPresenter_Factory.newSplashPresenter());
  }

  /**
   * Same construction as getLanrenoConfigServiceImplOfView, typed for the main screen's view.
   */
  private LanrenoConfigServiceImpl<MainContract.View> getLanrenoConfigServiceImplOfView2() {
    return injectLanrenoConfigServiceImpl2(LanrenoConfigServiceImpl_Factory.newLanrenoConfigServiceImpl());
  }

  private CheckUpdateApkServiceImpl<MainContract.View> getCheckUpdateApkServiceImplOfView() {
    return injectCheckUpdateApkServiceImpl(CheckUpdateApkServiceImpl_Factory.newCheckUpdateApkServiceImpl());
  }

  private DownloadServiceImpl<MainContract.View> getDownloadServiceImplOfView() {
    return injectDownloadServiceImpl(DownloadServiceImpl_Factory.newDownloadServiceImpl());
  }

  /**
   * Main presenter with three services, each built new for this presenter alone.
   */
  private MainPresenter getMainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newMainPresenter());
  }

  /**
   * Password-recovery variant of the SMS service; getSendSmsServiceImplOfView2 makes the login
   * variant the same way.
   */
  private SendSmsServiceImpl<ForgetPasswordContract.View> getSendSmsServiceImplOfView() {
    return injectSendSmsServiceImpl(SendSmsServiceImpl_Factory.newSendSmsServiceImpl());
  }

  private ForgetPasswordServiceImpl<ForgetPasswordContract.View> getForgetPasswordServiceImplOfView() {
    return injectForgetPasswordServiceImpl(ForgetPasswordServiceImpl_Factory.newForgetPasswordServiceImpl());
  }

  private BindTelServiceImpl<ForgetPasswordContract.View> getBindTelServiceImplOfView() {
    return injectBindTelServiceImpl(BindTelServiceImpl_Factory.newBindTelServiceImpl());
  }

  /**
   * Presenter for password recovery; its three services are built in the order SMS, reset, bind
   * phone.
   */
  private ForgetPasswordPresenter getForgetPasswordPresenter() {
    return injectForgetPasswordPresenter(ForgetPasswordPresenter_Factory.newForgetPasswordPresenter());
  }

  private SendSmsServiceImpl<LoginContract.View> getSendSmsServiceImplOfView2() {
    return injectSendSmsServiceImpl2(SendSmsServiceImpl_Factory.newSendSmsServiceImpl());
  }

  private LoginServiceImpl<LoginContract.View> getLoginServiceImplOfView() {
    return injectLoginServiceImpl(LoginServiceImpl_Factory.newLoginServiceImpl());
  }

  private CheckUpdateApkServiceImpl<LoginContract.View> getCheckUpdateApkServiceImplOfView2() {
    return injectCheckUpdateApkServiceImpl2(CheckUpdateApkServiceImpl_Factory.newCheckUpdateApkServiceImpl());
  }

  private DownloadServiceImpl<LoginContract.View> getDownloadServiceImplOfView2() {
    return injectDownloadServiceImpl2(DownloadServiceImpl_Factory.newDownloadServiceImpl());
  }

  /**
   * The login presenter needs four services; its update-check and download services are separate
   * instances from those given to MainPresenter.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newLoginPresenter());
  }

  @Override
  public String getBaseUrl() {
    // The base URL comes from the base-module provider applied to coreApiModule, so a custom
    // module passed to the Builder changes it.
    return BaseApiModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(coreApiModule);
  }

  @Override
  public CoreServerApi getCoreServerApi() {
    // Asks AppComponent for Retrofit on every call and hands it to the module provider; a null
    // Retrofit makes checkNotNull throw NullPointerException with the message shown instead of
    // passing null on. Each service needing the API calls this separately, so a login or splash
    // injection invokes the provider once and a password-recovery injection twice (reset and bind
    // phone).
    return CoreApiModule_ProvideCoreServerApiFactory.proxyProvideCoreServerApi(coreApiModule, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Delegates to the private injector, which sets the activity's presenter field.
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    injectForgetPasswordActivity(forgetPasswordActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  /**
   * The API is set only after the instance exists, so it cannot be used during construction.
   */
  private LanrenoConfigServiceImpl<SplashContract.View> injectLanrenoConfigServiceImpl(
      LanrenoConfigServiceImpl<SplashContract.View> instance) {
    LanrenoConfigServiceImpl_MembersInjector.injectCoreServerApi(instance, getCoreServerApi());
    return instance;
  }

  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    // The service is built and injected before being handed over, so the presenter never receives
    // a service without its API.
    SplashPresenter_MembersInjector.injectLanrenoConfigService(instance, getLanrenoConfigServiceImplOfView());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // Sets mPresenter through the shared base-activity injector, which all four activities use.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    return instance;
  }

  private LanrenoConfigServiceImpl<MainContract.View> injectLanrenoConfigServiceImpl2(
      LanrenoConfigServiceImpl<MainContract.View> instance) {
    LanrenoConfigServiceImpl_MembersInjector.injectCoreServerApi(instance, getCoreServerApi());
    return instance;
  }

  private CheckUpdateApkServiceImpl<MainContract.View> injectCheckUpdateApkServiceImpl(
      CheckUpdateApkServiceImpl<MainContract.View> instance) {
    // AppServerApi comes straight from AppComponent rather than from this component's module; a
    // null return throws NullPointerException here. The same check guards every AppServerApi
    // injection below.
    CheckUpdateApkServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DownloadServiceImpl<MainContract.View> injectDownloadServiceImpl(
      DownloadServiceImpl<MainContract.View> instance) {
    DownloadServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectLanrenoConfigService(instance, getLanrenoConfigServiceImplOfView2());
    MainPresenter_MembersInjector.injectCheckUpdateApkService(instance, getCheckUpdateApkServiceImplOfView());
    MainPresenter_MembersInjector.injectDownloadService(instance, getDownloadServiceImplOfView());
    return instance;
  }

  /**
   * Called from inject(MainActivity); calling inject again on the same activity builds a whole new
   * presenter and service graph.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  /**
   * Sends SMS through AppServerApi, not CoreServerApi, unlike the other two password-recovery
   * services.
   */
  private SendSmsServiceImpl<ForgetPasswordContract.View> injectSendSmsServiceImpl(
      SendSmsServiceImpl<ForgetPasswordContract.View> instance) {
    SendSmsServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ForgetPasswordServiceImpl<ForgetPasswordContract.View> injectForgetPasswordServiceImpl(
      ForgetPasswordServiceImpl<ForgetPasswordContract.View> instance) {
    ForgetPasswordServiceImpl_MembersInjector.injectCoreServerApi(instance, getCoreServerApi());
    return instance;
  }

  private BindTelServiceImpl<ForgetPasswordContract.View> injectBindTelServiceImpl(
      BindTelServiceImpl<ForgetPasswordContract.View> instance) {
    BindTelServiceImpl_MembersInjector.injectCoreServerApi(instance, getCoreServerApi());
    return instance;
  }

  /**
   * All three services are bound to ForgetPasswordContract.View; none is shared with
   * LoginPresenter, even though SendSmsServiceImpl appears in both.
   */
  private ForgetPasswordPresenter injectForgetPasswordPresenter(ForgetPasswordPresenter instance) {
    ForgetPasswordPresenter_MembersInjector.injectSendSmsService(instance, getSendSmsServiceImplOfView());
    ForgetPasswordPresenter_MembersInjector.injectForgetPasswordService(instance, getForgetPasswordServiceImplOfView());
    ForgetPasswordPresenter_MembersInjector.injectBindTelService(instance, getBindTelServiceImplOfView());
    return instance;
  }

  /**
   * Builds the password-recovery graph: one presenter, three services, two CoreServerApi provider
   * calls.
   */
  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getForgetPasswordPresenter());
    return instance;
  }

  private SendSmsServiceImpl<LoginContract.View> injectSendSmsServiceImpl2(
      SendSmsServiceImpl<LoginContract.View> instance) {
    SendSmsServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LoginServiceImpl<LoginContract.View> injectLoginServiceImpl(
      LoginServiceImpl<LoginContract.View> instance) {
    LoginServiceImpl_MembersInjector.injectCoreServerApi(instance, getCoreServerApi());
    return instance;
  }

  private CheckUpdateApkServiceImpl<LoginContract.View> injectCheckUpdateApkServiceImpl2(
      CheckUpdateApkServiceImpl<LoginContract.View> instance) {
    CheckUpdateApkServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DownloadServiceImpl<LoginContract.View> injectDownloadServiceImpl2(
      DownloadServiceImpl<LoginContract.View> instance) {
    DownloadServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Four setters make this the largest graph here, with three AppServerApi lookups and one
   * CoreServerApi provider call.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectSendSmsService(instance, getSendSmsServiceImplOfView2());
    LoginPresenter_MembersInjector.injectLoginService(instance, getLoginServiceImplOfView());
    LoginPresenter_MembersInjector.injectCheckUpdateApkService(instance, getCheckUpdateApkServiceImplOfView2());
    LoginPresenter_MembersInjector.injectDownloadService(instance, getDownloadServiceImplOfView2());
    return instance;
  }

  /**
   * Last injector; the login activity ends up with a presenter whose four services are all set.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * Collects the module and parent component; setters may be called in any order and repeated,
   * with the last value winning.
   */
  public static final class Builder {
    private CoreApiModule coreApiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Optional; passing null throws NullPointerException at once rather than at build time.
     */
    public Builder coreApiModule(CoreApiModule coreApiModule) {
      this.coreApiModule = Preconditions.checkNotNull(coreApiModule);
      return this;
    }

    /**
     * Required; null is rejected immediately, and skipping this call makes build fail.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CoreComponent build() {
      // A missing module is replaced by a default one, so a Builder given only an AppComponent
      // still works.
      if (coreApiModule == null) {
        this.coreApiModule = new CoreApiModule();
      }
      // Throws IllegalStateException when appComponent was never set, since there is no default
      // for it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build returns a separate component, but the Builder keeps its values, so calling
      // build twice yields two components sharing the same module and AppComponent.
      return new DaggerCoreComponent(coreApiModule, appComponent);
    }
  }
}
