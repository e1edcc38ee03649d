/*
 * Binds each Project to an intention-list row with the status, the project name, and labelled
 * address, total area and contact lines. A top divider shows only on the first row. Row taps go to
 * an optional listener set on the adapter.
 */
package com.lanreno.photoelectric.ask.mvp.adapter

import android.content.Context
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.ask.R

class IntentionListAdapter(context: Context) : CommonAdapter<Project>(
    context,
    R.layout.item_photoelectric_ask_intention_list
) {
    private var onViewItemClickListener: OnViewItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Project, position: Int) {
        // Only position 0 shows line_top. The area line appends the acreage and then the
        // squared-metre unit, so 120.5 renders as the label followed by 120.5m². The contact line
        // joins the name and phone with two spaces.
        holder.setVisible(R.id.line_top, position == 0)
            .setText(R.id.txt_status, item.intentionStatusName)
            .setText(R.id.txt_title_name, item.projectName)
            .setText(R.id.txt_address, "项目地址：" + item.address)
            .setText(
                R.id.txt_area, "总面积：" + item.acreage.toString() + "m" +
                        "²"
            )
            .setText(R.id.txt_contact, "联系人：" + item.contactName + "  " + item.contactPhone)
            .setOnItemViewClickListener {
                onViewItemClickListener?.onViewItemClick(
                    item,
                    position
                )
            }
    }

    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }

    /**
     * This is a plain interface, unlike the fun interface listeners in the example and product
     * adapters, so Kotlin callers must pass an object expression rather than a lambda.
     */
    interface OnViewItemClickListener {
        fun onViewItemClick(item: Project, position: Int)
    }
}
