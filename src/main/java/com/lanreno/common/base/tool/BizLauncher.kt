/*
 * Collects click parameters for a business item through chained setters, then launch() routes on
 * clickType: type 1 opens linkUrl in the web page route, types 2 and 3 pick an in-app route from
 * bizId, and anything else does nothing. Each branch hands the route path, the login requirement
 * and extras to Launcher and reports whether a launch was attempted. All setters must run before
 * launch(), which reads the stored fields once.
 */
package com.lanreno.common.base.tool

import com.lanreno.common.base.BaseActivity
import com.lanreno.common.base.BaseFragment
import com.lanreno.common.utils.Logger
import com.lanreno.common.utils.StringUtils

class BizLauncher {
    private var activity: BaseActivity? = null
    private var fragment: BaseFragment? = null
    /**
     * Stays -1 unless addFlags is called; only the web route in handleClickType1 passes it on.
     */
    private var flags = -1

    private var linkUrl: String? = null
    /**
     * Only the value 1 turns on the login requirement in every route; any other value means no
     * login.
     */
    private var loginState: Int = 0
    private var clickType: Int = 0
    private var bizId: String? = null

    private var gotoId: String? = null
    private var bannerTitle: String? = null

    constructor() {

    }

    constructor(activity: BaseActivity?) {
        this.activity = activity
    }

    /**
     * The host activity comes from the fragment's holdingActivity when that is non-null, so a
     * fragment alone is enough to launch.
     */
    constructor(fragment: BaseFragment?) {
        this.fragment = fragment
        if (fragment?.holdingActivity != null) {
            this.activity = fragment.holdingActivity
        }
    }

    fun withActivity(activity: BaseActivity?): BizLauncher {
        this.activity = activity
        return this
    }

    /**
     * Replaces the activity only when the fragment has a holdingActivity; otherwise an activity
     * set earlier stays, and a later withActivity call overrides this one.
     */
    fun withFragment(fragment: BaseFragment?): BizLauncher {
        this.fragment = fragment
        if (fragment?.holdingActivity != null) {
            this.activity = fragment.holdingActivity
        }
        return this
    }

    /**
     * Stores rather than combines: a second call replaces the first value.
     */
    fun addFlags(flags: Int): BizLauncher {
        this.flags = flags
        return this
    }

    fun withLinkUrl(linkUrl: String?): BizLauncher {
        this.linkUrl = linkUrl
        return this
    }

    fun withLoginState(loginState: Int): BizLauncher {
        this.loginState = loginState
        return this
    }

    fun withClickType(clickType: Int): BizLauncher {
        this.clickType = clickType
        return this
    }

    fun withBizId(bizId: String?): BizLauncher {
        this.bizId = bizId
        return this
    }

    fun withGotoId(gotoId: String?): BizLauncher {
        this.gotoId = gotoId
        return this
    }

    fun withBannerTitle(bannerTitle: String?): BizLauncher {
        this.bannerTitle = bannerTitle
        return this
    }

    /**
     * Returns true only when a route was handed to Launcher; false means invalid input or an
     * unknown clickType or bizId.
     */
    fun launch(): Boolean {
        Logger.i("result", "业务点击参数，linkUrl = $linkUrl，loginState = $loginState，clickType = $clickType，bizId = $bizId")
        return when (this.clickType) {
            //点击跳转外部链接 链接必须以http开头
            1 -> handleClickType1()

            //点击跳转app内部页面，bizId如下：
            //点击案例 ANLI
            //点击预约 TJYX
            //点击案例列表 ANLILIST
            //点击产品 PRODUCT
            //点击产品列表 PRODUCTLIST
            //点击PDF文件 FILE
            2, 3 -> handleClickType2()

            else -> false
        }
    }

    private fun handleClickType1(): Boolean {
        return if (StringUtils.isBlank(this.linkUrl) || this.linkUrl?.startsWith("http") == false) {
            false
        } else {
            Launcher.with(this.activity, "/common/activity/web")
                .isLogin(if (loginState == 1) true else false)
                .addFlags(this.flags)
                .withString("url", this.linkUrl)
                .launch()
            true
        }
    }

    private fun handleClickType2(): Boolean {
        return try {
            if (StringUtils.isBlank(this.bizId)) {
                false
            } else {
                // bizId is matched upper-cased, so "anli" and "ANLI" take the same branch.
                when (this.bizId?.toUpperCase()) {
                    "ANLI" -> {//点击案例：跳转案例详情，没有案例id时传0
                        Launcher.with(this.activity, "/ask/activity/exampleDetails")
                            .isLogin(if (loginState == 1) true else false)
                            .withLong("caseId", if (StringUtils.isBlank(this.gotoId)) 0 else this.gotoId?.toLong() ?: 0)
                            .launch()
                        true
                    }

                    "TJYX" -> {//点击预约：跳转预约页
                        Launcher.with(this.activity, "/ask/activity/intention")
                            .isLogin(if (loginState == 1) true else false)
                            .launch()
                        true
                    }

                    "ANLILIST" -> {//点击案例列表：跳转案例列表页
                        Launcher.with(this.activity, "/ask/activity/allExamples")
                            .isLogin(if (loginState == 1) true else false)
                            .launch()
                        true
                    }

                    "PRODUCT" -> {//点击产品：跳转产品详情，没有产品id时传0
                        Launcher.with(this.activity, "/ask/activity/productDetails")
                            .isLogin(if (loginState == 1) true else false)
                            .withLong("productId", if (StringUtils.isBlank(this.gotoId)) 0 else this.gotoId?.toLong() ?: 0)
                            .launch()
                        true
                    }

                    "PRODUCTLIST" -> {//点击产品列表：跳转产品列表页
                        Launcher.with(this.activity, "/ask/activity/allProducts")
                            .isLogin(if (loginState == 1) true else false)
                            .launch()
                        true
                    }

                    "FILE" -> {//点击PDF：跳转到PDF的文件预览页
                        // This branch reuses linkUrl as the file path and bannerTitle as the page
                        // title; gotoId is ignored.
                        Launcher.with(this.activity, "/common/activity/showPDF")
                            .isLogin(if (loginState == 1) true else false)
                            .withString("title", this.bannerTitle)
                            .withString("path", this.linkUrl)
                            .launch()
                        true
                    }

                    else -> false
                }
            }
        } catch (e: Exception) {
            // Any exception from the branches, such as a bad gotoId, is printed and reported as
            // false instead of reaching the caller.
            e.printStackTrace()
            false
        }
    }
}
