/*
 * Wires the ask screens to their presenters, and the presenters to their network services, through
 * Dagger's injection helpers. A caller gets a Builder, supplies an AppComponent and optionally an
 * AskApiModule, and builds the component. Each inject call then creates a new presenter, fills it
 * with newly made services and stores it in the given fragment or activity. Services for the ask
 * endpoints receive an AskServerApi made from the module and the parent's Retrofit. Banner,
 * download and list-refresh services receive the parent's AppServerApi. The two fields set in the
 * constructor are the only shared state, and no object built here is kept or reused between calls.
 */
package com.lanreno.photoelectric.ask.dagger.component;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.common.base.BaseMvpFragment_MembersInjector;
import com.lanreno.common.dagger.component.AppComponent;
import com.lanreno.common.dagger.module.BaseApiModule_ProvideBaseUrlFactory;
import com.lanreno.common.mvp.contract.RefreshRecycleContract;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter_Factory;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter_MembersInjector;
import com.lanreno.common.mvp.service.impl.AppBannersServiceImpl;
import com.lanreno.common.mvp.service.impl.AppBannersServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.AppBannersServiceImpl_MembersInjector;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl_MembersInjector;
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl;
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl_MembersInjector;
import com.lanreno.core.bean.example.Example;
import com.lanreno.core.bean.product.Product;
import com.lanreno.core.bean.project.Project;
import com.lanreno.photoelectric.ask.api.AskServerApi;
import com.lanreno.photoelectric.ask.dagger.module.AskApiModule;
import com.lanreno.photoelectric.ask.dagger.module.AskApiModule_ProvideAskServerApiFactory;
import com.lanreno.photoelectric.ask.mvp.contract.AskContract;
import com.lanreno.photoelectric.ask.mvp.contract.ExampleDetailsContract;
import com.lanreno.photoelectric.ask.mvp.contract.IntentionDetailsContract;
import com.lanreno.photoelectric.ask.mvp.contract.PostIntentionContract;
import com.lanreno.photoelectric.ask.mvp.contract.ProductDetailsContract;
import com.lanreno.photoelectric.ask.mvp.presenter.AskPresenter;
import com.lanreno.photoelectric.ask.mvp.presenter.AskPresenter_Factory;
import com.lanreno.photoelectric.ask.mvp.presenter.AskPresenter_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.presenter.ExampleDetailsPresenter;
import com.lanreno.photoelectric.ask.mvp.presenter.ExampleDetailsPresenter_Factory;
import com.lanreno.photoelectric.ask.mvp.presenter.ExampleDetailsPresenter_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.presenter.IntentionDetailsPresenter;
import com.lanreno.photoelectric.ask.mvp.presenter.IntentionDetailsPresenter_Factory;
import com.lanreno.photoelectric.ask.mvp.presenter.IntentionDetailsPresenter_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.presenter.PostIntentionPresenter;
import com.lanreno.photoelectric.ask.mvp.presenter.PostIntentionPresenter_Factory;
import com.lanreno.photoelectric.ask.mvp.presenter.PostIntentionPresenter_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.presenter.ProductDetailsPresenter;
import com.lanreno.photoelectric.ask.mvp.presenter.ProductDetailsPresenter_Factory;
import com.lanreno.photoelectric.ask.mvp.presenter.ProductDetailsPresenter_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleDetailsServiceImpl;
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleDetailsServiceImpl_Factory;
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleDetailsServiceImpl_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleListServiceImpl;
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleListServiceImpl_Factory;
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleListServiceImpl_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.service.impl.IntentionDetailsServiceImpl;
import com.lanreno.photoelectric.ask.mvp.service.impl.IntentionDetailsServiceImpl_Factory;
import com.lanreno.photoelectric.ask.mvp.service.impl.IntentionDetailsServiceImpl_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.service.impl.PostIntentionServiceImpl;
import com.lanreno.photoelectric.ask.mvp.service.impl.PostIntentionServiceImpl_Factory;
import com.lanreno.photoelectric.ask.mvp.service.impl.PostIntentionServiceImpl_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductDetailsServiceImpl;
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductDetailsServiceImpl_Factory;
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductDetailsServiceImpl_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductListServiceImpl;
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductListServiceImpl_Factory;
import com.lanreno.photoelectric.ask.mvp.service.impl.ProductListServiceImpl_MembersInjector;
import com.lanreno.photoelectric.ask.mvp.ui.AllExampleActivity;
import com.lanreno.photoelectric.ask.mvp.ui.AllProductActivity;
import com.lanreno.photoelectric.ask.mvp.ui.ExampleDetailsActivity;
import com.lanreno.photoelectric.ask.mvp.ui.IntentionDetailsActivity;
import com.lanreno.photoelectric.ask.mvp.ui.IntentionsActivity;
import com.lanreno.photoelectric.ask.mvp.ui.PostIntentionActivity;
import com.lanreno.photoelectric.ask.mvp.ui.ProductDetailsActivity;
import com.lanreno.photoelectric.ask.mvp.ui.fragment.AskFragment;

