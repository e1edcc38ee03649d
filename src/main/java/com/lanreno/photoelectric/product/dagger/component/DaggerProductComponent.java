/*
 * Wires the product screens to their presenters and services, creating every object fresh on each
 * request. A screen's inject call passes it to a private injector, which builds a presenter. The
 * presenter's injector builds each service it needs, and each service's injector gives it a server
 * API. Product-side services get that API from the ProductApiModule, fed with the Retrofit
 * instance from the parent AppComponent; upload and list-refresh services take AppServerApi
 * straight from the AppComponent. No instance is cached here, so two screens, or two services of
 * the same class, never share an object built by this component. The only shared state is the
 * module and AppComponent captured when the Builder's build() runs, and an AppComponent must be
 * supplied before then.
 */
package com.lanreno.photoelectric.product.dagger.component;

import com.lanreno.common.base.BaseMvpActivity_MembersInjector;
import com.lanreno.common.base.BaseMvpFragment_MembersInjector;
import com.lanreno.common.dagger.component.AppComponent;
import com.lanreno.common.dagger.module.BaseApiModule_ProvideBaseUrlFactory;
import com.lanreno.common.mvp.contract.RefreshRecycleContract;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter_Factory;
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter_MembersInjector;
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl;
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl_MembersInjector;
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl;
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl_Factory;
import com.lanreno.common.mvp.service.impl.RefreshRecycleServiceImpl_MembersInjector;
import com.lanreno.core.api.CoreServerApi;
import com.lanreno.core.bean.project.Project;
import com.lanreno.core.bean.refund.Refund;
import com.lanreno.core.dagger.module.CoreApiModule_ProvideCoreServerApiFactory;
import com.lanreno.photoelectric.product.api.ProductServerApi;
import com.lanreno.photoelectric.product.dagger.module.ProductApiModule;
import com.lanreno.photoelectric.product.dagger.module.ProductApiModule_ProvideProductServerApiFactory;
import com.lanreno.photoelectric.product.mvp.contract.AddRemarkContract;
import com.lanreno.photoelectric.product.mvp.contract.ApplyRefundContract;
import com.lanreno.photoelectric.product.mvp.contract.FlowLogContract;
import com.lanreno.photoelectric.product.mvp.contract.ProductContract;
import com.lanreno.photoelectric.product.mvp.contract.ProjectDetailsContract;
import com.lanreno.photoelectric.product.mvp.contract.RefundDetailsContract;
import com.lanreno.photoelectric.product.mvp.contract.SelectUsersContract;
import com.lanreno.photoelectric.product.mvp.presenter.AddRemarkPresenter;
import com.lanreno.photoelectric.product.mvp.presenter.AddRemarkPresenter_Factory;
import com.lanreno.photoelectric.product.mvp.presenter.AddRemarkPresenter_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.ApplyRefundPresenter;
import com.lanreno.photoelectric.product.mvp.presenter.ApplyRefundPresenter_Factory;
import com.lanreno.photoelectric.product.mvp.presenter.ApplyRefundPresenter_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.FlowLogPresenter;
import com.lanreno.photoelectric.product.mvp.presenter.FlowLogPresenter_Factory;
import com.lanreno.photoelectric.product.mvp.presenter.FlowLogPresenter_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.ProductPresenter;
import com.lanreno.photoelectric.product.mvp.presenter.ProductPresenter_Factory;
import com.lanreno.photoelectric.product.mvp.presenter.ProductPresenter_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.ProjectDetailsPresenter;
import com.lanreno.photoelectric.product.mvp.presenter.ProjectDetailsPresenter_Factory;
import com.lanreno.photoelectric.product.mvp.presenter.ProjectDetailsPresenter_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.RefundDetailsPresenter;
import com.lanreno.photoelectric.product.mvp.presenter.RefundDetailsPresenter_Factory;
import com.lanreno.photoelectric.product.mvp.presenter.RefundDetailsPresenter_MembersInjector;
import com.lanreno.photoelectric.product.mvp.presenter.SelectUsersPresenter;
import com.lanreno.photoelectric.product.mvp.presenter.SelectUsersPresenter_Factory;
import com.lanreno.photoelectric.product.mvp.presenter.SelectUsersPresenter_MembersInjector;
import com.lanreno.photoelectric.product.mvp.service.impl.ApplyRefundServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.ApplyRefundServiceImpl_Factory;
import com.lanreno.photoelectric.product.mvp.service.impl.ApplyRefundServiceImpl_MembersInjector;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowDetailsServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowDetailsServiceImpl_Factory;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowDetailsServiceImpl_MembersInjector;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowListServiceImpl_Factory;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowListServiceImpl_MembersInjector;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowLogListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowLogListServiceImpl_Factory;
import com.lanreno.photoelectric.product.mvp.service.impl.FlowLogListServiceImpl_MembersInjector;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl_Factory;
import com.lanreno.photoelectric.product.mvp.service.impl.NextFlowServiceImpl_MembersInjector;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectDetailsServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectDetailsServiceImpl_Factory;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectDetailsServiceImpl_MembersInjector;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectListServiceImpl_Factory;
import com.lanreno.photoelectric.product.mvp.service.impl.ProjectListServiceImpl_MembersInjector;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundDetailsServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundDetailsServiceImpl_Factory;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundDetailsServiceImpl_MembersInjector;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundReasonServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundReasonServiceImpl_Factory;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundReasonServiceImpl_MembersInjector;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundTypeServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundTypeServiceImpl_Factory;
import com.lanreno.photoelectric.product.mvp.service.impl.RefundTypeServiceImpl_MembersInjector;
import com.lanreno.photoelectric.product.mvp.service.impl.UserListServiceImpl;
import com.lanreno.photoelectric.product.mvp.service.impl.UserListServiceImpl_Factory;
import com.lanreno.photoelectric.product.mvp.service.impl.UserListServiceImpl_MembersInjector;
import com.lanreno.photoelectric.product.mvp.ui.AddRemarkActivity;
import com.lanreno.photoelectric.product.mvp.ui.ApplyRefundActivity;
import com.lanreno.photoelectric.product.mvp.ui.LogProgressActivity;
import com.lanreno.photoelectric.product.mvp.ui.ProductOrderListActivity;
import com.lanreno.photoelectric.product.mvp.ui.ProjectProgressActivity;
import com.lanreno.photoelectric.product.mvp.ui.RefundOrderListActivity;
import com.lanreno.photoelectric.product.mvp.ui.RefundProgressActivity;
import com.lanreno.photoelectric.product.mvp.ui.SelectHandleUsersActivity;
import com.lanreno.photoelectric.product.mvp.ui.SelectProductOrderListActivity;
import com.lanreno.photoelectric.product.mvp.ui.fragment.ProductFragment;
import com.lanreno.photoelectric.product.mvp.ui.fragment.ProductOrderListFragment;
import com.lanreno.photoelectric.product.mvp.ui.fragment.RefundOrderListFragment;

