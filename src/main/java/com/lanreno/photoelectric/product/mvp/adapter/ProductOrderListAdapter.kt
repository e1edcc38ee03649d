/*
 * Renders Project rows showing the name, a progress line and the creation time. Row taps go to an
 * optional OnViewItemClickListener registered through setOnViewItemClickListener. The hasBottom
 * flag fixed at construction decides whether the final row shows its bottom line.
 */
package com.lanreno.photoelectric.product.mvp.adapter

import android.content.Context
import android.view.View

import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.product.R

/**
 * 项目列表Adapter
 *
 */
class ProductOrderListAdapter(context: Context, val hasBottom: Boolean) :
    CommonAdapter<Project>(context, R.layout.item_photoelectric_product_product_order_list) {

    private var onViewItemClickListener: OnViewItemClickListener? = null

    override fun convert(
        holder: BaseViewHolder,
        item: Project,
        position: Int
    ) {
        val projectStatus: Int? = item.projectStatus
        // The bottom line gets true only on the last row and only when hasBottom is set; with 5
        // items and hasBottom true, only position 4 shows it. The progress text uses
        // currentNodeName when projectStatus is exactly 1, and projectStatusName for any other
        // value, including null.
        holder.setVisible(R.id.line_bottom, hasBottom && position == itemCount - 1 )
            .setText(R.id.txt_title_name, item.projectName) //项目名称
            .setText(R.id.txt_status, "当前进度："
                    + if (projectStatus != null && (projectStatus == 1 )) item.currentNodeName else item.projectStatusName) //项目进度
            .setText(R.id.txt_datetime, item.createTime) //创建时间
            .setOnItemViewClickListener(
                View.OnClickListener {
                    // Taps do nothing until a listener is set. The field is read at tap time, so a
                    // listener set after binding still receives later taps.
                    if (onViewItemClickListener != null) {
                        onViewItemClickListener?.onViewItemClick(item, position)
                    }
                }
            )
    }

    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }

    /**
     * item点击事件
     *
     */
    interface OnViewItemClickListener {
        fun onViewItemClick(item: Project, position: Int)
    }
}
