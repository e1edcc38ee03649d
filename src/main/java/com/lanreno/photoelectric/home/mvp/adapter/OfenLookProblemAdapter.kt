/*
 * Binds a grouped FAQ list in which each question row toggles its answer. selectPosition holds the
 * indexes of expanded rows; convert reads it for answer visibility and the arrow icon, and select
 * changes it. A group header shows on a row when its group name is non-blank and differs from the
 * previous row's, so rows of one group have to sit next to each other.
 */
package com.lanreno.photoelectric.home.mvp.adapter

import android.content.Context
import android.view.View

import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.common.utils.StringUtils
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Repository

/**
 * descr:常见问题
 */
class OfenLookProblemAdapter constructor(context: Context) :
    CommonAdapter<Repository>(context, R.layout.item_photoelectric_home_problem) {
    /**
     * Keyed by row index, not by item, so the set refers to positions in the current data.
     */
    private val selectPosition = HashSet<Int>()
    override fun convert(holder: BaseViewHolder, item: Repository, position: Int) {
        val group_name = item.repositoryGroup
        // Header appears on the first row of each run of the same group, e.g. groups A, A, B put
        // headers on rows 0 and 2.
        holder.setVisible(
            R.id.ll_group_title,
            !StringUtils.isBlank(group_name) && (position == 0 || group_name != getItem(position - 1).repositoryGroup)
        )
            .setText(R.id.txt_group_name, item.repositoryGroup)
            .setImageResource(
                R.id.img_right,
                if (selectPosition.contains(position)) R.mipmap.common_btn_details_s_up else R.mipmap.common_btn_details_s
            )
            .setVisible(R.id.ll_anwser, selectPosition.contains(position))
            .setText(R.id.txt_name, item.repositoryName)
            .setText(R.id.txt_anwser, item.repositoryContent)
            .setOnClickListener(R.id.ll_title, View.OnClickListener { select(item, position) })
    }

    /**
     * 全部展开
     */
    fun selectAll() {
        // Marks every current index expanded without triggering a refresh; rows show it when next
        // bound.
        val size = datas.size
        for (i in 0 until size) {
            selectPosition.add(i)
        }
    }

    /**
     * Toggles one row and rebinds only that row.
     */
    private fun select(item: Repository, position: Int) {
        if (selectPosition.contains(position)) {
            selectPosition.remove(position)
        } else {
            selectPosition.add(position)
        }
        notifyItemChanged(position)
    }

    interface OnViewItemClickListener {
        fun onViewItemClick(item: Repository, position: Int)
    }

    private var onViewItemClickListener: OnViewItemClickListener? = null
    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }
}
