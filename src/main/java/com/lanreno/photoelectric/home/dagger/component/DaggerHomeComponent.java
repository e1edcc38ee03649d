/*
 * Assembles the home feature's presenters and their data services, then hands each presenter to
 * the screen that asks for it. A screen calls one of the inject overloads, which builds a new
 * presenter through its factory, fills the presenter's service fields, fills each service's API
 * field, and only then stores the presenter on the screen through the base activity or fragment
 * injector. Server APIs are built on demand from the Retrofit instance supplied by the parent
 * application component, using the home API module held here. Nothing is cached: every injection
 * and every API getter call builds new objects. Instances come only from the Builder, which
 * requires the parent component before build.
 */
package com.lanreno.photoelectric.home.dagger.component;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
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
import com.lanreno.core.api.CoreServerApi;
import com.lanreno.core.dagger.module.CoreApiModule_ProvideCoreServerApiFactory;
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl;
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl_Factory;
import com.lanreno.core.mvp.service.impl.LanrenoConfigServiceImpl_MembersInjector;
import com.lanreno.photoelectric.home.api.HomeServerApi;
import com.lanreno.photoelectric.home.bean.Monitor;
import com.lanreno.photoelectric.home.dagger.module.HomeApiModule;
import com.lanreno.photoelectric.home.dagger.module.HomeApiModule_ProvideHomeServerApiFactory;
import com.lanreno.photoelectric.home.mvp.contract.AnswerContract;
import com.lanreno.photoelectric.home.mvp.contract.DepotDetailsContract;
import com.lanreno.photoelectric.home.mvp.contract.DocumentContract;
import com.lanreno.photoelectric.home.mvp.contract.HomeContract;
import com.lanreno.photoelectric.home.mvp.contract.MonitorAlarmContract;
import com.lanreno.photoelectric.home.mvp.contract.MonitorAlarmDetailsContract;
import com.lanreno.photoelectric.home.mvp.contract.VideoContract;
import com.lanreno.photoelectric.home.mvp.presenter.AnswerPresenter;
import com.lanreno.photoelectric.home.mvp.presenter.AnswerPresenter_Factory;
import com.lanreno.photoelectric.home.mvp.presenter.AnswerPresenter_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.DepotDetailsPresenter;
import com.lanreno.photoelectric.home.mvp.presenter.DepotDetailsPresenter_Factory;
import com.lanreno.photoelectric.home.mvp.presenter.DepotDetailsPresenter_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.DocumentPresenter;
import com.lanreno.photoelectric.home.mvp.presenter.DocumentPresenter_Factory;
import com.lanreno.photoelectric.home.mvp.presenter.DocumentPresenter_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.HomePresenter;
import com.lanreno.photoelectric.home.mvp.presenter.HomePresenter_Factory;
import com.lanreno.photoelectric.home.mvp.presenter.HomePresenter_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.MonitorAlarmDetailsPresenter;
import com.lanreno.photoelectric.home.mvp.presenter.MonitorAlarmDetailsPresenter_Factory;
import com.lanreno.photoelectric.home.mvp.presenter.MonitorAlarmDetailsPresenter_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.MonitorAlarmPresenter;
import com.lanreno.photoelectric.home.mvp.presenter.MonitorAlarmPresenter_Factory;
import com.lanreno.photoelectric.home.mvp.presenter.MonitorAlarmPresenter_MembersInjector;
import com.lanreno.photoelectric.home.mvp.presenter.VideoPresenter;
import com.lanreno.photoelectric.home.mvp.presenter.VideoPresenter_Factory;
import com.lanreno.photoelectric.home.mvp.presenter.VideoPresenter_MembersInjector;
import com.lanreno.photoelectric.home.mvp.service.impl.AnswerListServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.AnswerListServiceImpl_Factory;
import com.lanreno.photoelectric.home.mvp.service.impl.AnswerListServiceImpl_MembersInjector;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotDetailsServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotDetailsServiceImpl_Factory;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotDetailsServiceImpl_MembersInjector;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotListServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotListServiceImpl_Factory;
import com.lanreno.photoelectric.home.mvp.service.impl.DepotListServiceImpl_MembersInjector;
import com.lanreno.photoelectric.home.mvp.service.impl.DocumentListServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.DocumentListServiceImpl_Factory;
import com.lanreno.photoelectric.home.mvp.service.impl.DocumentListServiceImpl_MembersInjector;
import com.lanreno.photoelectric.home.mvp.service.impl.HomeDataServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.HomeDataServiceImpl_Factory;
import com.lanreno.photoelectric.home.mvp.service.impl.HomeDataServiceImpl_MembersInjector;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorCountServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorCountServiceImpl_Factory;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorCountServiceImpl_MembersInjector;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorDetailsServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorDetailsServiceImpl_Factory;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorDetailsServiceImpl_MembersInjector;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorListServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorListServiceImpl_Factory;
import com.lanreno.photoelectric.home.mvp.service.impl.MonitorListServiceImpl_MembersInjector;
import com.lanreno.photoelectric.home.mvp.service.impl.VideoListServiceImpl;
import com.lanreno.photoelectric.home.mvp.service.impl.VideoListServiceImpl_Factory;
import com.lanreno.photoelectric.home.mvp.service.impl.VideoListServiceImpl_MembersInjector;
import com.lanreno.photoelectric.home.mvp.ui.DepotDetailsActivity;
import com.lanreno.photoelectric.home.mvp.ui.DocumentDetailsActivity;
import com.lanreno.photoelectric.home.mvp.ui.DocumentListActivity;
import com.lanreno.photoelectric.home.mvp.ui.MonitorAlarmActivity;
import com.lanreno.photoelectric.home.mvp.ui.MonitorAlarmDetailsActivity;
import com.lanreno.photoelectric.home.mvp.ui.OftenLookProblemActivity;
import com.lanreno.photoelectric.home.mvp.ui.VideoListActivity;
import com.lanreno.photoelectric.home.mvp.ui.fragment.HomeFragment;
import com.lanreno.photoelectric.home.mvp.ui.fragment.MonitorAlarmFragment;

