/*
 * Hosts one web page fragment full screen. It reads the url and a load delay from the launch
 * bundle, builds the fragment through the ARouter path, passes both values on as the fragment's
 * arguments and adds it under a fixed tag. Activity results are forwarded to that fragment, and
 * leaving reports RESULT_OK to the caller.
 */
package com.lanreno.common.mvp.ui.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lanreno.common.R
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent

/**
 * 网页 activity 类
 *
 */
class WebViewActivity : BaseActivity() {

    private var mUrl: String? = null
    private var delayedLoadTime : Int = 500
    private var webViewFragment : WebViewFragment? = null

    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_webview
    }

    override fun getClickViews(): MutableList<View>? {
        return null
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onClick(v: View?) {}

    override fun setPageParams(intent: Bundle?) {
        mUrl = intent!!.getString("url")
        // The delay falls back to 500 ms when the key is absent; a null bundle throws on the
        // assertion above.
        delayedLoadTime = intent.getInt("delayedLoadTime",500)
    }

    override fun initViews() {
        // Reusing the fragment found by tag keeps a second copy from being added when the fragment
        // manager has restored the first one after recreation.
        webViewFragment = supportFragmentManager.findFragmentByTag(WebViewFragment::class.java.name) as? WebViewFragment
        if (webViewFragment != null) return
        webViewFragment = ARouter.getInstance().build("/common/fragment/web").navigation() as WebViewFragment
        val bundle = Bundle()
        bundle.putString("url",mUrl)
        bundle.putInt("delayedLoadTime",delayedLoadTime)
        webViewFragment!!.arguments = bundle
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.add(R.id.fl_content,webViewFragment!!,WebViewFragment::class.java.name)
        transaction.commit()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Relies on initViews having run first, since the field is null until then and the
        // assertion would throw.
        webViewFragment!!.onActivityResult(requestCode,resultCode,data)
    }

    override fun backward() {
        setResult(Activity.RESULT_OK)
        super.backward()
    }

}
