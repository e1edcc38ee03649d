/*
 * Implements MeComponent by giving the personal-area screens their presenters. Control runs
 * inject(screen) to injectScreen, then getPresenter, which makes the presenter and fills its
 * service fields. Each service is made and then handed one server API: CoreServerApi or
 * MeServerApi, built through the MeApiModule from the AppComponent's Retrofit, or AppServerApi,
 * taken straight from the AppComponent. This class caches nothing, so each injection yields a new
 * presenter and new services, and each API getter calls its provider again. An instance is only
 * made through Builder, which needs an AppComponent and creates a MeApiModule when none is given.
 */
package com.lanreno.photoelectric.me.dagger.component;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.common.base.BaseMvpFragment_MembersInjector;
import com.lanreno.common.dagger.component.AppComponent;
import com.lanreno.common.dagger.module.BaseApiModule_ProvideBaseUrlFactory;
import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl;
import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.CheckUpdateApkServiceImpl_MembersInjector;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl_MembersInjector;
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl;
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl_MembersInjector;
import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl;
import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.SendSmsServiceImpl_MembersInjector;
import com.lanreno.core.api.CoreServerApi;
import com.lanreno.core.dagger.module.CoreApiModule_ProvideCoreServerApiFactory;
import com.lanreno.core.mvp.contract.ForgetPasswordContract;
import com.lanreno.core.mvp.presenter.ForgetPasswordPresenter;
import com.lanreno.core.mvp.presenter.ForgetPasswordPresenter_Factory;
import com.lanreno.core.mvp.presenter.ForgetPasswordPresenter_MembersInjector;
import com.lanreno.core.mvp.service.impl.BindTelServiceImpl;
import com.lanreno.core.mvp.service.impl.BindTelServiceImpl_Factory;
import com.lanreno.core.mvp.service.impl.BindTelServiceImpl_MembersInjector;
import com.lanreno.core.mvp.service.impl.ForgetPasswordServiceImpl;
import com.lanreno.core.mvp.service.impl.ForgetPasswordServiceImpl_Factory;
import com.lanreno.core.mvp.service.impl.ForgetPasswordServiceImpl_MembersInjector;
import com.lanreno.core.mvp.service.impl.InfoServiceImpl;
import com.lanreno.core.mvp.service.impl.InfoServiceImpl_Factory;
import com.lanreno.core.mvp.service.impl.InfoServiceImpl_MembersInjector;
import com.lanreno.core.mvp.service.impl.LogoutServiceImpl;
import com.lanreno.core.mvp.service.impl.LogoutServiceImpl_Factory;
import com.lanreno.core.mvp.service.impl.LogoutServiceImpl_MembersInjector;
import com.lanreno.photoelectric.me.api.MeServerApi;
import com.lanreno.photoelectric.me.dagger.module.MeApiModule;
import com.lanreno.photoelectric.me.dagger.module.MeApiModule_ProvideMeServerApiFactory;
import com.lanreno.photoelectric.me.mvp.contract.AboutUsContract;
import com.lanreno.photoelectric.me.mvp.contract.PersonContract;
import com.lanreno.photoelectric.me.mvp.contract.SettingContract;
import com.lanreno.photoelectric.me.mvp.contract.SuggestionContract;
import com.lanreno.photoelectric.me.mvp.presenter.AboutUsPresenter;
import com.lanreno.photoelectric.me.mvp.presenter.AboutUsPresenter_Factory;
import com.lanreno.photoelectric.me.mvp.presenter.AboutUsPresenter_MembersInjector;
import com.lanreno.photoelectric.me.mvp.presenter.PersonPresenter;
import com.lanreno.photoelectric.me.mvp.presenter.PersonPresenter_Factory;
import com.lanreno.photoelectric.me.mvp.presenter.PersonPresenter_MembersInjector;
import com.lanreno.photoelectric.me.mvp.presenter.SettingPresenter;
import com.lanreno.photoelectric.me.mvp.presenter.SettingPresenter_Factory;
import com.lanreno.photoelectric.me.mvp.presenter.SettingPresenter_MembersInjector;
import com.lanreno.photoelectric.me.mvp.presenter.SuggestionPresenter;
import com.lanreno.photoelectric.me.mvp.presenter.SuggestionPresenter_Factory;
import com.lanreno.photoelectric.me.mvp.presenter.SuggestionPresenter_MembersInjector;
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionServiceImpl;
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionServiceImpl_Factory;
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionServiceImpl_MembersInjector;
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionTypeServiceImpl;
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionTypeServiceImpl_Factory;
import com.lanreno.photoelectric.me.mvp.service.impl.SuggestionTypeServiceImpl_MembersInjector;
import com.lanreno.photoelectric.me.mvp.ui.AboutUsActivity;
import com.lanreno.photoelectric.me.mvp.ui.SettingActivity;
import com.lanreno.photoelectric.me.mvp.ui.SuggestionActivity;
import com.lanreno.photoelectric.me.mvp.ui.UpdateTelActivity;
import com.lanreno.photoelectric.me.mvp.ui.fragment.PersonFragment;