import dagger.internal.Preconditions;

/**
 * ProductComponent implementation that can only be obtained through builder(), because the
 * constructor is private and reachable only from Builder.build() after its checks.
 */
public final class DaggerProductComponent implements ProductComponent {
  /**
   * Module that supplies the base URL and both server API providers. Builder.build() fills it with
   * a new ProductApiModule when none was given, so it is non-null here.
   */
  private final ProductApiModule productApiModule;

  /**
   * Parent graph that provides Retrofit and AppServerApi. Builder.build() refuses to run without
   * it, so every getter below can dereference it without a null check.
   */
  private final AppComponent appComponent;

  /**
   * Copies the two values Builder.build() has already checked or defaulted; the component holds no
   * other state.
   */
  private DaggerProductComponent(Builder builder) {
    this.productApiModule = builder.productApiModule;
    this.appComponent = builder.appComponent;
  }

  /**
   * Entry point; call productApiModule(...) if you need one, then appComponent(...), then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Service for ProjectDetailsContract.View. A new instance is created on every call and only its
   * product server API is set.
   */
  private ProjectDetailsServiceImpl<ProjectDetailsContract.View>
      getProjectDetailsServiceImplOfView() {
    return injectProjectDetailsServiceImpl(ProjectDetailsServiceImpl_Factory.newProjectDetailsServiceImpl());
  }

  /**
   * Flow-list service bound to the project-details view, created anew each time with the product
   * server API injected.
   */
  private FlowListServiceImpl<ProjectDetailsContract.View> getFlowListServiceImplOfView() {
    return injectFlowListServiceImpl(FlowListServiceImpl_Factory.newFlowListServiceImpl());
  }

  /**
   * Flow-details service for the project-details view; like its neighbours it is a new instance
   * with only the product API set.
   */
  private FlowDetailsServiceImpl<ProjectDetailsContract.View> getFlowDetailsServiceImplOfView() {
    return injectFlowDetailsServiceImpl(FlowDetailsServiceImpl_Factory.newFlowDetailsServiceImpl());
  }

  /**
   * Next-flow service for the project-details view. The same class is built again below for four
   * other view types, each time as a separate object.
   */
  private NextFlowServiceImpl<ProjectDetailsContract.View> getNextFlowServiceImplOfView() {
    return injectNextFlowServiceImpl(NextFlowServiceImpl_Factory.newNextFlowServiceImpl());
  }

  /**
   * Presenter handed to ProjectProgressActivity. It receives four newly built services, so no
   * service state carries over from any other screen.
   */
  private ProjectDetailsPresenter getProjectDetailsPresenter() {
    return injectProjectDetailsPresenter(
        ProjectDetailsPresenter_Factory.newProjectDetailsPresenter());
  }

  /**
   * Log-list service for FlowLogContract.View, injected with the product server API.
   */
  private FlowLogListServiceImpl<FlowLogContract.View> getFlowLogListServiceImplOfView() {
    return injectFlowLogListServiceImpl(FlowLogListServiceImpl_Factory.newFlowLogListServiceImpl());
  }

