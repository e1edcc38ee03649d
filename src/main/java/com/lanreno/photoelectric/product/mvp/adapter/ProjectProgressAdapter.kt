/*
 * Renders a timeline of ProjectProgress entries, each showing the operation time, name and
 * details. Row taps go to an optional listener. Each bound row also gets a nested four-column
 * image grid. The grid is configured not to scroll vertically or take part in nested scrolling, so
 * scrolling is left to the outer list.
 */
package com.lanreno.photoelectric.product.mvp.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.photoelectric.product.R

/**
 * 项目进度列表Adapter
 *
 */
class ProjectProgressAdapter(context: Context) :
    CommonAdapter<ProjectProgress>(context, R.layout.item_photoelectric_product_project_progress) {

    private var onViewItemClickListener: OnViewItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ProjectProgress, position: Int) {
        // Connector lines pass true only when there is more than one item: line_1 on every row but
        // the first, line_2 on every row but the last. With 3 items, position 0 passes true only
        // for line_2, position 1 for both, and position 2 only for line_1. A single item passes
        // false for both.
        holder.setInVisible(R.id.line_1, itemCount > 1 && position > 0 )
            .setInVisible(R.id.line_2, itemCount > 1 && position < itemCount - 1)
            .setText(R.id.txt_datetime, item.createTime) //操作时间
            .setText(R.id.txt_status, item.operatingName) //进程名称
            .setText(R.id.txt_content, item.operatingDetails) //进度描述
            .setOnItemViewClickListener(View.OnClickListener {
                if (onViewItemClickListener != null) {
                    onViewItemClickListener?.onViewItemClick(item, position)
                }
            })

        val imgGrid = holder.getView(R.id.grid_imgs) as RecyclerView
        // Overriding canScrollVertically to false stops the grid from scrolling by itself, so
        // vertical drags are left to the outer timeline list.
        val layoutManager: GridLayoutManager = object : GridLayoutManager(mContext, 4) {
            override fun canScrollVertically(): Boolean {
                return false //禁止滚动
            }
        }
        imgGrid.layoutManager = layoutManager
        imgGrid.isNestedScrollingEnabled = false
        imgGrid.setHasFixedSize(true)
        imgGrid.isFocusable = false
        // A new ProjectProgressImgsAdapter is attached on every bind, so a recycled row never
        // keeps the adapter from the entry it showed before.
        val imgsAdapter = ProjectProgressImgsAdapter(mContext, ArrayList<String>())
        imgGrid.adapter = imgsAdapter
    }

    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }

    /**
     * item点击事件
     *
     */
    interface OnViewItemClickListener {
        fun onViewItemClick(item: ProjectProgress, position: Int)
    }
}
