/*
 * Shows the flow progress log of either a project or an after-sales (refund) item, along with the
 * action buttons for the current flow node. Launch extras fill the fields in setPageParams.
 * initViews then builds the list and the button bar and asks the presenter for header details:
 * project details when projectId is positive, otherwise refund details when projectAfterId is
 * positive. The log list is fetched again on every onResume using flowNodeId, so it refreshes when
 * the user returns from a screen started here. A button tap is resolved to a ProjectFlowBtn by
 * type, and then either opens a form or user-selection screen or submits directly through the
 * presenter's nextFlow.
 */
package com.lanreno.photoelectric.product.mvp.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.CustomEmptyView
import com.lanreno.core.bean.project.Project
import com.lanreno.core.bean.project.ProjectFlowBtn
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.core.bean.project.TemplateForm
import com.lanreno.core.bean.refund.Refund
import com.lanreno.photoelectric.product.R
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.dagger.component.DaggerProductComponent
import com.lanreno.photoelectric.product.mvp.adapter.LogProgressAdapter
import com.lanreno.photoelectric.product.mvp.contract.FlowLogContract
import com.lanreno.photoelectric.product.mvp.presenter.FlowLogPresenter

/**
 * 项目日志（进度列表）
 */
class LogProgressActivity : BaseMvpActivity<FlowLogPresenter, FlowLogContract.View>(), FlowLogContract.View {
    /**
     * These node and role fields are only read from the launch bundle and forwarded unchanged to
     * the next screen or to FlowNextForm.
     */
    private var projectId: Long? = null
    private var projectAfterId: Long? = null
    private var flowId: Long? = null
    private var flowNodeId: Long? = null
    private var btnName: String? = null
    private var nextRole: String? = null
    private var currentStep: String? = null
    /**
     * These are the actions allowed on the current node. They decide which bar buttons appear,
     * their labels, and whether a tap needs a form.
     */
    private var projectFlowBtns: List<ProjectFlowBtn>? = null
    private var logProgressAdapter: LogProgressAdapter? = null

    override fun getV(): FlowLogContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_product_log_progress
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProductComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setPageParams(bundle: Bundle?) {
        // Bundle.getLong returns 0 for a missing key, so an id is null only when the whole bundle
        // is null. That is why initViews checks for values above 0.
        projectId = bundle?.getLong("projectId")
        projectAfterId = bundle?.getLong("projectAfterId")
        flowId = bundle?.getLong("flowId")
        flowNodeId = bundle?.getLong("flowNodeId")
        btnName = bundle?.getString("btnName")
        nextRole = bundle?.getString("nextRole")
        currentStep = bundle?.getString("currentStep")
        projectFlowBtns = bundle?.getParcelableArrayList("projectFlowBtns")
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = btnName ?: "查看进度"
    }

