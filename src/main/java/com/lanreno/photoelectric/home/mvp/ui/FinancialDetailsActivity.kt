/*
 * Shows a screen built only from its layout under a fixed title; it performs no Dagger injection,
 * initialises no views and registers no click views.
 */
package com.lanreno.photoelectric.home.mvp.ui

import android.view.View
import android.widget.TextView

import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.photoelectric.home.R

class FinancialDetailsActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_home_financial_details
    }

    /**
     * Left empty, so this activity receives no injected dependencies, unlike the document screens.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.run { text = "财务明细" }
    }

    override fun initViews() {
    }

    override fun onClick(v: View?) {
    }

    override fun getClickViews(): MutableList<View>? {
        return null
    }
}