import dagger.internal.Preconditions;

/**
 * Holds only the module and the parent component. Every other dependency is made on demand for
 * each request, so two injections of the same screen get separate presenter and service objects.
 */
@SuppressWarnings("unchecked")
public final class DaggerAskComponent implements AskComponent {
  /**
   * Source of the base URL and of the AskServerApi. After build() it is never null, because the
   * builder supplies a default when none was set.
   */
  private AskApiModule askApiModule;

  /**
   * Parent that supplies Retrofit and AppServerApi. build() refuses to construct the component
   * without it.
   */
  private AppComponent appComponent;

  /**
   * Private so that instances come only from Builder.build(), which has already made sure neither
   * argument is null.
   */
  private DaggerAskComponent(
      AskApiModule askApiModuleParam, AppComponent appComponentParam) {

    this.askApiModule = askApiModuleParam;
    this.appComponent = appComponentParam;
  }


  /**
   * Starting point for making the component: call appComponent(...), optionally askApiModule(...),
   * then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gathers the two inputs before construction. Each setter returns the builder so calls can be
   * chained, and a repeated setter call replaces the earlier value.
   */
  public static final class Builder {
    private AskApiModule askApiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fills in a default module when none was given, then checks the parent, so the component
     * never holds a null field. For example, builder().appComponent(app).build() yields a
     * component with a new AskApiModule and the given parent.
     */
    public AskComponent build() {
      if (askApiModule == null) {
        this.askApiModule = new AskApiModule();
      }
      // Dagger's builder check throws an IllegalStateException naming AppComponent if
      // appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAskComponent(askApiModule, appComponent);
    }

    /**
     * Optional override of the default module. A null argument fails here at once with a
     * NullPointerException instead of later at build time.
     */
    public Builder askApiModule(AskApiModule askApiModule) {
      this.askApiModule = Preconditions.checkNotNull(askApiModule);
      return this;
    }

    /**
     * Required before build(). A null argument fails here with a NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  @Override
  public String getBaseUrl() {
    // Asks the module each time it is called; the component stores no URL of its own.
    return BaseApiModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(askApiModule);
  }

  @Override
  public AskServerApi getAskServerApi() {
    // Builds the API from the module and the parent's Retrofit on every call, with no copy kept in
    // the component, so each service injected below receives the result of its own call. A null
    // Retrofit from the parent stops here with a NullPointerException carrying the given message.
    return AskApiModule_ProvideAskServerApiFactory.proxyProvideAskServerApi(askApiModule,
        Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The public inject methods only delegate to the private helper for the same screen. The helper
   * returns the instance, and these void methods discard it.
   */
  @Override
  public void inject(AskFragment askFragment) {
    injectAskFragment(askFragment);
  }

  @Override
  public void inject(IntentionsActivity intentionsActivity) {
    injectIntentionsActivity(intentionsActivity);
  }

  @Override
  public void inject(IntentionDetailsActivity intentionDetailsActivity) {
    injectIntentionDetailsActivity(intentionDetailsActivity);
  }

