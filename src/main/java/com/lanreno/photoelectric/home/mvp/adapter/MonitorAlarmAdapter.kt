/*
 * Binds alarm rows (equipment name, description, warning type and level with level color) as one
 * rounded card stack, and forwards row taps to a registered listener. The constructor flag
 * showTitle decides whether the first row carries a title header and top divider. Background shape
 * depends only on position and itemCount, so the whole list reads as a single card.
 */
package com.lanreno.photoelectric.home.mvp.adapter

import android.content.Context
import android.view.View

import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Monitor

/**
 * descr:告警信息列表
 */
class MonitorAlarmAdapter constructor(context: Context, private val showTitle: Boolean) :
    CommonAdapter<Monitor>(context, R.layout.item_photoelectric_home_monitor_alarm) {
    /**
     * Background by position: a lone row gets the fully rounded shape, the first the top-rounded
     * one, the last the bottom-rounded one, middle rows plain white, e.g. with 3 rows: top, white,
     * bottom.
     */
    override fun convert(holder: BaseViewHolder, item: Monitor, position: Int) {
        holder
            .setBackgroundRes(
                R.id.ll_content,
                if (itemCount == 1) R.drawable.corner_tip_share else if (position == 0) R.drawable.corner_tip_share_top_10 else if (position == itemCount - 1) R.drawable.corner_tip_share_bottom_10 else R.color.bg_white
            )
            .setVisible(R.id.ll_title, showTitle && position == 0)
            .setVisible(R.id.line_top, showTitle && position == 0)
            .setVisible(R.id.line_bottom, position == itemCount - 1)
            .setText(R.id.txt_name, item.equipmentName)
            .setText(R.id.txt_desc, item.descr)
            .setText(R.id.txt_pick_type, item.getWarnTypeName())
            .setText(R.id.txt_level, item.getWarnLevelName())
            .setTextColor(R.id.txt_level, item.getWarnLevelColor())
            .setOnItemViewClickListener(View.OnClickListener { view ->
                if (onViewItemClickListener != null) onViewItemClickListener!!.onViewItemClick(
                    item,
                    position
                )
            }) //条目中item的点击监听集合
    }

    /**
     * The item parameter is nullable, though this adapter always passes the bound Monitor.
     */
    interface OnViewItemClickListener {
        fun onViewItemClick(item: Monitor?, position: Int)
    }

    /**
     * Null means row taps are ignored.
     */
    private var onViewItemClickListener: OnViewItemClickListener? = null
    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }
}