  /**
   * The 2 suffix only separates this project-details service, bound to FlowLogContract.View, from
   * the one typed for ProjectDetailsContract.View. Its construction and injection are otherwise
   * the same.
   */
  private ProjectDetailsServiceImpl<FlowLogContract.View> getProjectDetailsServiceImplOfView2() {
    return injectProjectDetailsServiceImpl2(ProjectDetailsServiceImpl_Factory.newProjectDetailsServiceImpl());
  }

  /**
   * Refund-details service typed for the flow-log view; a fresh instance carrying the product
   * server API.
   */
  private RefundDetailsServiceImpl<FlowLogContract.View> getRefundDetailsServiceImplOfView() {
    return injectRefundDetailsServiceImpl(RefundDetailsServiceImpl_Factory.newRefundDetailsServiceImpl());
  }

  /**
   * Next-flow service typed for the flow-log view, distinct from every other NextFlowServiceImpl
   * built here.
   */
  private NextFlowServiceImpl<FlowLogContract.View> getNextFlowServiceImplOfView2() {
    return injectNextFlowServiceImpl2(NextFlowServiceImpl_Factory.newNextFlowServiceImpl());
  }

  /**
   * Presenter for LogProgressActivity. It gets log-list, project-details, refund-details and
   * next-flow services, so one log screen can query both project and refund data.
   */
  private FlowLogPresenter getFlowLogPresenter() {
    return injectFlowLogPresenter(FlowLogPresenter_Factory.newFlowLogPresenter());
  }

  /**
   * Next-flow service for the add-remark view, built anew with the product API.
   */
  private NextFlowServiceImpl<AddRemarkContract.View> getNextFlowServiceImplOfView3() {
    return injectNextFlowServiceImpl3(NextFlowServiceImpl_Factory.newNextFlowServiceImpl());
  }

  /**
   * Upload service for the add-remark view. Unlike the product services, it takes AppServerApi
   * from the parent component rather than anything from ProductApiModule.
   */
  private QiniuUploadServiceImpl<AddRemarkContract.View> getQiniuUploadServiceImplOfView() {
    return injectQiniuUploadServiceImpl(QiniuUploadServiceImpl_Factory.newQiniuUploadServiceImpl());
  }

  /**
   * Presenter for AddRemarkActivity, combining a next-flow service with an upload service.
   */
  private AddRemarkPresenter getAddRemarkPresenter() {
    return injectAddRemarkPresenter(AddRemarkPresenter_Factory.newAddRemarkPresenter());
  }

  /**
   * Project-list service bound to ApplyRefundContract.View, with the product server API injected.
   */
  private ProjectListServiceImpl<ApplyRefundContract.View> getProjectListServiceImplOfView() {
    return injectProjectListServiceImpl(ProjectListServiceImpl_Factory.newProjectListServiceImpl());
  }

  /**
   * Second upload service typed for the refund-application view. It is wired exactly like the
   * add-remark one, through appComponent.getAppServerApi().
   */
  private QiniuUploadServiceImpl<ApplyRefundContract.View> getQiniuUploadServiceImplOfView2() {
    return injectQiniuUploadServiceImpl2(QiniuUploadServiceImpl_Factory.newQiniuUploadServiceImpl());
  }

  /**
   * Refund-application service for the apply-refund view, carrying the product API.
   */
  private ApplyRefundServiceImpl<ApplyRefundContract.View> getApplyRefundServiceImplOfView() {
    return injectApplyRefundServiceImpl(ApplyRefundServiceImpl_Factory.newApplyRefundServiceImpl());
  }

  /**
   * Refund-type service for the apply-refund view; fresh per call.
   */
  private RefundTypeServiceImpl<ApplyRefundContract.View> getRefundTypeServiceImplOfView() {
    return injectRefundTypeServiceImpl(RefundTypeServiceImpl_Factory.newRefundTypeServiceImpl());
  }

  /**
   * Refund-reason service for the apply-refund view; fresh per call.
   */
  private RefundReasonServiceImpl<ApplyRefundContract.View>
      getRefundReasonServiceImplOfView() {
    return injectRefundReasonServiceImpl(RefundReasonServiceImpl_Factory.newRefundReasonServiceImpl());
  }

  /**
   * Presenter for ApplyRefundActivity, which needs the most collaborators here: project list,
   * upload, apply, type and reason services.
   */
  private ApplyRefundPresenter getApplyRefundPresenter() {
    return injectApplyRefundPresenter(ApplyRefundPresenter_Factory.newApplyRefundPresenter());
  }

  /**
   * Refund-details service typed for RefundDetailsContract.View, separate from the flow-log
   * variant above.
   */
  private RefundDetailsServiceImpl<RefundDetailsContract.View>
      getRefundDetailsServiceImplOfView2() {
    return injectRefundDetailsServiceImpl2(RefundDetailsServiceImpl_Factory.newRefundDetailsServiceImpl());
  }