  @Override
  public void inject(ExampleDetailsActivity exampleDetailsActivity) {
    injectExampleDetailsActivity(exampleDetailsActivity);
  }

  @Override
  public void inject(PostIntentionActivity postIntentionActivity) {
    injectPostIntentionActivity(postIntentionActivity);
  }

  @Override
  public void inject(ProductDetailsActivity productDetailsActivity) {
    injectProductDetailsActivity(productDetailsActivity);
  }

  @Override
  public void inject(AllProductActivity allProductActivity) {
    injectAllProductActivity(allProductActivity);
  }

  @Override
  public void inject(AllExampleActivity allExampleActivity) {
    injectAllExampleActivity(allExampleActivity);
  }

  /**
   * Banner service for the ask home screen, filled with the parent's AppServerApi rather than the
   * AskServerApi.
   */
  private AppBannersServiceImpl<AskContract.View> getAppBannersServiceImplOfView() {
    return injectAppBannersServiceImpl(AppBannersServiceImpl_Factory.newAppBannersServiceImpl());
  }

  /**
   * Example list service for the ask home screen, backed by the AskServerApi.
   */
  private ExampleListServiceImpl<AskContract.View> getExampleListServiceImplOfView() {
    return injectExampleListServiceImpl(ExampleListServiceImpl_Factory.newExampleListServiceImpl());
  }

  /**
   * Product list service for the ask home screen, also backed by the AskServerApi.
   */
  private ProductListServiceImpl<AskContract.View> getProductListServiceImplOfView() {
    return injectProductListServiceImpl(ProductListServiceImpl_Factory.newProductListServiceImpl());
  }

  /**
   * Creates the presenter through its no-argument factory, then sets its service fields. The
   * presenter lacks its services until that member injection has run.
   */
  private AskPresenter getAskPresenter() {
    return injectAskPresenter(AskPresenter_Factory.newAskPresenter());
  }

  /**
   * Stores a new AskPresenter in the fragment through the base fragment's presenter injector. For
   * one call this makes one presenter, three services, two AskServerApi objects and one
   * AppServerApi request.
   */
  private AskFragment injectAskFragment(AskFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getAskPresenter());
    return instance;
  }

  /**
   * List-refresh service typed for Project items. The same service class is made again for Product
   * and Example further down, each through its own injector helper.
   */
  private RefreshRecycleServiceImpl<Project, RefreshRecycleContract.View<Project>> getRefreshRecycleServiceImplOfProjectAndViewOfProject() {
    return injectRefreshRecycleServiceImpl(RefreshRecycleServiceImpl_Factory.newRefreshRecycleServiceImpl());
  }

  /**
   * Refreshable list presenter typed for Project, paired with the Project list-refresh service.
   */
  private RefreshRecyclePresenter<Project> getRefreshRecyclePresenterOfProject() {
    return injectRefreshRecyclePresenter(RefreshRecyclePresenter_Factory.newRefreshRecyclePresenter());
  }

  private IntentionsActivity injectIntentionsActivity(IntentionsActivity instance) {
    // The intentions list uses the shared refreshable list presenter for Project instead of a
    // screen-specific presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getRefreshRecyclePresenterOfProject());
    return instance;
  }

  /**
   * Intention details service, backed by the AskServerApi.
   */
  private IntentionDetailsServiceImpl<IntentionDetailsContract.View> getIntentionDetailsServiceImplOfView() {
    return injectIntentionDetailsServiceImpl(IntentionDetailsServiceImpl_Factory.newIntentionDetailsServiceImpl());
  }

  private IntentionDetailsPresenter getIntentionDetailsPresenter() {
    return injectIntentionDetailsPresenter(IntentionDetailsPresenter_Factory.newIntentionDetailsPresenter());
  }

  private IntentionDetailsActivity injectIntentionDetailsActivity(IntentionDetailsActivity instance) {
    // Gives the intention details screen a presenter holding one service, which means one
    // AskServerApi call per injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getIntentionDetailsPresenter());
    return instance;
  }