    override fun initViews() {
        findViewById<TextView>(R.id.txt_progress_label).text = btnName ?: "进度"
        logProgressAdapter = LogProgressAdapter(this)
        findViewById<RecyclerView>(R.id.list_progress).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.list_progress).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.list_progress).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.list_progress).isFocusable = false
        findViewById<RecyclerView>(R.id.list_progress).adapter = logProgressAdapter
        // The button bar depends only on the launch extras, so it is set once here and not redrawn
        // after network calls.
        showBtn()
        // The project id wins when both ids are positive. If neither is positive, no header
        // request is made and the header views keep their layout defaults.
        if (projectId != null && projectId!! > 0) {
            showLoadingDialog(R.string.loading)
            mPresenter?.getProjectDetails(projectId)
        } else if (projectAfterId != null && projectAfterId!! > 0) {
            showLoadingDialog(R.string.loading)
            mPresenter?.getRefundDetails(projectAfterId)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on the first show as well as on each return. For example, after a remark
        // screen closes, this activity stays open and the log reloads with the new entry. No
        // loading dialog is shown for this request.
        mPresenter?.getFlowLogList(flowNodeId)
    }

    private fun showBtn() {
        // When the list is null or empty, the whole bar is hidden, and no tap can reach handleBtn.
        if (projectFlowBtns.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_btn).visibility = View.GONE
            return
        }
        // All three buttons start hidden, and only the types present in the list are shown. Types
        // other than cancel, remark and next are ignored. If two entries share a type, the later
        // entry's label is the one shown.
        findViewById<LinearLayout>(R.id.ll_btn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_btn_cancel).visibility = View.GONE
        findViewById<TextView>(R.id.txt_btn_remark).visibility = View.GONE
        findViewById<TextView>(R.id.txt_btn_next).visibility = View.GONE
        projectFlowBtns?.forEach {
            when (it.btnType) {
                "cancel" -> {
                    findViewById<TextView>(R.id.txt_btn_cancel).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txt_btn_cancel).text = it.btnName ?: "取消"
                }
                "remark" -> {
                    findViewById<TextView>(R.id.txt_btn_remark).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txt_btn_remark).text = it.btnName ?: "上报进度"
                }
                "next" -> {
                    findViewById<TextView>(R.id.txt_btn_next).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txt_btn_next).text = it.btnName ?: "下一步"
                }
            }
        }
    }

    /**
     * Lists the three bar buttons. onClick tells them apart by view id.
     */
    override fun getClickViews(): List<View?>? {
        return mutableListOf(
            findViewById<TextView>(R.id.txt_btn_cancel),
            findViewById<TextView>(R.id.txt_btn_remark),
            findViewById<TextView>(R.id.txt_btn_next)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_btn_cancel -> {
                handleBtn("cancel")
            }

            R.id.txt_btn_remark -> {
                handleBtn("remark")
            }

            R.id.txt_btn_next -> {
                handleBtn("next")
            }
        }
    }

    /**
     * There are three routes. With no form fields, next plus a non-blank nextRole opens user
     * selection. With no form fields in any other case, the action is submitted directly. With
     * form fields, the remark screen receives them. For next and cancel the route also finishes
     * this activity, while remark keeps it open so onResume can reload the log.
     */
    private fun handleBtn(btnType: String) {
        val btn = getCurrentBtn(btnType)
        btn?.run {
            if (flowFormPropertyDtos.isNullOrEmpty()) {
                if (!StringUtils.isBlank(nextRole) && btnType == "next") {
                    Launcher.with(this@LogProgressActivity, "/product/activity/selectUsers")
                        .withLong("flowId", flowId)
                        .withLong("flowNodeId", flowNodeId)
                        .withString("btnType", btnType)
                        .withString("nextRole", nextRole)
                        .withString("currentStep", currentStep)
                        .withBoolean("isNext", true)
                        .isFinish(btnType == "next" || btnType == "cancel")
                        .launch()
                } else {
                    next(btnType)
                }
            } else {
                Launcher.with(this@LogProgressActivity, "/product/activity/addRemark")
                    .withLong("flowId", flowId)
                    .withLong("flowNodeId", flowNodeId)
                    .withString("btnType", btnType)
                    .withString("btnName", btn.btnName)
                    .withString("currentStep", currentStep)
                    .withString("nextRole", if (btnType == "next") nextRole else null)
                    .withParcelableArrayList("forms", flowFormPropertyDtos as ArrayList<TemplateForm>)
                    .isFinish(btnType == "next" || btnType == "cancel")
                    .launch()
            }
        }
    }

    /**
     * All three calls send the same form and differ only in the path given to nextFlow. Next
     * passes null, remark passes "app/flow/submit/remark", and cancel passes "app/flow/last/step".
     * A type not listed here does nothing.
     */
    private fun next(btnType: String?) {
        when (btnType) {
            "next" -> {
                showLoadingDialog(R.string.loading)
                mPresenter?.nextFlow(null, FlowNextForm(null, flowId, flowNodeId, currentStep, null))
            }

            "remark" -> {
                showLoadingDialog(R.string.loading)
                mPresenter?.nextFlow("app/flow/submit/remark", FlowNextForm(null, flowId, flowNodeId, currentStep, null))
            }

            "cancel" -> {
                showLoadingDialog(R.string.loading)
                mPresenter?.nextFlow("app/flow/last/step", FlowNextForm(null, flowId, flowNodeId, currentStep, null))
            }
        }
    }

    /**
     * Returns the first entry whose btnType matches, or null when nothing matches. A null result
     * makes handleBtn a no-op.
     */
    private fun getCurrentBtn(btnType: String): ProjectFlowBtn? {
        if (!projectFlowBtns.isNullOrEmpty()) {
            projectFlowBtns?.forEach {
                if (btnType == it.btnType) {
                    return it
                }
            }
        }
        return null
    }

    override fun getProjectDetailsSuccess(project: Project?) {
        dismissDialog()
        project?.run {
            findViewById<TextView>(R.id.txt_project_name).text = projectName
            findViewById<TextView>(R.id.txt_project_id).text = "项目ID：${projectCode}"
            findViewById<TextView>(R.id.txt_publish_time).text = "创建时间：${createTime}"
            // The address and its details are joined with no separator between them.
            findViewById<TextView>(R.id.txt_address).text = "项目地点：${address}" + addressDetails
        }
    }

    override fun getProjectDetailsError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun getRefundDetailsSuccess(refund: Refund?) {
        dismissDialog()
        refund?.run {
            findViewById<TextView>(R.id.txt_project_name).text = projectName
            findViewById<TextView>(R.id.txt_project_id).text = "售后ID：${projectAfterCode}"
            findViewById<TextView>(R.id.txt_publish_time).text = "创建时间：${createTime}"
            // After-sales records show the project name in the location row, because no address is
            // read here.
            findViewById<TextView>(R.id.txt_address).text = "售后项目：${projectName}"
        }
    }

    override fun getRefundDetailsError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun getFlowLogListSuccess(projectProgresses: List<ProjectProgress?>?) {
        // The adapter's data is fully replaced on each load, so a refresh never appends
        // duplicates.
        logProgressAdapter?.setAllArray(projectProgresses)
        logProgressAdapter?.notifyDataSetChanged()
        // The empty view is toggled on every load, so it hides again once entries arrive after an
        // empty response.
        if (projectProgresses.isNullOrEmpty()) {
            findViewById<CustomEmptyView>(R.id.icon_no_data).visibility = View.VISIBLE
        } else {
            findViewById<CustomEmptyView>(R.id.icon_no_data).visibility = View.GONE
        }
    }

    /**
     * The list and the empty view are left as they were, so a failed refresh keeps any previously
     * loaded entries.
     */
    override fun getFlowLogListError(errorCode: Int, error: String?) {
        ToastUtils.show(error)
    }

    /**
     * Success closes the loading dialog shown in next, confirms with a toast, and then calls
     * backward().
     */
    override fun nextFlowSuccess() {
        dismissDialog()
        ToastUtils.show("操作成功")
        backward()
    }

    override fun nextFlowError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun showBottomLine(): Boolean {
        return true
    }
}