  /**
   * Flow-list service for the refund-details view.
   */
  private FlowListServiceImpl<RefundDetailsContract.View> getFlowListServiceImplOfView2() {
    return injectFlowListServiceImpl2(FlowListServiceImpl_Factory.newFlowListServiceImpl());
  }

  /**
   * Flow-details service for the refund-details view.
   */
  private FlowDetailsServiceImpl<RefundDetailsContract.View>
      getFlowDetailsServiceImplOfView2() {
    return injectFlowDetailsServiceImpl2(FlowDetailsServiceImpl_Factory.newFlowDetailsServiceImpl());
  }

  /**
   * Next-flow service for the refund-details view.
   */
  private NextFlowServiceImpl<RefundDetailsContract.View>
      getNextFlowServiceImplOfView4() {
    return injectNextFlowServiceImpl4(NextFlowServiceImpl_Factory.newNextFlowServiceImpl());
  }

  /**
   * Presenter for RefundProgressActivity. It mirrors the project-details presenter's four
   * services, bound to the refund-details view type instead.
   */
  private RefundDetailsPresenter getRefundDetailsPresenter() {
    return injectRefundDetailsPresenter(
        RefundDetailsPresenter_Factory.newRefundDetailsPresenter());
  }

  /**
   * Generic list-refresh service specialised to Project items. It is wired to AppServerApi from
   * the parent, not to the product API.
   */
  private RefreshRecycleServiceImpl<
          Project, RefreshRecycleContract.View<Project>>
      getRefreshRecycleServiceImplOfProjectAndViewOfProject() {
    return injectRefreshRecycleServiceImpl(RefreshRecycleServiceImpl_Factory.newRefreshRecycleServiceImpl());
  }

  /**
   * Project-list refresh presenter. SelectProductOrderListActivity and ProductOrderListFragment
   * both call this getter, so each gets its own presenter and service.
   */
  private RefreshRecyclePresenter<Project> getRefreshRecyclePresenterOfProject() {
    return injectRefreshRecyclePresenter(RefreshRecyclePresenter_Factory.newRefreshRecyclePresenter());
  }

  /**
   * User-list service for SelectUsersContract.View, injected with the product API.
   */
  private UserListServiceImpl<SelectUsersContract.View> getUserListServiceImplOfView() {
    return injectUserListServiceImpl(UserListServiceImpl_Factory.newUserListServiceImpl());
  }

  /**
   * Next-flow service for the user-selection view; the fifth separate NextFlowServiceImpl variant.
   */
  private NextFlowServiceImpl<SelectUsersContract.View> getNextFlowServiceImplOfView5() {
    return injectNextFlowServiceImpl5(NextFlowServiceImpl_Factory.newNextFlowServiceImpl());
  }

  /**
   * Presenter for SelectHandleUsersActivity, combining user listing with next-flow calls.
   */
  private SelectUsersPresenter getSelectUsersPresenter() {
    return injectSelectUsersPresenter(SelectUsersPresenter_Factory.newSelectUsersPresenter());
  }

  /**
   * List-refresh service specialised to Refund items, again wired to AppServerApi.
   */
  private RefreshRecycleServiceImpl<
          Refund, RefreshRecycleContract.View<Refund>>
      getRefreshRecycleServiceImplOfRefundAndViewOfRefund() {
    return injectRefreshRecycleServiceImpl2(RefreshRecycleServiceImpl_Factory.newRefreshRecycleServiceImpl());
  }

  /**
   * Refund-list refresh presenter, used only by RefundOrderListFragment.
   */
  private RefreshRecyclePresenter<Refund> getRefreshRecyclePresenterOfRefund() {
    return injectRefreshRecyclePresenter2(RefreshRecyclePresenter_Factory.newRefreshRecyclePresenter());
  }

  /**
   * Project-list service typed for ProductContract.View, distinct from the one used by the
   * apply-refund presenter.
   */
  private ProjectListServiceImpl<ProductContract.View> getProjectListServiceImplOfView2() {
    return injectProjectListServiceImpl2(ProjectListServiceImpl_Factory.newProjectListServiceImpl());
  }

  /**
   * Presenter for ProductFragment, with a single project-list service.
   */
  private ProductPresenter getProductPresenter() {
    return injectProductPresenter(ProductPresenter_Factory.newProductPresenter());
  }

  /**
   * The product module object is passed to the base-URL provider, so it stands in for the base API
   * module. Whatever URL that provider returns for this module is what callers get.
   */
  @Override
  public String getBaseUrl() {
    return BaseApiModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(productApiModule);
  }

