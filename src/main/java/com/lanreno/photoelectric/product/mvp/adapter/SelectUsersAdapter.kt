/*
 * Shows a multi-select list of UserWorkerInfo rows and keeps the chosen rows as a set of adapter
 * positions. Each tap toggles that row's position and rebinds the row so its check icon updates.
 * getSelectUsers and getSelectUserIds turn the set back into items when the caller reads the
 * result. setSelectUserPositions can preload the set.
 */
package com.lanreno.photoelectric.product.mvp.adapter

import android.content.Context
import android.view.View

import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.core.bean.UserWorkerInfo
import com.lanreno.photoelectric.product.R

/**
 * 用户列表Adapter
 *
 */
class SelectUsersAdapter(context: Context) :
    CommonAdapter<UserWorkerInfo>(context, R.layout.item_photoelectric_product_select_user_list) {

    /**
     * Holds positions, not users, so a selection refers to whatever item sits at that index in the
     * current data. A HashSet stores each position once and has no defined iteration order.
     */
    private var selectedUsers: HashSet<Int> = HashSet()
    private var onViewItemClickListener: OnViewItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: UserWorkerInfo, position: Int) {
        holder.setVisible(R.id.line_bottom, position == itemCount - 1)
            .setCircleImageUrl(R.id.img_item, item.head, R.mipmap.boy2) //头像
            .setText(R.id.txt_nick_name, item.nickName) //昵称
            .setText(R.id.txt_desc, item.phone2) //手机号
            .setVisible(R.id.img_select, selectedUsers.contains(position)) //选项图标
            .setOnItemViewClickListener(
                View.OnClickListener {
                    // A second tap on a selected row removes its position, so selection toggles.
                    // notifyItemChanged then reruns convert for this row alone, and img_select
                    // follows the new state.
                    if (selectedUsers.contains(position)) {
                        selectedUsers.remove(position)
                    } else {
                        selectedUsers.add(position)
                    }
                    notifyItemChanged(position)
                }
            )
    }

    /**
     * 获取选择好的用户
     */
    fun getSelectUsers(): List<UserWorkerInfo?> {
        val selectUsers: MutableList<UserWorkerInfo?> = ArrayList()
        // Items come back in the set's iteration order, not in list order.
        for (i in selectedUsers) {
            selectUsers.add(getItem(i))
        }
        return selectUsers
    }

    /**
     * 获取选择好的用户ids
     */
    fun getSelectUserIds(): List<Long> {
        val selectUsers: MutableList<Long> = ArrayList()
        for (i in selectedUsers) {
            // Selected users whose workerInfoId is null are skipped, so this list can be shorter
            // than getSelectUsers. For example, two selected users where one has a null id give a
            // single id.
            val workerInfoId = getItem(i).workerInfoId
            if (workerInfoId != null) {
                selectUsers.add(workerInfoId)
            }
        }
        return selectUsers
    }

    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }

    /**
     * 设置已选择的position
     */
    fun setSelectUserPositions(positions: HashSet<Int>) {
        // The caller's set becomes the adapter's own, so later taps change it and the caller's own
        // edits show up here too. Rows already on screen are not rebound by this call.
        selectedUsers = positions
    }

    /**
     * item点击事件
     *
     */
    interface OnViewItemClickListener
}
