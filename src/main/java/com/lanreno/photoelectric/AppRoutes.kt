/*
 * Pairs each route path string with the Activity or Fragment class it opens, and hands that table
 * to ARouter at run time. routes holds the pairs. register splits them into groups by the path
 * segment after the first slash. It then adds each group to ARouter with one RouteMeta per path,
 * whose type depends on whether the class is a Fragment. Navigation to any of these paths depends
 * on register having added its group, and register in turn needs ARouter to be initialised.
 */
package com.lanreno.photoelectric

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.lanreno.common.mvp.ui.ImageBrowseActivity
import com.lanreno.common.mvp.ui.ShowPDFActivity
import com.lanreno.common.mvp.ui.dialog.IsUpdateApkDialogActivity
import com.lanreno.common.mvp.ui.webview.WebViewActivity
import com.lanreno.common.mvp.ui.webview.WebViewFragment
import com.lanreno.common.router.RouterPath
import com.lanreno.core.mvp.ui.ForgetPasswordActivity
import com.lanreno.core.mvp.ui.LoginActivity
import com.lanreno.core.mvp.ui.MainActivity
import com.lanreno.core.mvp.ui.SplashActivity
import com.lanreno.photoelectric.ask.mvp.ui.AllExampleActivity
import com.lanreno.photoelectric.ask.mvp.ui.AllProductActivity
import com.lanreno.photoelectric.ask.mvp.ui.ExampleDetailsActivity
import com.lanreno.photoelectric.ask.mvp.ui.IntentionDetailsActivity
import com.lanreno.photoelectric.ask.mvp.ui.IntentionsActivity
import com.lanreno.photoelectric.ask.mvp.ui.PostIntentionActivity
import com.lanreno.photoelectric.ask.mvp.ui.ProductDetailsActivity
import com.lanreno.photoelectric.ask.mvp.ui.fragment.AskFragment
import com.lanreno.photoelectric.home.mvp.ui.DataReportActivity
import com.lanreno.photoelectric.home.mvp.ui.DepotDetailsActivity
import com.lanreno.photoelectric.home.mvp.ui.DocumentDetailsActivity
import com.lanreno.photoelectric.home.mvp.ui.DocumentListActivity
import com.lanreno.photoelectric.home.mvp.ui.FinancialDetailsActivity
import com.lanreno.photoelectric.home.mvp.ui.MonitorAlarmActivity
import com.lanreno.photoelectric.home.mvp.ui.MonitorAlarmDetailsActivity
import com.lanreno.photoelectric.home.mvp.ui.MonitorAlarmHistoryActivity
import com.lanreno.photoelectric.home.mvp.ui.OftenLookProblemActivity
import com.lanreno.photoelectric.home.mvp.ui.PlanTaskActivity
import com.lanreno.photoelectric.home.mvp.ui.VideoListActivity
import com.lanreno.photoelectric.home.mvp.ui.fragment.HomeFragment
import com.lanreno.photoelectric.home.mvp.ui.fragment.MonitorAlarmFragment
import com.lanreno.photoelectric.me.mvp.ui.AboutUsActivity
import com.lanreno.photoelectric.me.mvp.ui.SafeProtectActivity
import com.lanreno.photoelectric.me.mvp.ui.SettingActivity
import com.lanreno.photoelectric.me.mvp.ui.SuggestionActivity
import com.lanreno.photoelectric.me.mvp.ui.UpdateTelActivity
import com.lanreno.photoelectric.me.mvp.ui.fragment.PersonFragment
import com.lanreno.photoelectric.product.mvp.ui.AddRemarkActivity
import com.lanreno.photoelectric.product.mvp.ui.ApplyRefundActivity
import com.lanreno.photoelectric.product.mvp.ui.LogProgressActivity
import com.lanreno.photoelectric.product.mvp.ui.ProductOrderListActivity
import com.lanreno.photoelectric.product.mvp.ui.ProjectProgressActivity
import com.lanreno.photoelectric.product.mvp.ui.RefundOrderListActivity
import com.lanreno.photoelectric.product.mvp.ui.RefundProgressActivity
import com.lanreno.photoelectric.product.mvp.ui.SelectHandleUsersActivity
import com.lanreno.photoelectric.product.mvp.ui.SelectProductOrderListActivity
import com.lanreno.photoelectric.product.mvp.ui.fragment.ProductFragment
import com.lanreno.photoelectric.product.mvp.ui.fragment.ProductOrderListFragment
import com.lanreno.photoelectric.product.mvp.ui.fragment.RefundOrderListFragment
import com.lanreno.photoelectric.service.mvp.ui.BuildStationEvaluateActivity
import com.lanreno.photoelectric.service.mvp.ui.BuildStationEvaluateHistoryActivity
import com.lanreno.photoelectric.service.mvp.ui.DeviceManageActivity
import com.lanreno.photoelectric.service.mvp.ui.MyWorkOrderActivity
import com.lanreno.photoelectric.service.mvp.ui.fragment.DeviceManageFragment
import com.lanreno.photoelectric.service.mvp.ui.fragment.MyWorkOrderFragment
import com.lanreno.photoelectric.service.mvp.ui.fragment.ServiceFragment