import dagger.internal.Preconditions;

/**
 * Holds only the two collaborators fixed at build time; every other object is created per request,
 * so one instance can serve many screens without sharing presenters or services between them.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Module whose provider methods yield the base URL and both server APIs. It is never null,
   * because build substitutes a default module when none was given.
   */
  private final HomeApiModule homeApiModule;

  /**
   * Parent component that supplies Retrofit and the app server API. It is also never null, because
   * build refuses to proceed without it.
   */
  private final AppComponent appComponent;

  /**
   * Private so the only way in is Builder.build, which has already checked or defaulted both
   * arguments.
   */
  private DaggerHomeComponent(HomeApiModule homeApiModuleParam, AppComponent appComponentParam) {
    this.homeApiModule = homeApiModuleParam;
    this.appComponent = appComponentParam;
  }

  /**
   * Each call returns a new, empty Builder. Chain homeApiModule (optional) and appComponent
   * (required), then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getBaseUrl() {
    // Asks the held module for the base URL on every call. The module instance is passed as the
    // receiver of the provider method, so whatever that module returns is what callers see.
    return BaseApiModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(homeApiModule);
  }

  @Override
  public CoreServerApi getCoreServerApi() {
    // Fetches Retrofit from the parent on every call and throws NullPointerException with this
    // message if the parent returns null. The core-API provider is then called with the home
    // module as its module argument, so that module must be able to supply this API as well.
    return CoreApiModule_ProvideCoreServerApiFactory.proxyProvideCoreServerApi(homeApiModule, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public HomeServerApi getHomeServerApi() {
    // Same path as the core API, but for the home server API. Every service injector below calls
    // this on its own, so wiring one screen may create several API objects unless the module
    // reuses them.
    return HomeApiModule_ProvideHomeServerApiFactory.proxyProvideHomeServerApi(homeApiModule, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each inject overload builds its screen's whole object graph at call time. Calling it twice on
   * the same screen replaces the first presenter with a second, unrelated one.
   */
  @Override
  public void inject(VideoListActivity activity) {
    injectVideoListActivity(activity);

  }

  @Override
  public void inject(MonitorAlarmActivity activity) {
    injectMonitorAlarmActivity(activity);

  }

  @Override
  public void inject(DocumentListActivity activity) {
    injectDocumentListActivity(activity);

  }

  /**
   * Leaves the activity unchanged. Nothing is built and no field on it is set, so this screen gets
   * no presenter from this component.
   */
  @Override
  public void inject(DocumentDetailsActivity activity) {

  }

  @Override
  public void inject(DepotDetailsActivity activity) {
    injectDepotDetailsActivity(activity);

  }

  @Override
  public void inject(MonitorAlarmDetailsActivity activity) {
    injectMonitorAlarmDetailsActivity(activity);

  }

  /**
   * This screen is wired with the answer presenter and its answer list service, as the private
   * injector further down shows.
   */
  @Override
  public void inject(OftenLookProblemActivity activity) {
    injectOftenLookProblemActivity(activity);

  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);

  }

  /**
   * Unlike the other fragment, this one receives a generic refresh-list presenter typed on
   * Monitor, backed by the app server API rather than the home API.
   */
  @Override
  public void inject(MonitorAlarmFragment fragment) {
    injectMonitorAlarmFragment(fragment);

  }

  /**
   * Construct first, then inject. The factory makes a bare presenter and its service field is set
   * afterward, so the presenter's constructor cannot rely on that field.
   */
  private VideoPresenter getVideoPresenter() {
    return injectVideoPresenter(VideoPresenter_Factory.newVideoPresenter());
  }

  private VideoListServiceImpl<VideoContract.View> getVideoListServiceImplOfView() {
    return injectVideoListServiceImpl(VideoListServiceImpl_Factory.newVideoListServiceImpl());
  }

  /**
   * Returns the same instance it was given, after storing a freshly requested HomeServerApi in it.
   */
  private VideoListServiceImpl<VideoContract.View> injectVideoListServiceImpl(
      VideoListServiceImpl<VideoContract.View> instance) {
    VideoListServiceImpl_MembersInjector.injectHomeServerApi(instance, getHomeServerApi());
    return instance;
  }

  private VideoPresenter injectVideoPresenter(VideoPresenter instance) {
    VideoPresenter_MembersInjector.injectVideoListService(instance, getVideoListServiceImplOfView());
    return instance;
  }

  /**
   * The presenter is fully wired before it is stored on the activity, so the activity never holds
   * a presenter that lacks its service.
   */
  private VideoListActivity injectVideoListActivity(VideoListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getVideoPresenter());
    return instance;
  }

  /**
   * Wraps a bare presenter in the two-service injection done by injectMonitorAlarmPresenter.
   */
  private MonitorAlarmPresenter getMonitorAlarmPresenter() {
    return injectMonitorAlarmPresenter(MonitorAlarmPresenter_Factory.newMonitorAlarmPresenter());
  }

  /**
   * The depot list service here is typed on the monitor alarm view, so it is a separate instance
   * from any depot service created for another screen.
   */
  private DepotListServiceImpl<MonitorAlarmContract.View> getDepotListServiceImplOfView() {
    return injectDepotListServiceImpl(DepotListServiceImpl_Factory.newDepotListServiceImpl());
  }

  private MonitorCountServiceImpl<MonitorAlarmContract.View> getMonitorCountServiceImplOfView() {
    return injectMonitorCountServiceImpl(MonitorCountServiceImpl_Factory.newMonitorCountServiceImpl());
  }

  private DepotListServiceImpl<MonitorAlarmContract.View> injectDepotListServiceImpl(
      DepotListServiceImpl<MonitorAlarmContract.View> instance) {
    DepotListServiceImpl_MembersInjector.injectHomeServerApi(instance, getHomeServerApi());
    return instance;
  }

  private MonitorCountServiceImpl<MonitorAlarmContract.View> injectMonitorCountServiceImpl(
      MonitorCountServiceImpl<MonitorAlarmContract.View> instance) {
    MonitorCountServiceImpl_MembersInjector.injectHomeServerApi(instance, getHomeServerApi());
    return instance;
  }

  /**
   * Sets the depot list service first, then the monitor count service. Each is a new object with
   * its own API reference, so this presenter triggers two getHomeServerApi calls and therefore two
   * Retrofit lookups.
   */
  private MonitorAlarmPresenter injectMonitorAlarmPresenter(MonitorAlarmPresenter instance) {
    MonitorAlarmPresenter_MembersInjector.injectDepotListService(instance, getDepotListServiceImplOfView());
    MonitorAlarmPresenter_MembersInjector.injectMonitorCountService(instance, getMonitorCountServiceImplOfView());
    return instance;
  }

  private MonitorAlarmActivity injectMonitorAlarmActivity(MonitorAlarmActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMonitorAlarmPresenter());
    return instance;
  }

  /**
   * Single-service wiring, the same pattern as the video presenter: factory, then document list
   * service with its own home API.
   */
  private DocumentPresenter getDocumentPresenter() {
    return injectDocumentPresenter(DocumentPresenter_Factory.newDocumentPresenter());
  }

  private DocumentListServiceImpl<DocumentContract.View> getDocumentListServiceImplOfView() {
    return injectDocumentListServiceImpl(DocumentListServiceImpl_Factory.newDocumentListServiceImpl());
  }

  private DocumentListServiceImpl<DocumentContract.View> injectDocumentListServiceImpl(
      DocumentListServiceImpl<DocumentContract.View> instance) {
    DocumentListServiceImpl_MembersInjector.injectHomeServerApi(instance, getHomeServerApi());
    return instance;
  }

  private DocumentPresenter injectDocumentPresenter(DocumentPresenter instance) {
    DocumentPresenter_MembersInjector.injectDocumentListService(instance, getDocumentListServiceImplOfView());
    return instance;
  }

  private DocumentListActivity injectDocumentListActivity(DocumentListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getDocumentPresenter());
    return instance;
  }

  /**
   * The depot detail presenter needs two services, both typed on the depot detail view.
   */
  private DepotDetailsPresenter getDepotDetailsPresenter() {
    return injectDepotDetailsPresenter(DepotDetailsPresenter_Factory.newDepotDetailsPresenter());
  }

  private DepotDetailsServiceImpl<DepotDetailsContract.View> getDepotDetailsServiceImplOfView() {
    return injectDepotDetailsServiceImpl(DepotDetailsServiceImpl_Factory.newDepotDetailsServiceImpl());
  }

  /**
   * A monitor list service parameterised on the depot detail view, so monitor lists on that screen
   * report back through the depot detail contract.
   */
  private MonitorListServiceImpl<DepotDetailsContract.View> getMonitorListServiceImplOfView() {
    return injectMonitorListServiceImpl(MonitorListServiceImpl_Factory.newMonitorListServiceImpl());
  }

  private DepotDetailsServiceImpl<DepotDetailsContract.View> injectDepotDetailsServiceImpl(
      DepotDetailsServiceImpl<DepotDetailsContract.View> instance) {
    DepotDetailsServiceImpl_MembersInjector.injectHomeServerApi(instance, getHomeServerApi());
    return instance;
  }

  private MonitorListServiceImpl<DepotDetailsContract.View> injectMonitorListServiceImpl(
      MonitorListServiceImpl<DepotDetailsContract.View> instance) {
    MonitorListServiceImpl_MembersInjector.injectHomeServerApi(instance, getHomeServerApi());
    return instance;
  }

  /**
   * Order of steps: depot details service, then monitor list service. Each builder call runs its
   * own factory and its own API request.
   */
  private DepotDetailsPresenter injectDepotDetailsPresenter(DepotDetailsPresenter instance) {
    DepotDetailsPresenter_MembersInjector.injectDepotDetailsService(instance, getDepotDetailsServiceImplOfView());
    DepotDetailsPresenter_MembersInjector.injectMonitorListService(instance, getMonitorListServiceImplOfView());
    return instance;
  }

  private DepotDetailsActivity injectDepotDetailsActivity(DepotDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getDepotDetailsPresenter());
    return instance;
  }

  /**
   * Builds the alarm detail presenter; its only dependency is the monitor details service below.
   */
  private MonitorAlarmDetailsPresenter getMonitorAlarmDetailsPresenter() {
    return injectMonitorAlarmDetailsPresenter(MonitorAlarmDetailsPresenter_Factory.newMonitorAlarmDetailsPresenter());
  }

  private MonitorDetailsServiceImpl<MonitorAlarmDetailsContract.View> getMonitorDetailsServiceImplOfView(
      ) {
    return injectMonitorDetailsServiceImpl(MonitorDetailsServiceImpl_Factory.newMonitorDetailsServiceImpl());
  }

  private MonitorDetailsServiceImpl<MonitorAlarmDetailsContract.View> injectMonitorDetailsServiceImpl(
      MonitorDetailsServiceImpl<MonitorAlarmDetailsContract.View> instance) {
    MonitorDetailsServiceImpl_MembersInjector.injectHomeServerApi(instance, getHomeServerApi());
    return instance;
  }

  /**
   * Stores a new monitor details service, which already holds its home API, in the presenter.
   */
  private MonitorAlarmDetailsPresenter injectMonitorAlarmDetailsPresenter(
      MonitorAlarmDetailsPresenter instance) {
    MonitorAlarmDetailsPresenter_MembersInjector.injectMonitorDetailsService(instance, getMonitorDetailsServiceImplOfView());
    return instance;
  }

  private MonitorAlarmDetailsActivity injectMonitorAlarmDetailsActivity(
      MonitorAlarmDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMonitorAlarmDetailsPresenter());
    return instance;
  }

  /**
   * Answer presenter and answer list service, used by the frequently-viewed problem activity
   * above.
   */
  private AnswerPresenter getAnswerPresenter() {
    return injectAnswerPresenter(AnswerPresenter_Factory.newAnswerPresenter());
  }

  private AnswerListServiceImpl<AnswerContract.View> getAnswerListServiceImplOfView() {
    return injectAnswerListServiceImpl(AnswerListServiceImpl_Factory.newAnswerListServiceImpl());
  }

  private AnswerListServiceImpl<AnswerContract.View> injectAnswerListServiceImpl(
      AnswerListServiceImpl<AnswerContract.View> instance) {
    AnswerListServiceImpl_MembersInjector.injectHomeServerApi(instance, getHomeServerApi());
    return instance;
  }

  private AnswerPresenter injectAnswerPresenter(AnswerPresenter instance) {
    AnswerPresenter_MembersInjector.injectAnswerListService(instance, getAnswerListServiceImplOfView());
    return instance;
  }

  private OftenLookProblemActivity injectOftenLookProblemActivity(OftenLookProblemActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAnswerPresenter());
    return instance;
  }

  /**
   * The home presenter is the widest graph here, with three services built fresh on every
   * HomeFragment injection.
   */
  private HomePresenter getHomePresenter() {
    return injectHomePresenter(HomePresenter_Factory.newHomePresenter());
  }

  private HomeDataServiceImpl<HomeContract.View> getHomeDataServiceImplOfView() {
    return injectHomeDataServiceImpl(HomeDataServiceImpl_Factory.newHomeDataServiceImpl());
  }

  /**
   * The only service in this component fed by the core API instead of the home API.
   */
  private LanrenoConfigServiceImpl<HomeContract.View> getLanrenoConfigServiceImplOfView() {
    return injectLanrenoConfigServiceImpl(LanrenoConfigServiceImpl_Factory.newLanrenoConfigServiceImpl());
  }

  /**
   * Same factory and same API injection as getDepotDetailsServiceImplOfView, but typed on the home
   * view. The two methods differ only in that generic type, so the home screen and the depot
   * screen each get their own instance.
   */
  private DepotDetailsServiceImpl<HomeContract.View> getDepotDetailsServiceImplOfView2() {
    return injectDepotDetailsServiceImpl2(DepotDetailsServiceImpl_Factory.newDepotDetailsServiceImpl());
  }

  private HomeDataServiceImpl<HomeContract.View> injectHomeDataServiceImpl(
      HomeDataServiceImpl<HomeContract.View> instance) {
    HomeDataServiceImpl_MembersInjector.injectHomeServerApi(instance, getHomeServerApi());
    return instance;
  }

  private LanrenoConfigServiceImpl<HomeContract.View> injectLanrenoConfigServiceImpl(
      LanrenoConfigServiceImpl<HomeContract.View> instance) {
    LanrenoConfigServiceImpl_MembersInjector.injectCoreServerApi(instance, getCoreServerApi());
    return instance;
  }

  private DepotDetailsServiceImpl<HomeContract.View> injectDepotDetailsServiceImpl2(
      DepotDetailsServiceImpl<HomeContract.View> instance) {
    DepotDetailsServiceImpl_MembersInjector.injectHomeServerApi(instance, getHomeServerApi());
    return instance;
  }

  /**
   * Worked count for one HomeFragment injection: the home data service and the depot details
   * service each call getHomeServerApi, and the config service calls getCoreServerApi. That makes
   * three getRetrofit calls on the parent, any of which throws if the parent returns null.
   */
  private HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenter_MembersInjector.injectHomeDataService(instance, getHomeDataServiceImplOfView());
    HomePresenter_MembersInjector.injectLanrenoConfigService(instance, getLanrenoConfigServiceImplOfView());
    HomePresenter_MembersInjector.injectDepotDetailsService(instance, getDepotDetailsServiceImplOfView2());
    return instance;
  }

  /**
   * Fragments go through the fragment base injector rather than the activity one, but they receive
   * the presenter in the same way: already fully wired.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * The Monitor type argument is carried only by the generic signature here. The factory call
   * itself takes no type, so the presenter's element type is fixed by this method's return type.
   */
  private RefreshRecyclePresenter<Monitor> getRefreshRecyclePresenterOfMonitor() {
    return injectRefreshRecyclePresenter(RefreshRecyclePresenter_Factory.newRefreshRecyclePresenter());
  }

  private RefreshRecycleServiceImpl<Monitor, RefreshRecycleContract.View<Monitor>> getRefreshRecycleServiceImplOfMonitorAndViewOfMonitor(
      ) {
    return injectRefreshRecycleServiceImpl(RefreshRecycleServiceImpl_Factory.newRefreshRecycleServiceImpl());
  }

  /**
   * The service's API comes straight from the parent component rather than through the home
   * module. A null from the parent throws NullPointerException with this message before anything
   * is stored.
   */
  private RefreshRecycleServiceImpl<Monitor, RefreshRecycleContract.View<Monitor>> injectRefreshRecycleServiceImpl(
      RefreshRecycleServiceImpl<Monitor, RefreshRecycleContract.View<Monitor>> instance) {
    RefreshRecycleServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RefreshRecyclePresenter<Monitor> injectRefreshRecyclePresenter(
      RefreshRecyclePresenter<Monitor> instance) {
    RefreshRecyclePresenter_MembersInjector.injectRefreshRecycleService(instance, getRefreshRecycleServiceImplOfMonitorAndViewOfMonitor());
    return instance;
  }

  /**
   * Chain for this fragment: the service gets the app API, the presenter gets the service, and the
   * fragment gets the presenter, each step finishing before the next.
   */
  private MonitorAlarmFragment injectMonitorAlarmFragment(MonitorAlarmFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getRefreshRecyclePresenterOfMonitor());
    return instance;
  }

  /**
   * Collects the module and the parent component before construction. build does not reset these
   * fields, so calling build again on the same builder yields a new component that shares the same
   * module and parent.
   */
  public static final class Builder {
    /**
     * Optional input; when left null, build fills it in.
     */
    private HomeApiModule homeApiModule;

    /**
     * Required input; build fails if it is still null.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException. Skipping this call is allowed, and build
     * then creates a default module instead.
     */
    public Builder homeApiModule(HomeApiModule homeApiModule) {
      this.homeApiModule = Preconditions.checkNotNull(homeApiModule);
      return this;
    }

    /**
     * Rejects null immediately. Unlike the module, this call is mandatory before build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeComponent build() {
      // A default module is created only when none was set. It is written back into the builder,
      // so a later build from the same builder reuses that module.
      if (homeApiModule == null) {
        this.homeApiModule = new HomeApiModule();
      }
      // Throws IllegalStateException naming AppComponent when the parent was never set. The
      // default module may already have been stored by then, but no component is created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(homeApiModule, appComponent);
    }
  }
}
