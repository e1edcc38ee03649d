/*
 * Binds power-station rows showing name, city, run status and capacity, generation and sales
 * figures, and lets at most one row at a time expand a details panel. showDetailsPosition holds
 * the expanded row, and convert reads it to decide panel visibility and the arrow icon. A row tap
 * goes to checkOpen, which collapses the open row, expands at once when the station already has
 * benefit data, or else records clickDetailsPosition and asks the listener for details.
 * showDetails is public, so a caller can expand a row from outside.
 */
package com.lanreno.photoelectric.home.mvp.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.common.utils.MoneyUtils
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Station

/**
 * descr:Home电站列表适配器
 */
class HomeDepotAdapter constructor(context: Context) :
    CommonAdapter<Station>(context, R.layout.item_photoelectric_home_depot) {
    /**
     * Index of the single expanded row; -1 means none is expanded, and convert compares every
     * position against it.
     */
    var showDetailsPosition = -1//电站详情展开位置
    /**
     * Set only when a tapped station has no benefit data, just before getDetails is requested;
     * nothing in this adapter reads it back.
     */
    var clickDetailsPosition = -1//电站详情点击位置
    override fun convert(holder: BaseViewHolder, item: Station, position: Int) {
        val benefit = item.benefit
        // Null figures become 0.0 and are divided by 1000 before formatting, e.g. capacityVal
        // 5000.0 passes 5.0 to getFormatMoney3 and is labelled kW; the bottom divider shows only
        // on the last row.
        holder.setVisible(R.id.line_bottom, position == itemCount - 1)
            .setText(R.id.txt_name, item.name)
            .setText(R.id.txt_area, item.cityName)
            .setText(R.id.txt_status, item.getRunStatusName())
            .setText(R.id.txt_zjrl, "装机容量：" + MoneyUtils.getFormatMoney3((item.capacityVal
                ?: 0.0) / 1000.0) + "kW")
            .setText(R.id.txt_fdl,
                "发电量：" + MoneyUtils.getFormatMoney3((benefit?.inputVal ?: 0.0) / 1000.0) + "千瓦时")
            .setText(R.id.txt_sdl,
                "售电量：" + MoneyUtils.getFormatMoney3((benefit?.sellVal ?: 0.0) / 1000.0) + "千瓦时")
            .setTextColor(R.id.txt_status, item.getRunStatusColor())
            .setVisible(R.id.ll_details, (position == showDetailsPosition)) //如果展开的位置正好是当前Item位置就显示
            .setOnClickListener(R.id.ll_btn_details, View.OnClickListener {
                // With no listener registered, the details button does nothing.
                if (onViewItemClickListener != null) onViewItemClickListener!!.onViewItemClick(item, position)
            })
            .setOnItemViewClickListener(View.OnClickListener { checkOpen(item, position) }) //条目中item的点击监听集合
        val view = holder.getView<TextView>(R.id.txt_name)
        // Up arrow for the expanded row, down arrow for every other row.
        val drawable: Drawable = mContext.getResources().getDrawable(if (position == showDetailsPosition) R.mipmap.common_btn_details_s_up else R.mipmap.common_btn_details_s_down)
        // setCompoundDrawables draws only with bounds set, so the icon is sized to its own minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        view.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * 点击电站位置并展开详情
     */
    private fun checkOpen(item: Station, position: Int) {
        // Tapping the already expanded row collapses it, and every row is rebound.
        if (showDetailsPosition == position) {
            showDetailsPosition = -1
            notifyDataSetChanged()
        } else if (item.benefit != null) {
            showDetails(position)
        } else {
            // No benefit data yet, so the row is not expanded here; the listener is asked to load
            // details for it.
            clickDetailsPosition = position
            onViewItemClickListener?.apply {
                this!!.getDetails(item, position)
            }
        }
    }

    /**
     * 展开指定位置
     */
    fun showDetails(position: Int) {
        // When nothing is open, every row is refreshed; otherwise only the old and new rows are,
        // e.g. open 2 then showDetails(5) rebinds row 2 collapsed and row 5 expanded.
        if (showDetailsPosition == -1) {
            showDetailsPosition = position
            notifyDataSetChanged()
        } else {
            notifyItemChanged(showDetailsPosition)
            showDetailsPosition = position
            notifyItemChanged(showDetailsPosition)
        }
    }


    /**
     * onViewItemClick fires from the details button; getDetails fires when a tapped station has no
     * benefit data.
     */
    interface OnViewItemClickListener {
        fun onViewItemClick(item: Station, position: Int)
        fun getDetails(item: Station, position: Int)
    }

    private var onViewItemClickListener: OnViewItemClickListener? = null

    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }


}