/**
 * The app's ARouter paths, registered at start: no class carries @Route, so each path is put here
 * with its class.
 */
object AppRoutes {
    /**
     * Keys are RouterPath constants and values are the classes they open. mapOf keeps insertion
     * order, and register carries that order into its groups. If two constants held the same
     * string, the later pair would replace the earlier one, so each path must be unique. Adding a
     * screen means adding one pair here, with no annotation on the class. Fragments and Activities
     * can sit side by side, because register reads the route type from the class itself. Keys from
     * different RouterPath sections land in the same group whenever their first path segment is
     * the same.
     */
    private val routes: Map<String, Class<*>> = mapOf(
        RouterPath.Base.ACTIVITY_WEB_URL to WebViewActivity::class.java,
        RouterPath.Base.FRAGMENT_WEB_URL to WebViewFragment::class.java,
        RouterPath.Base.DIALOG_UPDATE_APK_URL to IsUpdateApkDialogActivity::class.java,
        RouterPath.Base.ACTIVITY_SHOW_PDF_URL to ShowPDFActivity::class.java,
        RouterPath.Base.ACTIVITY_IMAGE_BROWSER_URL to ImageBrowseActivity::class.java,
        RouterPath.Core.ACTIVITY_SPLASH_URL to SplashActivity::class.java,
        RouterPath.Core.ACTIVITY_LOGIN_URL to LoginActivity::class.java,
        RouterPath.Core.ACTIVITY_MAIN_URL to MainActivity::class.java,
        RouterPath.Core.ACTIVITY_FORGET_PASSWORD_URL to ForgetPasswordActivity::class.java,
        RouterPath.Home.FRAGMENT_MAIN_URL to HomeFragment::class.java,
        RouterPath.Home.FRAGMENT_MONITOR_ALARM_URL to MonitorAlarmFragment::class.java,
        RouterPath.Home.ACTIVITY_MONITOR_ALARM_URL to MonitorAlarmActivity::class.java,
        RouterPath.Home.ACTIVITY_MONITOR_ALARM_HISTORY_URL to MonitorAlarmHistoryActivity::class.java,
        RouterPath.Home.ACTIVITY_MONITOR_ALARM_DETAILS_URL to MonitorAlarmDetailsActivity::class.java,
        RouterPath.Home.ACTIVITY_DEPOT_DETAILS_URL to DepotDetailsActivity::class.java,
        RouterPath.Home.ACTIVITY_DATA_REPORT_URL to DataReportActivity::class.java,
        RouterPath.Home.ACTIVITY_FINANCIAL_DETAILS_URL to FinancialDetailsActivity::class.java,
        RouterPath.Home.ACTIVITY_PLAN_TASK_URL to PlanTaskActivity::class.java,
        RouterPath.Home.ACTIVITY_DOCUMENT_LIST_URL to DocumentListActivity::class.java,
        RouterPath.Home.ACTIVITY_DOCUMENT_DETAILS_URL to DocumentDetailsActivity::class.java,
        RouterPath.Home.ACTIVITY_VIDEO_LIST_URL to VideoListActivity::class.java,
        RouterPath.Home.ACTIVITY_PROBLEM_LIST_URL to OftenLookProblemActivity::class.java,
        RouterPath.Me.FRAGMENT_MAIN_URL to PersonFragment::class.java,
        RouterPath.Me.ACTIVITY_SAFE_PROTECT_URL to SafeProtectActivity::class.java,
        RouterPath.Me.ACTIVITY_SUGGESTION_URL to SuggestionActivity::class.java,
        RouterPath.Me.ACTIVITY_ABOUT_US_URL to AboutUsActivity::class.java,
        RouterPath.Me.ACTIVITY_SETTING_URL to SettingActivity::class.java,
        RouterPath.Me.ACTIVITY_UPDATE_TEL_URL to UpdateTelActivity::class.java,
        RouterPath.Service.FRAGMENT_MAIN_URL to ServiceFragment::class.java,
        RouterPath.Service.FRAGMENT_MY_WORK_ORDER_URL to MyWorkOrderFragment::class.java,
        RouterPath.Service.FRAGMENT_DEVICE_MANAGE_URL to DeviceManageFragment::class.java,
        RouterPath.Service.ACTIVITY_DEVICE_MANAGE_URL to DeviceManageActivity::class.java,
        RouterPath.Service.ACTIVITY_MY_WORK_ORDER_URL to MyWorkOrderActivity::class.java,
        RouterPath.Service.ACTIVITY_BUILD_STATION_EVALUATE_URL to BuildStationEvaluateActivity::class.java,
        RouterPath.Service.ACTIVITY_BUILD_STATION_EVALUATE_HISTORY_URL to BuildStationEvaluateHistoryActivity::class.java,
        RouterPath.Ask.FRAGMENT_MAIN_URL to AskFragment::class.java,
        RouterPath.Ask.ACTIVITY_ALL_PRODUCT_URL to AllProductActivity::class.java,
        RouterPath.Ask.ACTIVITY_ALL_EXAMPLE_URL to AllExampleActivity::class.java,
        RouterPath.Ask.ACTIVITY_PRODUCT_POST_INTENTION_URL to PostIntentionActivity::class.java,
        RouterPath.Ask.ACTIVITY_PRODUCT_ALL_INTENTION_URL to IntentionsActivity::class.java,
        RouterPath.Ask.ACTIVITY_PRODUCT_INTENTION_DETAILS_URL to IntentionDetailsActivity::class.java,
        RouterPath.Ask.ACTIVITY_PRODUCT_DETAILS_URL to ProductDetailsActivity::class.java,
        RouterPath.Ask.ACTIVITY_EXAMPLE_DETAILS_URL to ExampleDetailsActivity::class.java,
        RouterPath.Product.FRAGMENT_MAIN_URL to ProductFragment::class.java,
        RouterPath.Product.FRAGMENT_PRODUCT_ORDER_URL to ProductOrderListFragment::class.java,
        RouterPath.Product.FRAGMENT_REFUND_ORDER_LIST_URL to RefundOrderListFragment::class.java,
        RouterPath.Product.ACTIVITY_PRODUCT_ORDER_URL to ProductOrderListActivity::class.java,
        RouterPath.Product.ACTIVITY_REFUND_ORDER_LIST_URL to RefundOrderListActivity::class.java,
        RouterPath.Product.ACTIVITY_PROJECT_PROGRESS_URL to ProjectProgressActivity::class.java,
        RouterPath.Product.ACTIVITY_REFUND_PROGRESS_URL to RefundProgressActivity::class.java,
        RouterPath.Product.ACTIVITY_LOG_PROGRESS_URL to LogProgressActivity::class.java,
        RouterPath.Product.ACTIVITY_ADD_REMARK_URL to AddRemarkActivity::class.java,
        RouterPath.Product.ACTIVITY_SELECT_USERS_URL to SelectHandleUsersActivity::class.java,
        RouterPath.Product.ACTIVITY_APPLY_REFUND_URL to ApplyRefundActivity::class.java,
        RouterPath.Product.ACTIVITY_SELECT_PRODUCT_ORDER_URL to SelectProductOrderListActivity::class.java
    )

