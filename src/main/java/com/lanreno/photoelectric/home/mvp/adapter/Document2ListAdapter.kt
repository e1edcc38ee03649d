/*
 * Shows a repository list as plain names and passes each row click, with the item and its
 * position, to the listener set on it.
 */
package com.lanreno.photoelectric.home.mvp.adapter

import android.content.Context
import android.view.View
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Repository

/**
 * 描述: 库内文档
 */
class Document2ListAdapter(context: Context) :
    CommonAdapter<Repository>(context, R.layout.item_photoelectric_home_doc2) {
    private var onViewItemClickListener: OnViewItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Repository, position: Int) {
        // Here the bottom divider is shown on the last row only.
        holder
            .setVisible(R.id.line_bottom, position == itemCount - 1)
            .setText(R.id.txt_name, item.repositoryName)
            .setOnItemViewClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // position is captured when the row is bound and is the index in this nested
                    // list, not in the outer group list.
                    onViewItemClickListener?.onViewItemClick(item, position)
                }
            })
    }

    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }

    interface OnViewItemClickListener {
        fun onViewItemClick(repository: Repository, position: Int)
    }
}
