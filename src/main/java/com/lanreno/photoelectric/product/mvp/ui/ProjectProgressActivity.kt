/*
 * Shows one project's details, its flow progress list and the action buttons allowed at the
 * current flow node, and turns button taps into flow actions. Each onResume requests the project
 * details. Their success handler fills the header, stores flowId and projectStatus, then requests
 * the progress list and the flow details, whose handlers fill the list and the button bar. A
 * button either opens another screen (remark form, user selection, progress log) or posts a flow
 * step through nextFlow, and a successful step reloads the details so the whole chain runs again.
 * The callbacks share state through fields: projectStatus must be set before the flow details are
 * shown, which holds because flow details are only requested after the project details succeed.
 */
package com.lanreno.photoelectric.product.mvp.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.bean.project.Project
import com.lanreno.core.bean.project.ProjectFlow
import com.lanreno.core.bean.project.ProjectFlowBtn
import com.lanreno.core.bean.project.ProjectFlowNode
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.core.bean.project.TemplateForm
import com.lanreno.photoelectric.product.R
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.dagger.component.DaggerProductComponent
import com.lanreno.photoelectric.product.mvp.adapter.ProjectProgressAdapter
import com.lanreno.photoelectric.product.mvp.contract.ProjectDetailsContract
import com.lanreno.photoelectric.product.mvp.presenter.ProjectDetailsPresenter
import kotlinx.android.synthetic.main.activity_photoelectric_product_project_progress.*
import org.json.JSONArray

/**
 * 项目进度（详情）
 */
