/*
 * Renders Refund rows showing the project name, an after-sale progress line and the creation time.
 * Row taps go to an optional OnViewItemClickListener registered through
 * setOnViewItemClickListener.
 */
package com.lanreno.photoelectric.product.mvp.adapter

import android.content.Context
import android.view.View

import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.core.bean.refund.Refund
import com.lanreno.photoelectric.product.R

/**
 * 退款列表Adapter
 *
 */
class RefundOrderListAdapter(context: Context) :
    CommonAdapter<Refund>(context, R.layout.item_photoelectric_product_refund_order_list) {

    private var onViewItemClickListener: OnViewItemClickListener? = null

    override fun convert(
        holder: BaseViewHolder,
        item: Refund,
        position: Int
    ) {
        val projectAfterStatus: Int? = item.projectAfterStatus
        // The bottom line depends only on the row being last, with no constructor flag; with 3
        // items only position 2 passes true. The progress text uses currentNodeName when
        // projectAfterStatus is exactly 1, and projectAfterStatusName for any other value,
        // including null.
        holder.setVisible(R.id.line_bottom, position == itemCount - 1 )
            .setText(R.id.txt_title_name, item.projectName) //项目名称
            .setText(R.id.txt_status, "当前进度："
                    + if (projectAfterStatus != null && (projectAfterStatus == 1 )) item.currentNodeName else item.projectAfterStatusName) //项目进度
            .setText(R.id.txt_datetime, item.createTime) //创建时间
            .setOnItemViewClickListener(
                View.OnClickListener {
                    // Taps before a listener is set are ignored. The field is read when the tap
                    // happens, not when the row is bound.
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
        fun onViewItemClick(item: Refund, position: Int)
    }
}
