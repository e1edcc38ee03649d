/*
 * Shows one after-sales record: its summary fields and photos, the progress list of its flow, and
 * the action buttons allowed at the current flow node. Each onResume asks the presenter for the
 * record; on success the record's flowId is stored and the progress list and flow details are then
 * requested together. The flow details decide which buttons appear, and they depend on
 * projectAfterStatus, which showRefundDetails must set first. A button either opens another screen
 * or calls presenter.nextFlow, and a successful submit reloads everything from the record request
 * onward.
 */
package com.lanreno.photoelectric.product.mvp.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.bean.project.ProjectFlow
import com.lanreno.core.bean.project.ProjectFlowBtn
import com.lanreno.core.bean.project.ProjectFlowNode
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.core.bean.project.TemplateForm
import com.lanreno.core.bean.refund.Refund
import com.lanreno.photoelectric.product.R
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.dagger.component.DaggerProductComponent
import com.lanreno.photoelectric.product.mvp.adapter.ProjectProgressAdapter
import com.lanreno.photoelectric.product.mvp.adapter.RefundDetailsImgsAdapter
import com.lanreno.photoelectric.product.mvp.contract.RefundDetailsContract
import com.lanreno.photoelectric.product.mvp.presenter.RefundDetailsPresenter
import kotlinx.android.synthetic.main.activity_photoelectric_product_refund_progress.*

/**
 * 售后详情界面
 */
class RefundProgressActivity : BaseMvpActivity<RefundDetailsPresenter, RefundDetailsContract.View>(), RefundDetailsContract.View {
    // Read from the page bundle; Bundle.getLong gives 0 when the key is absent, and the field
    // stays null only when no bundle was passed.
    private var projectAfterId: Long? = null

    private var projectProgressAdapter: ProjectProgressAdapter? = null
    // Null until getRefundDetailsSuccess copies it from the record; every flow request and
    // launched screen uses it.
    private var flowId: Long? = null
    private var refundDetailsImgsAdapter: RefundDetailsImgsAdapter? = null

    private var currentFlowNode: ProjectFlowNode? = null
    // Only reassigned while projectAfterStatus is 1, so otherwise it keeps whatever value it last
    // had.
    private var userOperationStatus: Boolean = false
    private var nextOperationalRoles: String? = null
    private var currentStep: String? = null
    private var projectFlowBtns: List<ProjectFlowBtn>? = null
    // -1 means unknown or missing; only the value 1 enables the flow buttons and shows the node
    // name as the status.
    private var projectAfterStatus: Int = -1

    override fun getV(): RefundDetailsContract.View = this