class ProjectProgressActivity : BaseMvpActivity<ProjectDetailsPresenter, ProjectDetailsContract.View>(),
    ProjectDetailsContract.View {

    /**
     * Read from the page bundle; Bundle.getLong returns 0 for a missing key, so this is null only
     * when the bundle itself is null.
     */
    private var projectId: Long? = null

    /**
     * Set from the flow details and forwarded as the "nextRole" extra, but only when the current
     * node's appointStatus is 1.
     */
    private var nextOperationalRoles: String? = null
    /**
     * Set from the flow details and forwarded as the "currentStep" extra and in every
     * FlowNextForm.
     */
    private var currentStep: String? = null
    /**
     * Taken from the project details; the flow list, flow details, launched screens and flow steps
     * all read it, so it stays null until the first details load succeeds.
     */
    private var flowId: Long? = null
    /**
     * Replaced on every flow-details load; its flowNodeId identifies the node being acted on.
     */
    private var currentFlowNode: ProjectFlowNode? = null
    /**
     * Buttons of the current node; getCurrentBtn looks them up by btnType.
     */
    private var projectFlowBtns: List<ProjectFlowBtn>? = null
    /**
     * Only updated while projectStatus is 1; it gates the remark, cancel and next buttons and
     * whether buttons are passed to the log screen.
     */
    private var userOperationStatus = false
    /**
     * Stays -1 until details load; only the value 1 lets the flow state drive the status text and
     * the button bar.
     */
    private var projectStatus = -1
    private var projectProgressAdapter: ProjectProgressAdapter? = null

    override fun getV(): ProjectDetailsContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_product_project_progress
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the product component and injects this activity's dependencies, which the
        // mPresenter calls below rely on.
        DaggerProductComponent //如找不到，请手动 Make Project
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "项目详情"
    }

    override fun setPageParams(bundle: Bundle?) {
        projectId = bundle?.getLong("projectId")
    }

    override fun initViews() {
        // A row tap opens the log for that row's node, and only when its flowNodeId is positive;
        // other taps are ignored.
        projectProgressAdapter = ProjectProgressAdapter(this)
        projectProgressAdapter!!.setOnViewItemClickListener(object : ProjectProgressAdapter.OnViewItemClickListener {
            override fun onViewItemClick(item: ProjectProgress, position: Int) {
                val flowNodeId = item.flowNodeId
                if (flowNodeId != null && flowNodeId > 0) {
                    Launcher
                        .with(this@ProjectProgressActivity, "/product/activity/logProgress")
                        .withLong("projectId", projectId)
                        .withLong("flowId", flowId)
                        .withLong("flowNodeId", flowNodeId)
                        .launch()
                }
            }
        })
        list_progress.layoutManager = LinearLayoutManager(this)
        // Disabling nested scrolling and focus lets the list scroll with its container without
        // grabbing focus on load.
        list_progress.isNestedScrollingEnabled = false
        list_progress.setHasFixedSize(true)
        list_progress.isFocusable = false
        list_progress.adapter = projectProgressAdapter
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means that returning from any launched screen (remark, user selection,
        // log) shows the updated flow state.
        getProjectDetails()
    }

    private fun getProjectDetails() {
        // This dialog stays open through getProjectDetailsSuccess and is dismissed by whichever
        // follow-up callback returns first.
        showLoadingDialog(R.string.loading)
        mPresenter.getProjectDetails(projectId)
    }

    private fun getProjectProgress() {
        showLoadingDialog(R.string.loading)
        mPresenter.getFlowList(flowId)
    }

    /**
     * Shows no dialog of its own; it relies on the one opened for the details request.
     */
    private fun getProjectFlowDetails() {
        mPresenter.getFlowDetails(flowId)
    }

    private fun showProjectFlowDetails(projectFlow: ProjectFlow?) {
        // When projectFlow is null these two become null, while the buttons, node and permission
        // flag keep their previous values.
        nextOperationalRoles = projectFlow?.nextOperationalRoles
        currentStep = projectFlow?.currentStep
        if (projectFlow != null) {
            projectFlowBtns = projectFlow.flowFormBtnDtos
            // The bar is hidden first and shown again only if at least one matching button is made
            // visible below, so it stays hidden whenever projectStatus is not 1.
            ll_btn.visibility = View.GONE
            if (projectStatus == 1) {
                // A null flag counts as no permission.
                userOperationStatus = projectFlow.userOperationStatus ?: false
                // With no buttons, the four button views keep whatever visibility they had before,
                // but the bar hiding them is gone.
                if (projectFlowBtns != null && !projectFlowBtns!!.isEmpty()) {
                    txt_btn_cancel.visibility = View.GONE
                    txt_btn_log.visibility = View.GONE
                    txt_btn_remark.visibility = View.GONE
                    txt_btn_next.visibility = View.GONE
                    // "record" shows regardless of permission, while the other types need
                    // userOperationStatus; unknown types are skipped. Example: buttons [record,
                    // next] with the flag false show only the log button.
                    for (btn in projectFlowBtns!!) {
                        when (btn.btnType) {
                            "record" -> {
                                ll_btn.visibility = View.VISIBLE
                                txt_btn_log.visibility = View.VISIBLE
                                // Each button uses the server's btnName and falls back to a fixed
                                // label when that name is null.
                                txt_btn_log.text = btn.btnName ?: "查看进度"
                            }

                            "remark" -> if (userOperationStatus == true) {
                                ll_btn.visibility = View.VISIBLE
                                txt_btn_remark.visibility = View.VISIBLE
                                txt_btn_remark.text = btn.btnName ?: "上报进度"
                            }

                            "cancel" -> {
                                if (userOperationStatus == true) {
                                    ll_btn.visibility = View.VISIBLE
                                    txt_btn_cancel.visibility = View.VISIBLE
                                    txt_btn_cancel.text = btn.btnName ?: "取消"
                                }
                            }

                            "next" -> if (userOperationStatus == true) {
                                ll_btn.visibility = View.VISIBLE
                                txt_btn_next.visibility = View.VISIBLE
                                txt_btn_next.text = btn.btnName ?: "下一步"
                            }
                        }
                    }
                }
            }
            currentFlowNode = projectFlow.currentFlowNode
            // For an active project the status text is the current node's name; showProjectDetails
            // cleared it beforehand.
            if (projectStatus == 1) {
                txt_status.text = currentFlowNode?.nodeName
            }
        }
    }

    private fun showProjectDetails(project: Project?) {
        if (project != null) {
            txt_project_name.text = project.projectName
            txt_project_id.text = "项目ID：" + project.projectCode
            txt_publish_time.text = "创建时间：" + project.createTime
            txt_address.text = "项目地点：" + project.address + project.addressDetails
            txt_contact.text = "联系人：" + project.contactName + " " + project.contactPhone
            txt_area.text = "总面积：" + project.acreage + "m²"
            // A null status becomes -1, which is handled like any status other than 1.
            projectStatus = project.projectStatus ?: -1
            // Any status other than 1 shows the server's status name. Status 1 clears the text so
            // the node name can fill it.
            if (projectStatus != 1) {
                txt_status.text = project.projectStatusName
            } else {
                txt_status.text = ""
            }
            val design = project.design
            // Each optional field below is hidden when blank and shown with its label otherwise.
            if (!StringUtils.isBlank(design)) {
                txt_build.visibility = View.VISIBLE
                txt_build.text = "设计：$design"
            } else {
                txt_build.visibility = View.GONE
            }
            val contractNumber = project.contractNumber
            if (!StringUtils.isBlank(contractNumber)) {
                txt_agreement_no.visibility = View.VISIBLE
                txt_agreement_no.text = "合同号：$contractNumber"
            } else {
                txt_agreement_no.visibility = View.GONE
            }
            val productDetails = project.productDetails
            if (!StringUtils.isBlank(productDetails)) {
                try {
                    // productDetails is parsed as an array of objects with name and num. Example:
                    // [{"name":"A","num":"2"},{"name":"B","num":"1"}] builds ",Ax2,Bx1", shown as
                    // "产品明细：Ax2,Bx1".
                    val jsonArray = JSONArray(productDetails)
                    if (jsonArray.length() > 0) {
                        txt_details.visibility = View.VISIBLE
                        val sb = StringBuffer()
                        for (j in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.optJSONObject(j)
                            val name = jsonObject.optString("name")
                            val num = jsonObject.optString("num")
                            sb.append(",").append(name).append("x").append(num)
                        }
                        // Every entry starts with a comma, so substring(1) drops only the leading
                        // one; length > 0 guarantees that comma exists.
                        txt_details.text = "产品明细：" + sb.toString().substring(1)
                    } else {
                        txt_details.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // A parse failure leaves txt_details with whatever visibility and text it had
                    // before.
                    e.printStackTrace()
                }

            } else {
                txt_details.visibility = View.GONE
            }
            val contractAmount = project.contractAmount
            if (!StringUtils.isBlank(contractAmount)) {
                txt_order_price.visibility = View.VISIBLE
                txt_order_price.text = "订单金额：" + contractAmount + "元"
            } else {
                txt_order_price.visibility = View.GONE
            }
        }
    }

    override fun getClickViews(): List<View>? {
        return mutableListOf(
            txt_btn_cancel,
            txt_btn_log,
            txt_btn_remark,
            txt_btn_next
        )
    }

    override fun onClick(v: View?) {
        // Cancel, remark and next go through handleBtn; the log button opens the progress log
        // directly.
        when (v?.id) {
            R.id.txt_btn_cancel -> {
                handleBtn("cancel")
            }

            R.id.txt_btn_log -> {
                // The log screen gets the current node, the record button's label and nextRole
                // only when the node's appointStatus is 1.
                val currentBtn = getCurrentBtn("record")
                Launcher
                    .with(this@ProjectProgressActivity, "/product/activity/logProgress")
                    .withLong("projectId", projectId)
                    .withLong("flowId", flowId)
                    .withLong("flowNodeId", currentFlowNode?.flowNodeId)
                    .withString("btnName", currentBtn?.btnName)
                    .withString("currentStep", currentStep)
                    .withString(
                        "nextRole",
                        if (null != currentFlowNode?.appointStatus && currentFlowNode!!.appointStatus!! == 1) nextOperationalRoles else null
                    )
                    .withParcelableArrayList("projectFlowBtns", if (projectFlowBtns == null || projectFlowBtns!!.isEmpty() || !userOperationStatus) {
                        null
                    } else {
                        projectFlowBtns as ArrayList<ProjectFlowBtn>
                    })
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

    /**
     * Chooses one of three paths: a form screen when the button has forms, user selection for a
     * "next" at an appointing node, or a direct step.
     */
    private fun handleBtn(btnType: String) {
        val currentBtn = getCurrentBtn(btnType)
        // Does nothing when the current node has no button of this type.
        if (currentBtn == null) {
            return
        }
        val forms = currentBtn.flowFormPropertyDtos
        if (forms != null && !forms.isEmpty()) {
            Launcher
                .with(this@ProjectProgressActivity, "/product/activity/addRemark")
                .withLong("flowId", flowId)
                .withLong("flowNodeId", currentFlowNode?.flowNodeId)
                .withString("btnType", btnType)
                .withString("btnName", currentBtn.btnName)
                .withString("currentStep", currentStep)
                .withString(
                    "nextRole",
                    if (null != currentFlowNode?.appointStatus && currentFlowNode!!.appointStatus!! == 1 && "next" == btnType) nextOperationalRoles else null
                )
                .withParcelableArrayList("forms", forms as ArrayList<TemplateForm>)
                .launch()
        } else if (null != currentFlowNode?.appointStatus && currentFlowNode!!.appointStatus!! == 1 && "next" == btnType) {
            Launcher
                .with(this@ProjectProgressActivity, "/product/activity/selectUsers")
                .withLong("flowId", flowId)
                .withLong("flowNodeId", currentFlowNode?.flowNodeId)
                .withString("btnType", btnType)
                .withString("nextRole", nextOperationalRoles)
                .withString("currentStep", currentStep)
                .withBoolean("isNext", true)
                .launch()
        } else {
            // Reached when there are no forms and no appointee has to be chosen.
            next(btnType)
        }
    }

    private fun next(btnType: String) {
        // Every type sends the same body (flowId, current node id, currentStep). Cancel and remark
        // name their own paths, and next passes a null path, leaving the endpoint to the
        // presenter.
        when (btnType) {
            "cancel" -> {
                showLoadingDialog(R.string.loading)
                mPresenter.nextFlow(
                    "app/flow/last/step",
                    FlowNextForm(
                        null,
                        flowId,
                        currentFlowNode?.flowNodeId,
                        currentStep,
                        null
                    )
                )
            }

            "remark" -> {
                showLoadingDialog(R.string.loading)
                mPresenter.nextFlow(
                    "app/flow/submit/remark",
                    FlowNextForm(
                        null,
                        flowId,
                        currentFlowNode?.flowNodeId,
                        currentStep,
                        null
                    )
                )
            }

            "next" -> {
                showLoadingDialog(R.string.loading)
                mPresenter.nextFlow(
                    null,
                    FlowNextForm(
                        null,
                        flowId,
                        currentFlowNode?.flowNodeId,
                        currentStep,
                        null
                    )
                )
            }
        }
    }

    /**
     * 获取当前按钮
     */
    private fun getCurrentBtn(btnType: String): ProjectFlowBtn? {
        // Returns the first button whose btnType matches, or null when none matches or the list is
        // null or empty.
        if (projectFlowBtns != null && !projectFlowBtns!!.isEmpty()) {
            for (btn in projectFlowBtns!!) {
                if (btnType == btn.btnType) {
                    return btn
                }
            }
        }
        return null
    }

    override fun getProjectDetailsSuccess(project: Project?) {
        // Shown first so that projectStatus is set before the flow details arrive and are read
        // against it.
        showProjectDetails(project)
        // Stored before both follow-up requests, which read this field.
        flowId = project?.flowId
        getProjectProgress()
        getProjectFlowDetails()
    }

    override fun getProjectDetailsError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun getFlowListSuccess(projectProgresses: List<ProjectProgress>?) {
        dismissDialog()
        // Replaces the adapter's whole list on each load.
        projectProgressAdapter?.setAllArray(projectProgresses)
        projectProgressAdapter?.notifyDataSetChanged()
    }

    override fun getFlowListError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun getFlowDetailsSuccess(projectFlow: ProjectFlow?) {
        dismissDialog()
        showProjectFlowDetails(projectFlow)
    }

    override fun getFlowDetailsError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun nextFlowSuccess() {
        dismissDialog()
        ToastUtils.show("操作成功")
        // A successful step reloads details, progress and buttons so the screen shows the new
        // node.
        getProjectDetails()
    }

    override fun nextFlowError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }
}