  @Override
  public CoreServerApi getCoreServerApi() {
    // Fetches Retrofit from the parent on every call and hands it, with the product module, to the
    // core API provider. checkNotNull turns a null Retrofit into a NullPointerException with the
    // given message, instead of passing null on.
    return CoreApiModule_ProvideCoreServerApiFactory.proxyProvideCoreServerApi(productApiModule, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ProductServerApi getProductServerApi() {
    // Called once by each product-side service injector below. Every call re-reads Retrofit and
    // invokes the module's provider again, so whether services end up sharing one API object
    // depends on that provider, not on this class.
    return ProductApiModule_ProvideProductServerApiFactory.proxyProvideProductServerApi(productApiModule, Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each public inject delegates to a private injector that also returns the instance. The return
   * value is ignored here; the work is the field assignment.
   */
  @Override
  public void inject(ProjectProgressActivity activity) {
    injectProjectProgressActivity(activity);
  }


  /**
   * Supplies LogProgressActivity with a newly built flow-log presenter.
   */
  @Override
  public void inject(LogProgressActivity activity) {
    injectLogProgressActivity(activity);
  }


  /**
   * Supplies AddRemarkActivity with a newly built add-remark presenter.
   */
  @Override
  public void inject(AddRemarkActivity activity) {
    injectAddRemarkActivity(activity);
  }

  /**
   * Supplies ApplyRefundActivity with a newly built apply-refund presenter and its five services.
   */
  @Override
  public void inject(ApplyRefundActivity activity) {
    injectApplyRefundActivity(activity);
  }

  /**
   * Supplies RefundProgressActivity with a newly built refund-details presenter.
   */
  @Override
  public void inject(RefundProgressActivity activity) {
    injectRefundProgressActivity(activity);
  }

  /**
   * Supplies the selection screen with a Project refresh presenter of its own.
   */
  @Override
  public void inject(SelectProductOrderListActivity activity) {
    injectSelectProductOrderListActivity(activity);
  }

  /**
   * Fragments go through BaseMvpFragment's injector rather than the activity one, but the
   * presenter is built the same way.
   */
  @Override
  public void inject(ProductOrderListFragment fragment) {
    injectProductOrderListFragment(fragment);
  }

  /**
   * Supplies SelectHandleUsersActivity with a newly built user-selection presenter.
   */
  @Override
  public void inject(SelectHandleUsersActivity activity) {
    injectSelectHandleUsersActivity(activity);
  }

  /**
   * Supplies RefundOrderListFragment with a Refund refresh presenter.
   */
  @Override
  public void inject(RefundOrderListFragment fragment) {
    injectRefundOrderListFragment(fragment);
  }

  /**
   * Supplies ProductFragment with a newly built product presenter.
   */
  @Override
  public void inject(ProductFragment fragment) {
    injectProductFragment(fragment);
  }

  /**
   * Body is empty, so calling this sets nothing on RefundOrderListActivity.
   */
  @Override
  public void inject(RefundOrderListActivity activity) {}

  /**
   * Body is empty, so calling this sets nothing on ProductOrderListActivity.
   */
  @Override
  public void inject(ProductOrderListActivity activity) {}

  /**
   * Sets the product server API on a project-details service; the API object comes from a fresh
   * getProductServerApi() call.
   */
  private ProjectDetailsServiceImpl<ProjectDetailsContract.View>
      injectProjectDetailsServiceImpl(
          ProjectDetailsServiceImpl<ProjectDetailsContract.View> instance) {
    ProjectDetailsServiceImpl_MembersInjector.injectProductServerApi(
        instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives a flow-list service its product API, fetched again for this instance.
   */
  private FlowListServiceImpl<ProjectDetailsContract.View> injectFlowListServiceImpl(
      FlowListServiceImpl<ProjectDetailsContract.View> instance) {
    FlowListServiceImpl_MembersInjector.injectProductServerApi(instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives a flow-details service its product API.
   */
  private FlowDetailsServiceImpl<ProjectDetailsContract.View> injectFlowDetailsServiceImpl(
      FlowDetailsServiceImpl<ProjectDetailsContract.View> instance) {
    FlowDetailsServiceImpl_MembersInjector.injectProductServerApi(instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives a next-flow service its product API. The numbered variants below do the same for other
   * view type arguments.
   */
  private NextFlowServiceImpl<ProjectDetailsContract.View> injectNextFlowServiceImpl(
      NextFlowServiceImpl<ProjectDetailsContract.View> instance) {
    NextFlowServiceImpl_MembersInjector.injectProductServerApi(instance, getProductServerApi());
    return instance;
  }

  /**
   * Each setter builds its own service, and no service depends on another, so the order of these
   * four calls does not affect the result.
   */
  private ProjectDetailsPresenter injectProjectDetailsPresenter(
      ProjectDetailsPresenter instance) {
    ProjectDetailsPresenter_MembersInjector.injectProjectDetailsService(
        instance, getProjectDetailsServiceImplOfView());
    ProjectDetailsPresenter_MembersInjector.injectFlowListService(
        instance, getFlowListServiceImplOfView());
    ProjectDetailsPresenter_MembersInjector.injectFlowDetailsService(
        instance, getFlowDetailsServiceImplOfView());
    ProjectDetailsPresenter_MembersInjector.injectNextFlowService(
        instance, getNextFlowServiceImplOfView());
    return instance;
  }

  /**
   * Assigns the presenter to the field that BaseMvpActivity's injector targets. Without this call
   * the activity's presenter field is never set by this component.
   */
  private ProjectProgressActivity injectProjectProgressActivity(ProjectProgressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getProjectDetailsPresenter());
    return instance;
  }

  /**
   * Gives the log-list service its product API.
   */
  private FlowLogListServiceImpl<FlowLogContract.View> injectFlowLogListServiceImpl(
      FlowLogListServiceImpl<FlowLogContract.View> instance) {
    FlowLogListServiceImpl_MembersInjector.injectProductServerApi(instance, getProductServerApi());
    return instance;
  }

  /**
   * Same injection as injectProjectDetailsServiceImpl, repeated because the type argument here is
   * FlowLogContract.View.
   */
  private ProjectDetailsServiceImpl<FlowLogContract.View>
      injectProjectDetailsServiceImpl2(
          ProjectDetailsServiceImpl<FlowLogContract.View> instance) {
    ProjectDetailsServiceImpl_MembersInjector.injectProductServerApi(
        instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives the refund-details service for the flow-log view its product API.
   */
  private RefundDetailsServiceImpl<FlowLogContract.View>
      injectRefundDetailsServiceImpl(
          RefundDetailsServiceImpl<FlowLogContract.View> instance) {
    RefundDetailsServiceImpl_MembersInjector.injectProductServerApi(
        instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives the flow-log next-flow service its product API.
   */
  private NextFlowServiceImpl<FlowLogContract.View> injectNextFlowServiceImpl2(
      NextFlowServiceImpl<FlowLogContract.View> instance) {
    NextFlowServiceImpl_MembersInjector.injectProductServerApi(instance, getProductServerApi());
    return instance;
  }

  /**
   * Fills the four service fields of the flow-log presenter, each with a newly created, already
   * injected service.
   */
  private FlowLogPresenter injectFlowLogPresenter(FlowLogPresenter instance) {
    FlowLogPresenter_MembersInjector.injectFlowLogListService(
        instance, getFlowLogListServiceImplOfView());
    FlowLogPresenter_MembersInjector.injectProjectDetailsService(
        instance, getProjectDetailsServiceImplOfView2());
    FlowLogPresenter_MembersInjector.injectRefundDetailsService(
        instance, getRefundDetailsServiceImplOfView());
    FlowLogPresenter_MembersInjector.injectNextFlowService(
        instance, getNextFlowServiceImplOfView2());
    return instance;
  }

  /**
   * Assigns a new flow-log presenter to LogProgressActivity.
   */
  private LogProgressActivity injectLogProgressActivity(LogProgressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getFlowLogPresenter());
    return instance;
  }

  /**
   * Gives the add-remark next-flow service its product API.
   */
  private NextFlowServiceImpl<AddRemarkContract.View> injectNextFlowServiceImpl3(
      NextFlowServiceImpl<AddRemarkContract.View> instance) {
    NextFlowServiceImpl_MembersInjector.injectProductServerApi(instance, getProductServerApi());
    return instance;
  }

  /**
   * Sets AppServerApi on the upload service. A null from the parent component fails here with a
   * NullPointerException rather than leaving the field null.
   */
  private QiniuUploadServiceImpl<AddRemarkContract.View>
      injectQiniuUploadServiceImpl(
          QiniuUploadServiceImpl<AddRemarkContract.View> instance) {
    QiniuUploadServiceImpl_MembersInjector.injectAppServerApi(
        instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the add-remark presenter its next-flow and upload services.
   */
  private AddRemarkPresenter injectAddRemarkPresenter(AddRemarkPresenter instance) {
    AddRemarkPresenter_MembersInjector.injectNextFlowService(
        instance, getNextFlowServiceImplOfView3());
    AddRemarkPresenter_MembersInjector.injectQiniuUploadService(
        instance, getQiniuUploadServiceImplOfView());
    return instance;
  }

  /**
   * Assigns a new add-remark presenter to the activity.
   */
  private AddRemarkActivity injectAddRemarkActivity(AddRemarkActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAddRemarkPresenter());
    return instance;
  }

  /**
   * Gives the apply-refund project-list service its product API.
   */
  private ProjectListServiceImpl<ApplyRefundContract.View>
      injectProjectListServiceImpl(
          ProjectListServiceImpl<ApplyRefundContract.View> instance) {
    ProjectListServiceImpl_MembersInjector.injectProductServerApi(
        instance, getProductServerApi());
    return instance;
  }

  /**
   * Repeats the upload injection for the ApplyRefundContract.View type argument, with the same
   * null check on AppServerApi.
   */
  private QiniuUploadServiceImpl<ApplyRefundContract.View>
      injectQiniuUploadServiceImpl2(
          QiniuUploadServiceImpl<ApplyRefundContract.View> instance) {
    QiniuUploadServiceImpl_MembersInjector.injectAppServerApi(
        instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the refund-application service its product API.
   */
  private ApplyRefundServiceImpl<ApplyRefundContract.View>
      injectApplyRefundServiceImpl(
          ApplyRefundServiceImpl<ApplyRefundContract.View> instance) {
    ApplyRefundServiceImpl_MembersInjector.injectProductServerApi(
        instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives the refund-type service its product API.
   */
  private RefundTypeServiceImpl<ApplyRefundContract.View> injectRefundTypeServiceImpl(
      RefundTypeServiceImpl<ApplyRefundContract.View> instance) {
    RefundTypeServiceImpl_MembersInjector.injectProductServerApi(
        instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives the refund-reason service its product API.
   */
  private RefundReasonServiceImpl<ApplyRefundContract.View>
      injectRefundReasonServiceImpl(
          RefundReasonServiceImpl<ApplyRefundContract.View> instance) {
    RefundReasonServiceImpl_MembersInjector.injectProductServerApi(
        instance, getProductServerApi());
    return instance;
  }

  /**
   * Five service fields are filled, one call each. Each call runs its own getter, so building one
   * ApplyRefundPresenter requests the product API four times and AppServerApi once.
   */
  private ApplyRefundPresenter injectApplyRefundPresenter(ApplyRefundPresenter instance) {
    ApplyRefundPresenter_MembersInjector.injectProjectListService(
        instance, getProjectListServiceImplOfView());
    ApplyRefundPresenter_MembersInjector.injectQiniuUploadService(
        instance, getQiniuUploadServiceImplOfView2());
    ApplyRefundPresenter_MembersInjector.injectApplyRefundService(
        instance, getApplyRefundServiceImplOfView());
    ApplyRefundPresenter_MembersInjector.injectRefundTypeService(
        instance, getRefundTypeServiceImplOfView());
    ApplyRefundPresenter_MembersInjector.injectRefundReasonService(
        instance, getRefundReasonServiceImplOfView());
    return instance;
  }

  /**
   * Assigns a new apply-refund presenter to the activity.
   */
  private ApplyRefundActivity injectApplyRefundActivity(ApplyRefundActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getApplyRefundPresenter());
    return instance;
  }

  /**
   * Gives the refund-details service for the refund view its product API.
   */
  private RefundDetailsServiceImpl<RefundDetailsContract.View>
      injectRefundDetailsServiceImpl2(
          RefundDetailsServiceImpl<RefundDetailsContract.View> instance) {
    RefundDetailsServiceImpl_MembersInjector.injectProductServerApi(
        instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives the refund-view flow-list service its product API.
   */
  private FlowListServiceImpl<RefundDetailsContract.View> injectFlowListServiceImpl2(
      FlowListServiceImpl<RefundDetailsContract.View> instance) {
    FlowListServiceImpl_MembersInjector.injectProductServerApi(instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives the refund-view flow-details service its product API.
   */
  private FlowDetailsServiceImpl<RefundDetailsContract.View>
      injectFlowDetailsServiceImpl2(
          FlowDetailsServiceImpl<RefundDetailsContract.View> instance) {
    FlowDetailsServiceImpl_MembersInjector.injectProductServerApi(
        instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives the refund-view next-flow service its product API.
   */
  private NextFlowServiceImpl<RefundDetailsContract.View> injectNextFlowServiceImpl4(
      NextFlowServiceImpl<RefundDetailsContract.View> instance) {
    NextFlowServiceImpl_MembersInjector.injectProductServerApi(instance, getProductServerApi());
    return instance;
  }

  /**
   * Fills the four services of the refund-details presenter.
   */
  private RefundDetailsPresenter injectRefundDetailsPresenter(RefundDetailsPresenter instance) {
    RefundDetailsPresenter_MembersInjector.injectRefundDetailsService(
        instance, getRefundDetailsServiceImplOfView2());
    RefundDetailsPresenter_MembersInjector.injectFlowListService(
        instance, getFlowListServiceImplOfView2());
    RefundDetailsPresenter_MembersInjector.injectFlowDetailsService(
        instance, getFlowDetailsServiceImplOfView2());
    RefundDetailsPresenter_MembersInjector.injectNextFlowService(
        instance, getNextFlowServiceImplOfView4());
    return instance;
  }

  /**
   * Assigns a new refund-details presenter to RefundProgressActivity.
   */
  private RefundProgressActivity injectRefundProgressActivity(RefundProgressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getRefundDetailsPresenter());
    return instance;
  }

  /**
   * List-refresh services read AppServerApi from the parent, with the same non-null check as the
   * upload services.
   */
  private RefreshRecycleServiceImpl<Project, RefreshRecycleContract.View<Project>>
      injectRefreshRecycleServiceImpl(
          RefreshRecycleServiceImpl<Project, RefreshRecycleContract.View<Project>>
              instance) {
    RefreshRecycleServiceImpl_MembersInjector.injectAppServerApi(
        instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Puts a new Project refresh service into a new Project refresh presenter.
   */
  private RefreshRecyclePresenter<Project> injectRefreshRecyclePresenter(
      RefreshRecyclePresenter<Project> instance) {
    RefreshRecyclePresenter_MembersInjector.injectRefreshRecycleService(
        instance, getRefreshRecycleServiceImplOfProjectAndViewOfProject());
    return instance;
  }

  /**
   * Selection activity and order-list fragment share this presenter type, but each call here
   * creates a separate presenter and service.
   */
  private SelectProductOrderListActivity injectSelectProductOrderListActivity(
      SelectProductOrderListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, getRefreshRecyclePresenterOfProject());
    return instance;
  }

  /**
   * Same presenter type as the selection activity, set through the fragment injector.
   */
  private ProductOrderListFragment injectProductOrderListFragment(
      ProductOrderListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, getRefreshRecyclePresenterOfProject());
    return instance;
  }

  /**
   * Gives the user-list service its product API.
   */
  private UserListServiceImpl<SelectUsersContract.View> injectUserListServiceImpl(
      UserListServiceImpl<SelectUsersContract.View> instance) {
    UserListServiceImpl_MembersInjector.injectProductServerApi(instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives the user-selection next-flow service its product API.
   */
  private NextFlowServiceImpl<SelectUsersContract.View> injectNextFlowServiceImpl5(
      NextFlowServiceImpl<SelectUsersContract.View> instance) {
    NextFlowServiceImpl_MembersInjector.injectProductServerApi(instance, getProductServerApi());
    return instance;
  }

  /**
   * Fills the user-selection presenter's two service fields.
   */
  private SelectUsersPresenter injectSelectUsersPresenter(SelectUsersPresenter instance) {
    SelectUsersPresenter_MembersInjector.injectUserListService(
        instance, getUserListServiceImplOfView());
    SelectUsersPresenter_MembersInjector.injectNextFlowService(
        instance, getNextFlowServiceImplOfView5());
    return instance;
  }

  /**
   * Assigns a new user-selection presenter to the activity.
   */
  private SelectHandleUsersActivity injectSelectHandleUsersActivity(
      SelectHandleUsersActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSelectUsersPresenter());
    return instance;
  }

  /**
   * Same wiring as the Project refresh service, for Refund items.
   */
  private RefreshRecycleServiceImpl<Refund, RefreshRecycleContract.View<Refund>>
      injectRefreshRecycleServiceImpl2(
          RefreshRecycleServiceImpl<Refund, RefreshRecycleContract.View<Refund>> instance) {
    RefreshRecycleServiceImpl_MembersInjector.injectAppServerApi(
        instance, Preconditions.checkNotNull(appComponent.getAppServerApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Puts a new Refund refresh service into a new Refund refresh presenter.
   */
  private RefreshRecyclePresenter<Refund> injectRefreshRecyclePresenter2(
      RefreshRecyclePresenter<Refund> instance) {
    RefreshRecyclePresenter_MembersInjector.injectRefreshRecycleService(
        instance, getRefreshRecycleServiceImplOfRefundAndViewOfRefund());
    return instance;
  }

  /**
   * Assigns a new Refund refresh presenter to the fragment through BaseMvpFragment's injector.
   */
  private RefundOrderListFragment injectRefundOrderListFragment(RefundOrderListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, getRefreshRecyclePresenterOfRefund());
    return instance;
  }

  /**
   * Gives the product-view project-list service its product API.
   */
  private ProjectListServiceImpl<ProductContract.View> injectProjectListServiceImpl2(
      ProjectListServiceImpl<ProductContract.View> instance) {
    ProjectListServiceImpl_MembersInjector.injectProductServerApi(
        instance, getProductServerApi());
    return instance;
  }

  /**
   * Gives the product presenter its single project-list service.
   */
  private ProductPresenter injectProductPresenter(ProductPresenter instance) {
    ProductPresenter_MembersInjector.injectProjectListService(
        instance, getProjectListServiceImplOfView2());
    return instance;
  }

  /**
   * Assigns a new product presenter to ProductFragment.
   */
  private ProductFragment injectProductFragment(ProductFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getProductPresenter());
    return instance;
  }

  /**
   * Collects the module and parent component before the component exists. It has no public
   * constructor, so it is reached only through builder().
   */
  public static final class Builder {
    private ProductApiModule productApiModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder productApiModule(ProductApiModule productApiModule) {
      // Rejects null immediately. To get the default module, skip this call rather than passing
      // null.
      this.productApiModule = Preconditions.checkNotNull(productApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Also rejects null on the spot. This setter is required, because build() throws if it was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().appComponent(app).build() leaves productApiModule null, so a new
     * ProductApiModule is created before construction. Calling builder().build() without
     * appComponent throws IllegalStateException, naming the AppComponent class in the message.
     */
    public ProductComponent build() {
      if (productApiModule == null) {
        this.productApiModule = new ProductApiModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductComponent(this);
    }
  }
}
