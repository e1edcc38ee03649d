/*
 * Shows the users who hold the role given by nextRole and lets the user pick several of them, with
 * any users passed in as "selectUsers" already ticked. Each refresh asks the presenter for the
 * role's users, and getUsersByRoleSuccess marks the pre-chosen ones before it hands the list to
 * the adapter. On confirm, the selection either advances the approval flow through the presenter's
 * nextFlow when isNext is set, or goes back to the caller as an RESULT_OK result under "users".
 * Flow submission ends in nextFlowSuccess or nextFlowError, and both close the loading dialog.
 */
package com.lanreno.photoelectric.product.mvp.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.CustomEmptyView
import com.lanreno.common.widget.SwipeRefreshVerticalLayout
import com.lanreno.core.bean.UserWorkerInfo
import com.lanreno.photoelectric.product.R
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.dagger.component.DaggerProductComponent
import com.lanreno.photoelectric.product.mvp.adapter.SelectUsersAdapter
import com.lanreno.photoelectric.product.mvp.contract.SelectUsersContract
import com.lanreno.photoelectric.product.mvp.presenter.SelectUsersPresenter

/**
 * description: 流程审批处理人员选择页面
 */
class SelectHandleUsersActivity : BaseMvpActivity<SelectUsersPresenter, SelectUsersContract.View>(), SelectUsersContract.View, SwipeRefreshLayout.OnRefreshListener {
    override fun getV(): SelectUsersContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_product_select_users
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProductComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun getClickViews(): List<View>? {
        return null
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "选择人员(可多选)"
    }

    private var txtRightTitle: TextView? = null
    private var llRight: LinearLayout? = null
    /**
     * Users chosen earlier and passed in by the caller, used only to pre-check rows whose
     * workerInfoId matches.
     */
    private var selectUsers: MutableList<UserWorkerInfo>? = null
    /**
     * Bundle.getLong returns 0 when the key is missing, so this is null only when the bundle
     * itself is null.
     */
    private var flowId: Long? = null
    private var flowNodeId: Long? = null
    private var btnType: String? = null
    /**
     * Passed unchanged to getUsersByRole on every refresh, so the whole list depends on it.
     */
    private var nextRole: String? = null
    private var currentStep: String? = null // 当前步骤
    /**
     * Chooses what confirm does: true submits the flow from this page, false returns the picked
     * users to the caller.
     */
    private var isNext: Boolean = false // 是否为流程流转

    override fun setPageParams(bundle: Bundle?) {
        selectUsers = bundle?.getParcelableArrayList("selectUsers")
        flowId = bundle?.getLong("flowId")
        flowNodeId = bundle?.getLong("flowNodeId")
        btnType = bundle?.getString("btnType")
        nextRole = bundle?.getString("nextRole")
        currentStep = bundle?.getString("currentStep")
        // A null bundle yields null, which the elvis turns into false, so the page then acts as a
        // plain picker.
        isNext = bundle?.getBoolean("isNext") ?: false
    }

    override fun initViews() {
        txtRightTitle = findViewById(R.id.common_toolbar_right_title)
        llRight = findViewById(R.id.ll_right)
        txtRightTitle?.text = "确定"
        // The toolbar's right area is the confirm button, and its clicks reach onClick through
        // this activity.
        llRight?.setOnClickListener(this)
        selectUsersAdapter = SelectUsersAdapter(this)
        findViewById<RecyclerView>(R.id.list_users).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.list_users).adapter = selectUsersAdapter
        // This activity is passed as the refresh listener, and a refresh is then started at once
        // so the list loads on open.
        RefreshUtils.init(findViewById(R.id.refresh_layout), this)
        RefreshUtils.refresh(findViewById(R.id.refresh_layout), this)
    }

    private var selectUsersAdapter: SelectUsersAdapter? = null
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_right -> {
                val selectUserIds = selectUsersAdapter?.getSelectUserIds()
                // An empty or null selection only shows a toast, so neither a flow submit nor an
                // empty result can happen.
                if (!selectUserIds.isNullOrEmpty()) {
                    if (isNext) { // 如果为直接的流程流转
                        showLoadingDialog(R.string.loading)
                        // Only the selected ids, flowId and currentStep are filled in, and the
                        // loading dialog shown above is dismissed in nextFlowSuccess or
                        // nextFlowError.
                        mPresenter.nextFlow(null, FlowNextForm(selectUserIds, flowId, null, currentStep, null))
                    } else {
                        // 将所选人员返回给上一页面
                        val intent = Intent()
                        val bundle = Bundle()
                        // The caller reads the chosen users under the key "users", as a parcelable
                        // ArrayList.
                        bundle.putParcelableArrayList("users", selectUsersAdapter?.getSelectUsers() as ArrayList<UserWorkerInfo>?)
                        intent.putExtras(bundle)
                        setResult(Activity.RESULT_OK, intent)
                        backward()
                    }
                } else {
                    ToastUtils.show("请选择人员")
                }
            }
        }
    }

    /**
     * Each pull reloads the full user list for the role, since no page number is sent.
     */
    override fun onRefresh() {
        mPresenter.getUsersByRole(nextRole)
    }

    /**
     * 角色处理人员列表获取成功
     */
    override fun getUsersByRoleSuccess(users: List<UserWorkerInfo>?) {
        try {
            findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout)?.isRefreshing = false
            // The checked positions are set before the adapter's data is replaced, so the redraw
            // that follows already shows them ticked.
            setSelectUserPositions(users)
            selectUsersAdapter?.setAllArray(users)
            selectUsersAdapter?.notifyDataSetChanged()
            if (users.isNullOrEmpty()) {
                findViewById<CustomEmptyView>(R.id.icon_no_data).visibility = View.VISIBLE
            } else {
                findViewById<CustomEmptyView>(R.id.icon_no_data).visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 角色处理人员列表获取失败
     */
    override fun getUsersByRoleError(errorCode: Int, error: String?) {
        try {
            findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout)?.isRefreshing = false
            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置已选人员为选中状态
     */
    private fun setSelectUserPositions(users: List<UserWorkerInfo>?) {
        // Positions are indexes into the freshly loaded list, not ids. For example, loaded ids [5,
        // 8, 9] with a preselected id 9 give {2}.
        val selectUserPositions: HashSet<Int> = HashSet()
        if (!users.isNullOrEmpty() && !selectUsers.isNullOrEmpty()) {
            for (index in 0 until users.size) {
                val availableUser = users.get(index)
                for (selectUser in selectUsers!!) {
                    if (selectUser.workerInfoId == availableUser.workerInfoId) {
                        selectUserPositions.add(index)
                        break
                    }
                }
            }
        }
        // When either list is empty, an empty set is still passed, so no row starts checked.
        selectUsersAdapter?.setSelectUserPositions(selectUserPositions)
    }

    override fun nextFlowSuccess() {
        dismissDialog()
        ToastUtils.show("操作成功")
        // Closes without setting a result, because the flow has already been sent to the server.
        backward()
    }

    override fun nextFlowError(errorCode: Int, error: String?) {
        dismissDialog()
        // The page stays open with the selection kept, so confirm can be pressed again.
        ToastUtils.show(error)
    }
}
