/*
 * Shows a fixed HTML fragment of text paragraphs and three remote images inside an HtmlView, under
 * a hard-coded title. setupActivityComponent builds the home Dagger component from the app-wide
 * AppComponent and injects this activity into it. initViews passes the embedded markup through
 * H5UrlUtils.getHtmlData and hands the result to the view with id webview. Nothing here loads data
 * or reacts to clicks, so the shown content is the same on every visit.
 */
package com.lanreno.photoelectric.home.mvp.ui

import android.view.View
import android.widget.TextView

import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.H5UrlUtils
import com.lanreno.common.widget.HtmlView
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.dagger.component.DaggerHomeComponent

class DocumentDetailsActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_home_document_details
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHomeComponent.builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.run {
            text = "安装现场准备"
        }
    }

    override fun initViews() {
        // The Kotlin literal \\n puts the two characters backslash and n between paragraphs, not
        // line breaks; the images are referenced by absolute http URLs rather than bundled
        // resources.
        val html =
            "<p>棒棒哒</p>\\n<p>很号</p>\\n<p>可以可以</p>\\n<p><img src='http://img.example/v329q83mrt801569233970187.png' /><img src='http://img.example/13g6pjueavuo01569233970806.png' /></p>\\n<p><img src='http://img.example/rm3h0al65v001569233971892.png' /></p>\\n<p>\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u4e48\u4e48\u4e48\u4e48\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u4e48\u4e48\u4e48\u4e48\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u4e48\u4e48\u4e48\u4e48\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u4e48\u4e48\u4e48\u4e48\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u4e48\u4e48\u4e48\u4e48\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u4e48\u4e48\u4e48\u4e48\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u4e48\u4e48\u4e48\u4e48\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u4e48\u4e48\u4e48\u4e48\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u4e48\u4e48\u4e48\u4e48\u6bdb\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0\u67d0</p>"
        // Only the output of getHtmlData reaches the view, never the bare fragment.
        val document = H5UrlUtils.getHtmlData(html)
        // A missing webview id or a view of another type throws here instead of being skipped.
        findViewById<HtmlView>(R.id.webview).run {
            setHtml(document)
        }
    }
    
    /**
     * No click views are registered, and onClick below does nothing.
     */
    override fun getClickViews(): MutableList<View>? {
        return null
    }

    override fun onClick(v: View?) {
    }
}
