/*
 * Shows a static page titled "计划任务" using only its layout. It injects nothing, registers no click
 * views and has nothing to set up in initViews.
 */
package com.lanreno.photoelectric.home.mvp.ui

import android.view.View
import android.widget.TextView
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.photoelectric.home.R

class PlanTaskActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_home_plan_task
    }

    /**
     * Left empty because this screen has no presenter or other injected fields.
     */
    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "计划任务"
    }

    override fun getClickViews(): MutableList<View>? {
        return null
    }

    override fun initViews() {

    }

    override fun onClick(v: View?) {

    }

}