    override fun getLayoutId(): Int = R.layout.activity_photoelectric_product_refund_progress

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProductComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "售后详情"
    }

    override fun setPageParams(bundle: Bundle?) {
        // Missing key yields 0, not null.
        projectAfterId = bundle?.getLong("projectAfterId")
    }

    override fun initViews() {
        projectProgressAdapter = ProjectProgressAdapter(this)
        projectProgressAdapter?.setOnViewItemClickListener(object : ProjectProgressAdapter.OnViewItemClickListener {
            override fun onViewItemClick(item: ProjectProgress, position: Int) {
                val flowNodeId = item.flowNodeId
                // Only progress rows linked to a real node (id above 0) open the log screen; other
                // rows ignore taps.
                if (flowNodeId != null && flowNodeId > 0) {
                    Launcher.with(this@RefundProgressActivity, "/product/activity/logProgress")
                            .withLong("projectAfterId", projectAfterId)
                            .withLong("flowId", flowId)
                            .withLong("flowNodeId", flowNodeId)
                            .launch()
                }
            }
        })
        list_progress.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is off so the list moves with the page instead of scrolling on its own.
        list_progress.isNestedScrollingEnabled = false
        list_progress.setHasFixedSize(true)
        list_progress.isFocusable = false

        list_progress.adapter = projectProgressAdapter


        refundDetailsImgsAdapter = RefundDetailsImgsAdapter(this)
        // Four columns with vertical scrolling turned off, so the photo grid lays out in full
        // inside the page.
        grid_img.layoutManager = object : GridLayoutManager(this, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        grid_img.isNestedScrollingEnabled = false
        grid_img.setHasFixedSize(true)
        grid_img.isFocusable = false

        grid_img.adapter = refundDetailsImgsAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the page after returning from the addRemark,
        // selectUsers or logProgress screens.
        getProjectDetails()
    }

    private fun getProjectDetails() {
        // The dialog is dismissed by whichever success or error callback runs next.
        showLoadingDialog(R.string.loading)
        mPresenter.getRefundDetails(projectAfterId)
    }

    private fun getProjectProgress() {
        showLoadingDialog(R.string.loading)
        mPresenter.getFlowList(flowId)
    }

    private fun getProjectFlowDetails() {
        // Shows no dialog of its own, since getProjectProgress has just shown one.
        mPresenter.getFlowDetails(flowId)
    }

    // Copies the flow's role and step for later launches, then shows the button bar only for
    // status 1. Example: buttons record and next with userOperationStatus false show only the log
    // button; with true both show.
    private fun showProjectFlowDetails(projectFlow: ProjectFlow?) {
        nextOperationalRoles = projectFlow?.nextOperationalRoles
        currentStep = projectFlow?.currentStep
        projectFlow?.run {
            projectFlowBtns = this.flowFormBtnDtos
            // The whole bar is hidden first and reshown only when some button is made visible;
            // with any status other than 1 it stays hidden.
            ll_btn.visibility = View.GONE
            if (projectAfterStatus == 1) {
                // A null flag from the server counts as no permission.
                this@RefundProgressActivity.userOperationStatus = this.userOperationStatus ?: false
                if (projectFlowBtns != null && !projectFlowBtns!!.isEmpty()) {
                    // All four buttons are reset before the loop so buttons from an earlier load
                    // do not remain visible.
                    txt_btn_cancel.visibility = View.GONE
                    txt_btn_log.visibility = View.GONE
                    txt_btn_remark.visibility = View.GONE
                    txt_btn_next.visibility = View.GONE
                    projectFlowBtns?.forEach {
                        when (it.btnType) {
                            "record" -> {
                                // The record button needs no permission; the other three need
                                // userOperationStatus.
                                ll_btn.visibility = View.VISIBLE
                                txt_btn_log.visibility = View.VISIBLE
                                txt_btn_log.text = it.btnName ?: "查看进度"
                            }

                            "remark" -> {
                                if (this@RefundProgressActivity.userOperationStatus) {
                                    ll_btn.visibility = View.VISIBLE
                                    txt_btn_remark.visibility = View.VISIBLE
                                    txt_btn_remark.text = it.btnName ?: "上报进度"
                                }
                            }

                            "next" -> {
                                if (this@RefundProgressActivity.userOperationStatus) {
                                    ll_btn.visibility = View.VISIBLE
                                    txt_btn_next.visibility = View.VISIBLE
                                    txt_btn_next.text = it.btnName ?: "下一步"
                                }
                            }

                            "cancel" -> {
                                if (this@RefundProgressActivity.userOperationStatus) {
                                    ll_btn.visibility = View.VISIBLE
                                    txt_btn_cancel.visibility = View.VISIBLE
                                    txt_btn_cancel.text = it.btnName ?: "取消"
                                }
                            }
                        }
                    }
                }
            }

            // Stored for every status, because the button handlers read its flowNodeId and
            // appointStatus.
            this@RefundProgressActivity.currentFlowNode = this.currentFlowNode
            if (projectAfterStatus == 1) {
                // For other statuses the text set by showRefundDetails is kept.
                txt_status.text = this@RefundProgressActivity.currentFlowNode?.nodeName
            }
        }
    }

    private fun showRefundDetails(refund: Refund?) {
        refund?.run {
            txt_project_name.text = this.projectName
            txt_refund_id.text = "售后ID：${this.projectAfterCode}"
            txt_publish_time.text = "创建时间：${this.createTime}"

            txt_refund_project.text = "售后项目：${this.projectName}"
            txt_refund_type.text = "售后类型：${this.afterTypeName}"
            txt_refund_reason.text = "售后原因：${this.afterReasonName}"
            // Must be set before the flow details arrive, because showProjectFlowDetails branches
            // on it.
            this@RefundProgressActivity.projectAfterStatus = this.projectAfterStatus ?: -1
            if (this@RefundProgressActivity.projectAfterStatus != 1) {
                txt_status.text = this.projectAfterStatusName
            } else {
                // Left empty here and filled with the current node name when the flow details
                // arrive.
                txt_status.text = ""
            }

            val refundRemark = this.remark
            // A blank remark hides the line completely.
            if (!StringUtils.isBlank(refundRemark)) {
                txt_refund_remark.visibility = View.VISIBLE
                txt_refund_remark.text = "售后说明：${refundRemark}"
            } else {
                txt_refund_remark.visibility = View.GONE
            }

            val orderAttachments = this.projectAfterPictureDtos
            // An empty or null picture list hides the photo label.
            if (orderAttachments != null && !orderAttachments.isEmpty()) {
                txt_refund_img.visibility = View.VISIBLE
                refundDetailsImgsAdapter?.setAllArray(orderAttachments)
                refundDetailsImgsAdapter?.notifyDataSetChanged()
            } else {
                txt_refund_img.visibility = View.GONE
            }
        }
    }

    override fun getClickViews(): MutableList<View> {
        // The four bar buttons whose ids onClick dispatches on.
        val views = mutableListOf<View>()
        views.add(txt_btn_cancel)
        views.add(txt_btn_log)
        views.add(txt_btn_remark)
        views.add(txt_btn_next)
        return views
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_btn_cancel -> {
                handleBtn("cancel")
            }

            R.id.txt_btn_log -> {
                // May be null; then the launched screen gets a null button name.
                val currentBtn = getCurrentBtn("record")
                Launcher.with(this, "/product/activity/logProgress")
                        .withLong("projectAfterId", projectAfterId)
                        .withLong("flowId", flowId)
                        .withLong("flowNodeId", currentFlowNode?.flowNodeId)
                        .withString("btnName", currentBtn?.btnName)
                        .withString("currentStep", currentStep)
                        .withString("nextRole", if (currentFlowNode?.appointStatus == 1) nextOperationalRoles else null)
                        .withParcelableArrayList("projectFlowBtns", if (userOperationStatus && projectFlowBtns != null && !projectFlowBtns!!.isEmpty()) (projectFlowBtns as ArrayList<ProjectFlowBtn>) else null)
                        .launch()
            }

            R.id.txt_btn_remark -> {
                handleBtn("remark")
            }

            R.id.txt_btn_next -> {
                handleBtn("next")
            }
        }
    }

    // Picks the first button of this type and chooses a route in order: if it has form fields,
    // open addRemark with them; else a next on an appointing node opens selectUsers; else submit
    // directly. Does nothing if no button of the type exists.
    private fun handleBtn(btnType: String) {
        val currentBtn = getCurrentBtn(btnType)
        currentBtn?.run {
            val templateForms = this.flowFormPropertyDtos
            if (templateForms != null && !templateForms.isEmpty()) {
                Launcher.with(this@RefundProgressActivity, "/product/activity/addRemark")
                        .withLong("flowId", flowId)
                        .withLong("flowNodeId", currentFlowNode?.flowNodeId)
                        .withString("btnType", btnType)
                        .withString("btnName", this.btnName)
                        .withString("currentStep", currentStep)
                        .withString("nextRole", if (currentFlowNode?.appointStatus == 1 && "next" == btnType) nextOperationalRoles else null)
                        .withParcelableArrayList("forms", templateForms as ArrayList<TemplateForm>)
                        .launch()
            } else {
                if (currentFlowNode?.appointStatus == 1 && "next" == btnType) {
                    Launcher.with(this@RefundProgressActivity, "/product/activity/selectUsers")
                            .withLong("flowId", flowId)
                            .withLong("flowNodeId", currentFlowNode?.flowNodeId)
                            .withString("btnType", btnType)
                            .withString("nextRole", nextOperationalRoles)
                            .withString("currentStep", currentStep)
                            .withBoolean("isNext", true)
                            .launch()
                } else {
                    next(btnType)
                }
            }
        }
    }

    // Each type maps to a presenter submit: next passes a null path, remark and cancel pass their
    // own paths. Any other type does nothing.
    private fun next(btnType: String?) {
        when (btnType) {
            "next" -> {
                showLoadingDialog(R.string.loading)
                // The form carries only the flow, node and step; its first and last fields are
                // left null.
                mPresenter.nextFlow(null, FlowNextForm(null, flowId, currentFlowNode?.flowNodeId, currentStep, null))
            }

            "remark" -> {
                showLoadingDialog(R.string.loading)
                mPresenter.nextFlow("app/flow/submit/remark", FlowNextForm(null, flowId, currentFlowNode?.flowNodeId, currentStep, null))
            }

            "cancel" -> {
                showLoadingDialog(R.string.loading)
                mPresenter.nextFlow("app/flow/last/step", FlowNextForm(null, flowId, currentFlowNode?.flowNodeId, currentStep, null))
            }
        }
    }

    // Linear scan that returns the first button whose type matches, or null when the list is null,
    // empty or has no match.
    private fun getCurrentBtn(btnType: String?): ProjectFlowBtn? {
        if (projectFlowBtns != null && !projectFlowBtns!!.isEmpty()) {
            for (projectFlowBtn in projectFlowBtns!!) {
                if (btnType == projectFlowBtn.btnType) return projectFlowBtn
            }
        }
        return null
    }

    override fun getRefundDetailsSuccess(refund: Refund?) {
        // Filled first so projectAfterStatus is ready before the flow callbacks read it.
        showRefundDetails(refund)

        flowId = refund?.flowId
        // Both flow requests are sent at once without waiting for each other; with a null record
        // flowId is null when they go out.
        getProjectProgress()
        getProjectFlowDetails()
    }

    override fun getRefundDetailsError(errorCode: Int, error: String?) {
        // On failure flowId is not updated, so no flow requests follow.
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun getFlowListSuccess(projectProgresses: List<ProjectProgress>?) {
        dismissDialog()
        // The adapter's whole list is replaced with the new progress rows.
        projectProgressAdapter?.setAllArray(projectProgresses)
        projectProgressAdapter?.notifyDataSetChanged()
    }

    override fun getFlowListError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun getFlowDetailsSuccess(projectFlow: ProjectFlow?) {
        dismissDialog()
        // Dismisses the dialog even if the progress list is still loading.
        showProjectFlowDetails(projectFlow)
    }

    override fun getFlowDetailsError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun nextFlowSuccess() {
        dismissDialog()

        ToastUtils.show("操作成功")

        // Reloads from the record request so the status, node and buttons match the new flow
        // state.
        getProjectDetails()
    }

    override fun nextFlowError(errorCode: Int, error: String?) {
        dismissDialog()
        // The page keeps its current state; the user can act again.
        ToastUtils.show(error)
    }

    override fun showBottomLine(): Boolean = true
}