  /**
   * Example details service, backed by the AskServerApi.
   */
  private ExampleDetailsServiceImpl<ExampleDetailsContract.View> getExampleDetailsServiceImplOfView() {
    return injectExampleDetailsServiceImpl(ExampleDetailsServiceImpl_Factory.newExampleDetailsServiceImpl());
  }

  /**
   * Download service typed to the example-details view. getDownloadServiceImplOfView2 makes a
   * second one for the product-details view, injected the same way.
   */
  private DownloadServiceImpl<ExampleDetailsContract.View> getDownloadServiceImplOfView() {
    return injectDownloadServiceImpl(DownloadServiceImpl_Factory.newDownloadServiceImpl());
  }

  /**
   * The example details presenter receives two services: details from the AskServerApi and
   * downloads from the AppServerApi.
   */
  private ExampleDetailsPresenter getExampleDetailsPresenter() {
    return injectExampleDetailsPresenter(ExampleDetailsPresenter_Factory.newExampleDetailsPresenter());
  }

  private ExampleDetailsActivity injectExampleDetailsActivity(ExampleDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getExampleDetailsPresenter());
    return instance;
  }

  /**
   * Service behind posting an intention, backed by the AskServerApi.
   */
  private PostIntentionServiceImpl<PostIntentionContract.View> getPostIntentionServiceImplOfView() {
    return injectPostIntentionServiceImpl(PostIntentionServiceImpl_Factory.newPostIntentionServiceImpl());
  }

  private PostIntentionPresenter getPostIntentionPresenter() {
    return injectPostIntentionPresenter(PostIntentionPresenter_Factory.newPostIntentionPresenter());
  }

  private PostIntentionActivity injectPostIntentionActivity(PostIntentionActivity instance) {
    // Gives the post-intention screen a presenter holding one AskServerApi-backed service.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPostIntentionPresenter());
    return instance;
  }

  /**
   * Product details service, backed by the AskServerApi.
   */
  private ProductDetailsServiceImpl<ProductDetailsContract.View> getProductDetailsServiceImplOfView() {
    return injectProductDetailsServiceImpl(ProductDetailsServiceImpl_Factory.newProductDetailsServiceImpl());
  }

  /**
   * Second download service variant, differing from the one above only in its view type parameter.
   */
  private DownloadServiceImpl<ProductDetailsContract.View> getDownloadServiceImplOfView2() {
    return injectDownloadServiceImpl2(DownloadServiceImpl_Factory.newDownloadServiceImpl());
  }

  private ProductDetailsPresenter getProductDetailsPresenter() {
    return injectProductDetailsPresenter(ProductDetailsPresenter_Factory.newProductDetailsPresenter());
  }

  private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
    // For one call this makes one presenter, two services, one AskServerApi object and one
    // AppServerApi request.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getProductDetailsPresenter());
    return instance;
  }

  /**
   * List-refresh service typed for Product items, backed by the AppServerApi like the Project
   * variant.
   */
  private RefreshRecycleServiceImpl<Product, RefreshRecycleContract.View<Product>> getRefreshRecycleServiceImplOfProductAndViewOfProduct() {
    return injectRefreshRecycleServiceImpl2(RefreshRecycleServiceImpl_Factory.newRefreshRecycleServiceImpl());
  }

  private RefreshRecyclePresenter<Product> getRefreshRecyclePresenterOfProduct() {
    return injectRefreshRecyclePresenter2(RefreshRecyclePresenter_Factory.newRefreshRecyclePresenter());
  }

  private AllProductActivity injectAllProductActivity(AllProductActivity instance) {
    // The all-products list uses the shared refreshable list presenter typed for Product.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getRefreshRecyclePresenterOfProduct());
    return instance;
  }

  /**
   * List-refresh service typed for Example items, the third variant of the same class.
   */
  private RefreshRecycleServiceImpl<Example, RefreshRecycleContract.View<Example>> getRefreshRecycleServiceImplOfExampleAndViewOfExample() {
    return injectRefreshRecycleServiceImpl3(RefreshRecycleServiceImpl_Factory.newRefreshRecycleServiceImpl());
  }

  private RefreshRecyclePresenter<Example> getRefreshRecyclePresenterOfExample() {
    return injectRefreshRecyclePresenter3(RefreshRecyclePresenter_Factory.newRefreshRecyclePresenter());
  }

  private AllExampleActivity injectAllExampleActivity(AllExampleActivity instance) {
    // The all-examples list uses the shared refreshable list presenter typed for Example.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getRefreshRecyclePresenterOfExample());
    return instance;
  }

  /**
   * Each service injector below writes one API field into a newly made service and returns the
   * same instance, so the getters above can create and fill a service in one expression.
   */
  private AppBannersServiceImpl<AskContract.View> injectAppBannersServiceImpl(
      AppBannersServiceImpl<AskContract.View> instance) {
    // Fetches AppServerApi from the parent on each call. A null result throws a
    // NullPointerException with this message instead of leaving the field null.
    AppBannersServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ExampleListServiceImpl<AskContract.View> injectExampleListServiceImpl(
      ExampleListServiceImpl<AskContract.View> instance) {
    // Calls getAskServerApi() afresh for this service, so the example list and product list
    // services are given separate API objects by this class.
    ExampleListServiceImpl_MembersInjector.injectAskServerApi(instance, getAskServerApi());
    return instance;
  }

  private ProductListServiceImpl<AskContract.View> injectProductListServiceImpl(
      ProductListServiceImpl<AskContract.View> instance) {
    ProductListServiceImpl_MembersInjector.injectAskServerApi(instance, getAskServerApi());
    return instance;
  }

  /**
   * Sets the three services one after another, each made by its own getter. No service instance is
   * shared with another presenter or screen.
   */
  private AskPresenter injectAskPresenter(AskPresenter instance) {
    AskPresenter_MembersInjector.injectAppBannersService(instance, getAppBannersServiceImplOfView());
    AskPresenter_MembersInjector.injectExampleListService(instance, getExampleListServiceImplOfView());
    AskPresenter_MembersInjector.injectProductListService(instance, getProductListServiceImplOfView());
    return instance;
  }

  private RefreshRecycleServiceImpl<Project, RefreshRecycleContract.View<Project>> injectRefreshRecycleServiceImpl(
      RefreshRecycleServiceImpl<Project, RefreshRecycleContract.View<Project>> instance) {
    // Project list-refresh service takes its AppServerApi from the parent, with the same null
    // check as the banner service.
    RefreshRecycleServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RefreshRecyclePresenter<Project> injectRefreshRecyclePresenter(
      RefreshRecyclePresenter<Project> instance) {
    // Connects the Project presenter to a Project-typed service, so the item types of presenter
    // and service match.
    RefreshRecyclePresenter_MembersInjector.injectRefreshRecycleService(instance, getRefreshRecycleServiceImplOfProjectAndViewOfProject());
    return instance;
  }

  private IntentionDetailsServiceImpl<IntentionDetailsContract.View> injectIntentionDetailsServiceImpl(
      IntentionDetailsServiceImpl<IntentionDetailsContract.View> instance) {
    // Each intention details service gets its own AskServerApi from getAskServerApi().
    IntentionDetailsServiceImpl_MembersInjector.injectAskServerApi(instance, getAskServerApi());
    return instance;
  }

  private IntentionDetailsPresenter injectIntentionDetailsPresenter(IntentionDetailsPresenter instance) {
    // Only one service is set on this presenter, unlike the details presenters for examples and
    // products.
    IntentionDetailsPresenter_MembersInjector.injectIntentionDetailsService(instance, getIntentionDetailsServiceImplOfView());
    return instance;
  }

  private ExampleDetailsServiceImpl<ExampleDetailsContract.View> injectExampleDetailsServiceImpl(
      ExampleDetailsServiceImpl<ExampleDetailsContract.View> instance) {
    // Example details service gets its own AskServerApi from getAskServerApi().
    ExampleDetailsServiceImpl_MembersInjector.injectAskServerApi(instance, getAskServerApi());
    return instance;
  }

  private DownloadServiceImpl<ExampleDetailsContract.View> injectDownloadServiceImpl(
      DownloadServiceImpl<ExampleDetailsContract.View> instance) {
    // Download service for example details takes the parent's AppServerApi. A null result from the
    // parent throws here.
    DownloadServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ExampleDetailsPresenter injectExampleDetailsPresenter(ExampleDetailsPresenter instance) {
    // The details service is set first and the download service second. Each is built by its own
    // getter, so neither depends on the other.
    ExampleDetailsPresenter_MembersInjector.injectExampleDetailsService(instance, getExampleDetailsServiceImplOfView());
    ExampleDetailsPresenter_MembersInjector.injectDownloadService(instance, getDownloadServiceImplOfView());
    return instance;
  }

  private PostIntentionServiceImpl<PostIntentionContract.View> injectPostIntentionServiceImpl(
      PostIntentionServiceImpl<PostIntentionContract.View> instance) {
    // Post-intention service gets its own AskServerApi.
    PostIntentionServiceImpl_MembersInjector.injectAskServerApi(instance, getAskServerApi());
    return instance;
  }

  private PostIntentionPresenter injectPostIntentionPresenter(PostIntentionPresenter instance) {
    // Sets the single post-intention service on the presenter.
    PostIntentionPresenter_MembersInjector.injectPostIntentionService(instance, getPostIntentionServiceImplOfView());
    return instance;
  }

  private ProductDetailsServiceImpl<ProductDetailsContract.View> injectProductDetailsServiceImpl(
      ProductDetailsServiceImpl<ProductDetailsContract.View> instance) {
    // Product details service gets its own AskServerApi.
    ProductDetailsServiceImpl_MembersInjector.injectAskServerApi(instance, getAskServerApi());
    return instance;
  }

  private DownloadServiceImpl<ProductDetailsContract.View> injectDownloadServiceImpl2(
      DownloadServiceImpl<ProductDetailsContract.View> instance) {
    // Same AppServerApi injection as the first download helper, applied to the
    // product-details-typed service.
    DownloadServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProductDetailsPresenter injectProductDetailsPresenter(ProductDetailsPresenter instance) {
    // Mirrors the example details presenter: a details service from the AskServerApi and a
    // download service from the AppServerApi.
    ProductDetailsPresenter_MembersInjector.injectProductDetailsService(instance, getProductDetailsServiceImplOfView());
    ProductDetailsPresenter_MembersInjector.injectDownloadService(instance, getDownloadServiceImplOfView2());
    return instance;
  }

  private RefreshRecycleServiceImpl<Product, RefreshRecycleContract.View<Product>> injectRefreshRecycleServiceImpl2(
      RefreshRecycleServiceImpl<Product, RefreshRecycleContract.View<Product>> instance) {
    // Product list-refresh service takes the parent's AppServerApi, checked for null as in the
    // other refresh variants.
    RefreshRecycleServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RefreshRecyclePresenter<Product> injectRefreshRecyclePresenter2(
      RefreshRecyclePresenter<Product> instance) {
    // Connects the Product presenter to the Product-typed refresh service.
    RefreshRecyclePresenter_MembersInjector.injectRefreshRecycleService(instance, getRefreshRecycleServiceImplOfProductAndViewOfProduct());
    return instance;
  }

  private RefreshRecycleServiceImpl<Example, RefreshRecycleContract.View<Example>> injectRefreshRecycleServiceImpl3(
      RefreshRecycleServiceImpl<Example, RefreshRecycleContract.View<Example>> instance) {
    // Example list-refresh service takes the parent's AppServerApi, with the same null check.
    RefreshRecycleServiceImpl_MembersInjector.injectAppServerApi(instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RefreshRecyclePresenter<Example> injectRefreshRecyclePresenter3(
      RefreshRecyclePresenter<Example> instance) {
    // Connects the Example presenter to the Example-typed refresh service, completing the third
    // list screen's wiring.
    RefreshRecyclePresenter_MembersInjector.injectRefreshRecycleService(instance, getRefreshRecycleServiceImplOfExampleAndViewOfExample());
    return instance;
  }
}
