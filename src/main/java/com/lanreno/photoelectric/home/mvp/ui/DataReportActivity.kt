/*
 * Shows a screen built only from its layout under a fixed title: it injects nothing, initialises
 * no views and registers no click views, so any content comes from the layout file itself.
 */
package com.lanreno.photoelectric.home.mvp.ui

import android.view.View
import android.widget.TextView

import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.photoelectric.home.R

class DataReportActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_home_data_report
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun setTextTitle(txtTitle: TextView?) {
        // The ?.run skips titling when no title view is passed.
        txtTitle?.run { text = "数据报表" }
    }

    override fun initViews() {
    }

    override fun onClick(v: View?) {
    }

    override fun getClickViews(): MutableList<View>? {
        return null
    }
}