import dagger.internal.Preconditions;

public final class DaggerMeComponent implements MeComponent {
  /**
   * The one module instance passed to the base-URL, core-API and me-API provider calls for this
   * component's lifetime.
   */
  private final MeApiModule meApiModule;

  /**
   * Supplies the Retrofit and the AppServerApi; it is asked again on every request, not once at
   * build time.
   */
  private final AppComponent appComponent;

  /**
   * Private, so Builder.build is the only way in and its appComponent check always runs first.
   */
  private DaggerMeComponent(MeApiModule meApiModuleParam, AppComponent appComponentParam) {
    this.meApiModule = meApiModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getBaseUrl() {
    // Each call goes to the module's provider again; the URL is not kept here.
    return BaseApiModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(meApiModule);
  }

  @Override
  public CoreServerApi getCoreServerApi() {
    // checkNotNull turns a null Retrofit from AppComponent into a NullPointerException with this
    // message, before the provider ever sees it. Injecting UpdateTelActivity calls this twice,
    // once for the forgot-password service and once for the bind-tel service.
    return CoreApiModule_ProvideCoreServerApiFactory.proxyProvideCoreServerApi(meApiModule, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public MeServerApi getMeServerApi() {
    // Same null check as getCoreServerApi; injecting SuggestionActivity calls it twice, once for
    // the suggestion-type service and once for the suggestion service.
    return MeApiModule_ProvideMeServerApiFactory.proxyProvideMeServerApi(meApiModule, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(PersonFragment fragment) {
    // Each inject builds a fresh presenter tree, so two screens injected one after the other never
    // share a presenter or service.
    injectPersonFragment(fragment);
  }

  @Override
  public void inject(SuggestionActivity activity) {
    injectSuggestionActivity(activity);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    injectAboutUsActivity(activity);
  }

  @Override
  public void inject(UpdateTelActivity activity) {
    // This screen receives a ForgetPasswordPresenter, which has SMS, forgot-password and bind-tel
    // services.
    injectUpdateTelActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  /**
   * Each service is made by its factory's no-argument creator and then field-injected; the type
   * argument here fixes which view contract that service is bound to.
   */
  private InfoServiceImpl<PersonContract.View> getInfoServiceImplOfView() {
    return injectInfoServiceImpl(InfoServiceImpl_Factory.newInfoServiceImpl());
  }

  private SuggestionTypeServiceImpl<SuggestionContract.View> getSuggestionTypeServiceImplOfView() {
    return injectSuggestionTypeServiceImpl(SuggestionTypeServiceImpl_Factory.newSuggestionTypeServiceImpl());
  }

  private SuggestionServiceImpl<SuggestionContract.View> getSuggestionServiceImplOfView() {
    return injectSuggestionServiceImpl(SuggestionServiceImpl_Factory.newSuggestionServiceImpl());
  }

  /**
   * Unlike the services that go through the module, this one gets its API directly from
   * AppComponent.
   */
  private QiniuUploadServiceImpl<SuggestionContract.View> getQiniuUploadServiceImplOfView() {
    return injectQiniuUploadServiceImpl(QiniuUploadServiceImpl_Factory.newQiniuUploadServiceImpl());
  }

  private CheckUpdateApkServiceImpl<AboutUsContract.View> getCheckUpdateApkServiceImplOfView() {
    return injectCheckUpdateApkServiceImpl(CheckUpdateApkServiceImpl_Factory.newCheckUpdateApkServiceImpl());
  }

  private DownloadServiceImpl<AboutUsContract.View> getDownloadServiceImplOfView() {
    return injectDownloadServiceImpl(DownloadServiceImpl_Factory.newDownloadServiceImpl());
  }

  private SendSmsServiceImpl<ForgetPasswordContract.View> getSendSmsServiceImplOfView() {
    return injectSendSmsServiceImpl(SendSmsServiceImpl_Factory.newSendSmsServiceImpl());
  }

  private ForgetPasswordServiceImpl<ForgetPasswordContract.View> getForgetPasswordServiceImplOfView(
      ) {
    return injectForgetPasswordServiceImpl(ForgetPasswordServiceImpl_Factory.newForgetPasswordServiceImpl());
  }

  private BindTelServiceImpl<ForgetPasswordContract.View> getBindTelServiceImplOfView() {
    return injectBindTelServiceImpl(BindTelServiceImpl_Factory.newBindTelServiceImpl());
  }

  private LogoutServiceImpl<SettingContract.View> getLogoutServiceImplOfView() {
    return injectLogoutServiceImpl(LogoutServiceImpl_Factory.newLogoutServiceImpl());
  }

  /**
   * Presenters are made with no constructor arguments, so every dependency arrives as a field
   * afterwards and is unset until the matching inject method returns.
   */
  private PersonPresenter getPersonPresenter() {
    return injectPersonPresenter(PersonPresenter_Factory.newPersonPresenter());
  }

  private SuggestionPresenter getSuggestionPresenter() {
    return injectSuggestionPresenter(SuggestionPresenter_Factory.newSuggestionPresenter());
  }

  private AboutUsPresenter getAboutUsPresenter() {
    return injectAboutUsPresenter(AboutUsPresenter_Factory.newAboutUsPresenter());
  }

  private ForgetPasswordPresenter getForgetPasswordPresenter() {
    return injectForgetPasswordPresenter(ForgetPasswordPresenter_Factory.newForgetPasswordPresenter());
  }

  private SettingPresenter getSettingPresenter() {
    return injectSettingPresenter(SettingPresenter_Factory.newSettingPresenter());
  }

  private PersonFragment injectPersonFragment(PersonFragment instance) {
    // Only the presenter field in the base fragment class is set here; the fragment's other
    // members are left as they are.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getPersonPresenter());
    return instance;
  }

  private SuggestionActivity injectSuggestionActivity(SuggestionActivity instance) {
    // Sets the presenter field in the base activity class; the same pattern serves all four
    // activities.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSuggestionPresenter());
    return instance;
  }

  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAboutUsPresenter());
    return instance;
  }

  private UpdateTelActivity injectUpdateTelActivity(UpdateTelActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getForgetPasswordPresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  private InfoServiceImpl<PersonContract.View> injectInfoServiceImpl(
      InfoServiceImpl<PersonContract.View> instance) {
    // Gets its own CoreServerApi instance from a fresh provider call.
    InfoServiceImpl_MembersInjector.injectCoreServerApi(instance, getCoreServerApi());
    return instance;
  }

  private PersonPresenter injectPersonPresenter(PersonPresenter instance) {
    // The PersonPresenter holds just one service, the info service.
    PersonPresenter_MembersInjector.injectInfoService(instance, getInfoServiceImplOfView());
    return instance;
  }

  private SuggestionTypeServiceImpl<SuggestionContract.View> injectSuggestionTypeServiceImpl(
      SuggestionTypeServiceImpl<SuggestionContract.View> instance) {
    SuggestionTypeServiceImpl_MembersInjector.injectMeServerApi(instance, getMeServerApi());
    return instance;
  }

  private SuggestionServiceImpl<SuggestionContract.View> injectSuggestionServiceImpl(
      SuggestionServiceImpl<SuggestionContract.View> instance) {
    SuggestionServiceImpl_MembersInjector.injectMeServerApi(instance, getMeServerApi());
    return instance;
  }

  private QiniuUploadServiceImpl<SuggestionContract.View> injectQiniuUploadServiceImpl(
      QiniuUploadServiceImpl<SuggestionContract.View> instance) {
    // A null AppServerApi fails here with NullPointerException rather than later inside the
    // service.
    QiniuUploadServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SuggestionPresenter injectSuggestionPresenter(SuggestionPresenter instance) {
    // Three separate service objects are made, one per field: two backed by MeServerApi and one by
    // AppServerApi.
    SuggestionPresenter_MembersInjector.injectSuggestionTypeService(instance, getSuggestionTypeServiceImplOfView());
    SuggestionPresenter_MembersInjector.injectQiniuUploadService(instance, getQiniuUploadServiceImplOfView());
    SuggestionPresenter_MembersInjector.injectSuggestionService(instance, getSuggestionServiceImplOfView());
    return instance;
  }

  private CheckUpdateApkServiceImpl<AboutUsContract.View> injectCheckUpdateApkServiceImpl(
      CheckUpdateApkServiceImpl<AboutUsContract.View> instance) {
    // Same AppServerApi null check as the upload service.
    CheckUpdateApkServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DownloadServiceImpl<AboutUsContract.View> injectDownloadServiceImpl(
      DownloadServiceImpl<AboutUsContract.View> instance) {
    DownloadServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AboutUsPresenter injectAboutUsPresenter(AboutUsPresenter instance) {
    // Both services behind the about screen run on AppServerApi, each with its own fresh service
    // object.
    AboutUsPresenter_MembersInjector.injectCheckUpdateApkService(instance, getCheckUpdateApkServiceImplOfView());
    AboutUsPresenter_MembersInjector.injectDownloadService(instance, getDownloadServiceImplOfView());
    return instance;
  }

  private SendSmsServiceImpl<ForgetPasswordContract.View> injectSendSmsServiceImpl(
      SendSmsServiceImpl<ForgetPasswordContract.View> instance) {
    // The SMS service is the only one of the three ForgetPasswordPresenter services that uses
    // AppServerApi.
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

  private ForgetPasswordPresenter injectForgetPasswordPresenter(ForgetPasswordPresenter instance) {
    // Fills three fields: the SMS service (AppServerApi) and the forgot-password and bind-tel
    // services (CoreServerApi each).
    ForgetPasswordPresenter_MembersInjector.injectSendSmsService(instance, getSendSmsServiceImplOfView());
    ForgetPasswordPresenter_MembersInjector.injectForgetPasswordService(instance, getForgetPasswordServiceImplOfView());
    ForgetPasswordPresenter_MembersInjector.injectBindTelService(instance, getBindTelServiceImplOfView());
    return instance;
  }

  private LogoutServiceImpl<SettingContract.View> injectLogoutServiceImpl(
      LogoutServiceImpl<SettingContract.View> instance) {
    // The logout service gets a fresh CoreServerApi from the module provider.
    LogoutServiceImpl_MembersInjector.injectCoreServerApi(instance, getCoreServerApi());
    return instance;
  }

  private SettingPresenter injectSettingPresenter(SettingPresenter instance) {
    // SettingPresenter receives only the logout service.
    SettingPresenter_MembersInjector.injectLogoutService(instance, getLogoutServiceImplOfView());
    return instance;
  }

  /**
   * Collects the module and the AppComponent before the component is made; both setters return the
   * builder so calls can be chained.
   */
  public static final class Builder {
    private MeApiModule meApiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder meApiModule(MeApiModule meApiModule) {
      // A null argument throws NullPointerException at once, so passing null cannot fall back to
      // the default module.
      this.meApiModule = Preconditions.checkNotNull(meApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejected the same way as a null module; the requirement is checked again in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MeComponent build() {
      // Example: builder().appComponent(a).build() creates a new MeApiModule here, while a module
      // given earlier is used as it is.
      if (meApiModule == null) {
        this.meApiModule = new MeApiModule();
      }
      // Throws IllegalStateException naming AppComponent when appComponent was never set, so
      // builder().build() alone fails.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build gives an independent component; building twice from one builder shares the same
      // module and AppComponent.
      return new DaggerMeComponent(meApiModule, appComponent);
    }
  }
}
