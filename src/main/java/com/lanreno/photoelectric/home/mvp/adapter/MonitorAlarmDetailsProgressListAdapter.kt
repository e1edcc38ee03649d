/*
 * Binds alarm-handling progress entries (name, status name, creation time) into list rows and
 * reports a row tap, with its item and position, to the listener set through
 * setOnViewItemClickListener.
 */
package com.lanreno.photoelectric.home.mvp.adapter

import android.content.Context
import android.view.View

import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.MonitorProgress

/**
 * descr:告警处理信息列表
 */
class MonitorAlarmDetailsProgressListAdapter constructor(context: Context) :
    CommonAdapter<MonitorProgress>(
        context,
        R.layout.item_photoelectric_home_monitor_alarm_details_progress_list
    ) {
    /**
     * Text fields are set straight from the item with no formatting.
     */
    override fun convert(holder: BaseViewHolder, item: MonitorProgress, position: Int) {
        holder.setText(R.id.txt_name, item.name)
            .setText(R.id.txt_status_name, item.statusName)
            .setText(R.id.txt_datetime, item.createTime)
            .setOnItemViewClickListener(View.OnClickListener { view ->
                if (onViewItemClickListener != null) onViewItemClickListener!!.onViewItemClick(item, position)
            }) //条目中item的点击监听集合
    }

    /**
     * The item is declared nullable but is always the bound entry here.
     */
    interface OnViewItemClickListener {
        fun onViewItemClick(item: MonitorProgress?, position: Int)
    }

    /**
     * Null means taps are ignored.
     */
    private var onViewItemClickListener: OnViewItemClickListener? = null
    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }
}