    /**
     * ARouter takes one group (the path's first part) at a time.
     */
    fun register() {
        // split("/") on "/home/detail" gives ["", "home", "detail"], so element 1, "home", becomes
        // the group. Every path therefore needs a leading slash: "home/detail" would give the
        // group "detail", and a path with no slash at all throws IndexOutOfBoundsException.
        // groupBy keeps the order in which groups first appear, and each group's list keeps the
        // map's order. The same segment is passed as the group of every RouteMeta, so each path
        // and its group agree.
        for ((group, paths) in routes.entries.groupBy { it.key.split("/")[1] }) {
            // Each call hands ARouter a route group whose loading is this lambda, and atlas is the
            // map ARouter supplies, keyed by full path. The lambda captures only this group's
            // paths, so each group fills in just its own entries. ARouter.getInstance requires
            // ARouter.init to have run first, so register has to be called after init.
            ARouter.getInstance().addRouteGroup { atlas ->
                for ((path, target) in paths) {
                    // Any subclass of the androidx Fragment is registered as FRAGMENT, so
                    // ARouter's navigation returns an instance of it rather than starting it.
                    // Every other class is registered as ACTIVITY, including one that extends the
                    // framework android.app.Fragment.
                    val type = if (Fragment::class.java.isAssignableFrom(target)) RouteType.FRAGMENT else RouteType.ACTIVITY
                    // RouteMeta.build takes the type, destination class, path, group, priority and
                    // extra, and priority and extra are both 0 here. Assigning by path means an
                    // entry already in the atlas under that path is replaced.
                    atlas[path] = RouteMeta.build(type, target, path, group, 0, 0)
                }
            }
        }
    }
}
