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

/**
 * The app's ARouter paths, registered at start: no class carries @Route, so each path is put here
 * with its class.
 */
object AppRoutes {
    private val routes: Map<String, Class<*>> = mapOf(
        RouterPath.Base.ACTIVITY_WEB_URL to WebViewActivity::class.java,
        RouterPath.Base.FRAGMENT_WEB_URL to WebViewFragment::class.java,
        RouterPath.Base.DIALOG_UPDATE_APK_URL to IsUpdateApkDialogActivity::class.java,
        RouterPath.Base.ACTIVITY_SHOW_PDF_URL to ShowPDFActivity::class.java,
        RouterPath.Base.ACTIVITY_IMAGE_BROWSER_URL to ImageBrowseActivity::class.java,
        RouterPath.Core.ACTIVITY_SPLASH_URL to SplashActivity::class.java,
        RouterPath.Core.ACTIVITY_LOGIN_URL to LoginActivity::class.java,
        RouterPath.Core.ACTIVITY_MAIN_URL to MainActivity::class.java,
        RouterPath.Core.ACTIVITY_FORGET_PASSWORD_URL to ForgetPasswordActivity::class.java
    )

    /**
     * ARouter takes one group (the path's first part) at a time.
     */
    fun register() {
        for ((group, paths) in routes.entries.groupBy { it.key.split("/")[1] }) {
            ARouter.getInstance().addRouteGroup { atlas ->
                for ((path, target) in paths) {
                    val type = if (Fragment::class.java.isAssignableFrom(target)) RouteType.FRAGMENT else RouteType.ACTIVITY
                    atlas[path] = RouteMeta.build(type, target, path, group, 0, 0)
                }
            }
        }
    }
}
