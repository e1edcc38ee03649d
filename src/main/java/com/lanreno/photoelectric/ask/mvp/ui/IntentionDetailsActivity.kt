/*
 * Shows the details of one intention. initViews shows a loading dialog and asks the injected
 * presenter for the record whose id setPageParams read from the launch bundle. The presenter
 * answers through getIntentionDetailsSuccess or getIntentionDetailsError. Both dismiss the dialog
 * first. Success fills five text views from the returned Project, and an error shows its message
 * as a toast.
 */
package com.lanreno.photoelectric.ask.mvp.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.ask.R
import com.lanreno.photoelectric.ask.dagger.component.DaggerAskComponent
import com.lanreno.photoelectric.ask.mvp.contract.IntentionDetailsContract
import com.lanreno.photoelectric.ask.mvp.presenter.IntentionDetailsPresenter

/**
 * description :  意向单详情页
 */

class IntentionDetailsActivity : BaseMvpActivity<IntentionDetailsPresenter, IntentionDetailsContract.View>(), IntentionDetailsContract.View {

    /**
     * Stays null only when no bundle is passed. A bundle without the key gives 0, because
     * Bundle.getLong defaults to 0.
     */
    private var intentionId: Long? = null

    override fun getV() = this

    override fun setPageParams(bundle: Bundle?) {
        intentionId = bundle?.getLong("intentionId")
    }

    override fun getLayoutId() = R.layout.activity_photoelectric_ask_intention_details

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAskComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "意向单详情"
    }

    override fun initViews() {
        getIntentionDetails()
    }

    private fun getIntentionDetails() {
        showLoadingDialog(R.string.loading)
        mPresenter.getIntentionDetails(intentionId)
    }

    /**
     * A null project leaves every field as the layout defines it, so an empty success response
     * shows a blank page instead of failing.
     */
    private fun showIntentionDetails(project: Project?) {
        if (project != null) {
            findViewById<TextView>(R.id.et_project_name).text = project.projectName
            findViewById<TextView>(R.id.txt_address).text = project.address
            findViewById<TextView>(R.id.et_total_area).text = project.acreage
            findViewById<TextView>(R.id.et_contact_name).text = project.contactName
            findViewById<TextView>(R.id.et_contact_tel).text = project.contactPhone
        }
    }

    override fun getIntentionDetailsSuccess(project: Project?) {
        dismissDialog()
        showIntentionDetails(project)
    }

    override fun getIntentionDetailsError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    //获取监听的id
    override fun getClickViews(): List<View>? {
        // No views are returned here, and onClick has no branches, so this screen has no click
        // handling.
        return null
    }

    override fun onClick(v: View?) {
    }


}
