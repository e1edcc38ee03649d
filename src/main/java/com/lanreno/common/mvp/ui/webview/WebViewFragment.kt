/*
 * Shows a web page in an X5 web view with a loading layer, a progress bar, a title taken from each
 * page, and a timeout that reveals a load-failure view. Each time the fragment becomes visible it
 * shows the layer, arms a 60 second timer and loads the url. Progress reports from the chrome
 * client move the bar; once they pass 94 they hide it and fade the layer out after the configured
 * delay. mTimeOutHandler and mRunnable are shared by these paths: the timer is cancelled after the
 * fade or on view destruction, and otherwise shows the failure view if progress is still below
 * 100. Back presses step through web history and the stacked titles before the host may close.
 */
package com.lanreno.common.mvp.ui.webview

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanreno.common.R
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.base.BaseFragment
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.ui.webview.plugin.BABJsBridge
import com.lanreno.common.utils.H5UrlUtils
import com.lanreno.common.utils.Logger
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.widget.SwipeRefreshVerticalLayout
import com.lanreno.common.widget.WebProgress
import com.lanreno.x5webview.X5WebView
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

/**
 * 网页界面
 * */
class WebViewFragment: BaseFragment() , SwipeRefreshLayout.OnRefreshListener{

    /**
     * Timeout in milliseconds for mRunnable; 60000 is one minute.
     */
    private val TIME_OUT = 60000
    protected var mUrl : String? = null //网址
    /**
     * Last progress value from the chrome client, 0 to 100; mRunnable compares it with 100 to
     * decide whether loading failed.
     */
    internal var mLoadingProgress : Int = 0
    /**
     * Milliseconds between progress passing 94 and the loading layer fading out; 500 when the
     * argument is absent.
     */
    internal var DELAYED_LOAD_TIME : Int  = 500
    private var mTitle : TextView? = null
    /**
     * Titles in the order pages reported them, used as a stack by isBack so stepping back restores
     * the previous title.
     */
    private val mUrlTitleList : MutableList<String> = mutableListOf()
    private var babJsBridge : BABJsBridge? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_webview
    }

    override fun onClick(v: View) {
    }

    override fun getBackIcon(): Int {
        return R.mipmap.icon_base_web_close
    }

    override fun hasBackIcon(): Boolean {
        return true
    }

    override fun getClickViews(v: View): MutableList<View>? {
        return null
    }

    override fun onDestroyView() {
        try {
            // Cancelling the timeout keeps mRunnable from running after this view is torn down.
            mTimeOutHandler.removeCallbacks(mRunnable)
            // Tells the page it is closing, with responseId onDestroy and no data, while the web
            // view still exists.
            jsBridgeHybridHandler("onDestroy",null)
            if (view?.findViewById<X5WebView>(R.id.webview) != null) {
                // Detaches the web view from its parent before clearing and destroying it; any
                // exception is only printed, so super.onDestroyView still runs.
                val parent = view?.findViewById<X5WebView?>(R.id.webview)?.parent as ViewGroup
                parent.removeView(view?.findViewById<X5WebView>(R.id.webview))
                view?.findViewById<X5WebView>(R.id.webview)?.removeAllViews()
                view?.findViewById<X5WebView?>(R.id.webview)?.destroy()
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    override fun setPageParams(intent: Bundle?) {
        mUrl = intent!!.getString("url")
        DELAYED_LOAD_TIME = intent.getInt("delayedLoadTime",500)
    }

    override fun initViews(v: View) {
        mTitle = v.findViewById(R.id.common_toolbar_title)
        val webProgress = v.findViewById<WebProgress>(R.id.web_progress)
        webProgress.setColor("#E73823")
        val txtLoadFail = v.findViewById<TextView>(R.id.txt_load_fail)
        txtLoadFail.text = Html.fromHtml("加载失败，点击<font color='#29a8ec'>重新加载</font>")
        val refreshLayout = v.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout)
        RefreshUtils.init(refreshLayout,this)
        initWebView(v)
    }

    /**
     * 初始化WebView
     * */
    private fun initWebView(v: View) {
        val webView = v.findViewById<X5WebView>(R.id.webview)
        val webSettings = webView.getSettings()
        webSettings.javaScriptEnabled = true // 支持js
        webSettings.defaultTextEncodingName = "utf-8" // 设置字符集
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH) // 提高渲染的优先级
        // With caching off, every refresh fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE) // 关闭webview中缓存
        webSettings.setAllowFileAccess(true) // 设置可以访问文件
        webSettings.domStorageEnabled = true; // 设置DOM Storage开启
        webSettings.databaseEnabled = true; // 设置数据库开启
        webSettings.setGeolocationEnabled(true); // 设置定位开启
        webSettings.setAppCachePath(activity!!.getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(activity!!.getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(activity!!.getDir("geolocation", 0).getPath());
        webSettings.setAppCacheEnabled(true); // 设置APPCache开启
        //设置页面自适应大小
        webSettings.useWideViewPort = true
        //设置WebView是否支持页面缩放
        webSettings.setSupportZoom(true)
        //设置WebView是否使用内置的缩放控件
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.loadWithOverviewMode = true
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 只允许图片等被动混合内容
        }
        v.findViewById<X5WebView>(R.id.webview).isHorizontalScrollBarEnabled = false
        v.findViewById<X5WebView>(R.id.webview).isVerticalScrollBarEnabled = false
        v.findViewById<X5WebView>(R.id.webview).x5WebViewExtension?.setScrollBarFadingEnabled(false)
        val chromClient = MyWebChromeClient(context, true)
        chromClient.setOnPageTitleLoaded(object : MyWebChromeClient.OnPageTitleLoaded {
            override fun onPageTitle(title: String) {
                // Every reported title is pushed, so a page that reports several titles leaves
                // several entries for isBack to pop.
                mUrlTitleList.add(title)
                mTitle?.text = title
            }
        })
        chromClient.setOnWebViewChangeListener(object : MyWebChromeClient.OnWebViewChangeListener {
            override fun onWebViewChange(webView: WebView?, newProgress: Int) {
                Logger.i(TAG,"webview loading current process：${newProgress}")
                mLoadingProgress = newProgress
                if(view?.findViewById<WebProgress>(R.id.web_progress) != null) {
                    // Progress falls into three bands: 0 restarts the bar, 1 to 94 only moves it,
                    // and anything above 94 counts as finished. For example 95 sets and hides the
                    // bar, ends the swipe refresh, hides the failure view and, after
                    // DELAYED_LOAD_TIME ms, fades the loading layer and cancels the timeout.
                    if (newProgress == 0) {
                        view?.findViewById<WebProgress>(R.id.web_progress)?.reset()
                        view?.findViewById<WebProgress>(R.id.web_progress)?.show()
                    } else if (1 <= newProgress && 94 >= newProgress) {
                        view?.findViewById<WebProgress>(R.id.web_progress)?.setProgress(newProgress)
                    } else {
                        view?.findViewById<WebProgress>(R.id.web_progress)?.setProgress(newProgress)
                        view?.findViewById<WebProgress>(R.id.web_progress)?.hide()
                        isLoaded = true
                        view?.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout)?.setRefreshing(false)
                        // Pull-to-refresh is re-enabled only when isEnableRefresh allows it, and
                        // here it returns false.
                        view?.findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout)?.isEnabled = isEnableRefresh()
                        view?.findViewById<LinearLayout>(R.id.ll_load_fail)?.visibility = View.GONE
                        // The timeout is cancelled only inside this delayed task, so it stays
                        // armed during the delay.
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                try {
                                    doCloseAnim()
                                    mTimeOutHandler.removeCallbacks(mRunnable)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }, DELAYED_LOAD_TIME.toLong())
                    }
                }
            }
        })
        v.findViewById<X5WebView>(R.id.webview).webViewClient = MyWebViewClient(context)
        v.findViewById<X5WebView>(R.id.webview).webChromeClient = chromClient
        // The bridge receives the host activity cast to BaseActivity and is exposed to page
        // scripts under the name babJsBridge.
        babJsBridge = BABJsBridge(activity as BaseActivity?,v.findViewById<X5WebView>(R.id.webview))
        v.findViewById<X5WebView>(R.id.webview).addJavascriptInterface(babJsBridge,"babJsBridge")
    }

    /**
     * Builds a JSON object holding responseId plus responseData when that is non-empty, and
     * evaluates it through a javascript: url. For example onDestroy with null data runs
     * _jsBridgeHybridHandler({"responseId":"onDestroy"}), and the typeof guard makes the call do
     * nothing on pages without that function.
     */
    private fun jsBridgeHybridHandler(responseId: String,responseData : JSONObject?) {
        try {
            val obj = JSONObject()
            obj.put("responseId", responseId)
            if (responseData != null && responseData.length() > 0) {
                obj.put("responseData", responseData)
            }
            val url = "javascript:if(typeof _jsBridgeHybridHandler=='function')_jsBridgeHybridHandler($obj);"
            view?.findViewById<X5WebView>(R.id.webview)?.loadUrl(url)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each time the fragment becomes visible it shows the loading layer again, posts another
     * timeout and reloads the page.
     */
    override fun onVisible() {
        super.onVisible()
        loadingStart()
        refresh()
    }

    private fun refresh() {
        // mUrl passes through H5UrlUtils.getUrl before loading; a null url throws on the
        // assertion.
        view?.findViewById<X5WebView>(R.id.webview)?.loadUrl(H5UrlUtils.getUrl(mUrl!!))
    }

    override fun onRefresh() {
        refresh()
    }

    /**
     * Returns false here, so the swipe layout is disabled after each finished load.
     */
    protected fun isEnableRefresh() : Boolean {
        return false
    }

    var mTimeOutHandler = Handler()
    var mRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                // Runs TIME_OUT ms after loadingStart; progress below 100 at that moment shows the
                // failure view.
                if (mLoadingProgress < 100) {
                    loadFail()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun loadingStart() {
        view?.findViewById<RelativeLayout>(R.id.layout_home)?.visibility = View.VISIBLE
        // The linear interpolator keeps the spinner rotating at a constant speed.
        mTimeOutHandler.postDelayed(mRunnable, TIME_OUT.toLong())
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading)
        val lin = LinearInterpolator()
        animation.interpolator = lin
        view?.findViewById<ImageView>(R.id.img_loading)?.startAnimation(animation)
    }

    internal fun doCloseAnim() {
        if (view?.findViewById<RelativeLayout>(R.id.layout_home) != null) {
            // Fades only while the loading layer is still visible, so a repeated call after it is
            // gone does nothing.
            if (view?.findViewById<RelativeLayout>(R.id.layout_home)?.visibility == View.VISIBLE) {
                val set = AnimationSet(true)
                val alphaAnimation = AlphaAnimation(1f, 0f)
                alphaAnimation.duration = 300
                set.addAnimation(alphaAnimation)

                view?.findViewById<RelativeLayout>(R.id.layout_home)?.startAnimation(set)
                // The alpha animation does not change visibility by itself, so the end callback
                // hides the layer and stops the spinner once the 300 ms fade finishes.
                alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        view?.findViewById<RelativeLayout>(R.id.layout_home)?.visibility = View.GONE
                        view?.findViewById<ImageView>(R.id.img_loading)?.clearAnimation()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        }

    }

    private fun loadFail() {
        view?.findViewById<LinearLayout>(R.id.ll_load_fail)?.visibility = View.VISIBLE
    }

    override fun onBackPressed(): Boolean {
        // Inverts isBack: true after stepping back in web history, false when there is no history
        // to go back to.
        return !isBack()
    }

    private fun isBack() : Boolean{
        try {
            if (view?.findViewById<X5WebView>(R.id.webview) != null && view?.findViewById<X5WebView>(R.id.webview)!!.canGoBack()) {
                // Pops the current title and shows the one beneath it; a single entry is kept and
                // shown again. For example titles [A, B] become [A], showing A.
                if (mUrlTitleList.size > 0) {
                    if (mUrlTitleList.size > 1) {
                        mUrlTitleList.removeAt(mUrlTitleList.size - 1)
                    }
                    mTitle?.text = mUrlTitleList[mUrlTitleList.size - 1]
                }
                view?.findViewById<X5WebView>(R.id.webview)?.goBack()
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also reached when the web view is missing or throws, so the press is then not treated as
        // in-page navigation.
        return true
    }
}
