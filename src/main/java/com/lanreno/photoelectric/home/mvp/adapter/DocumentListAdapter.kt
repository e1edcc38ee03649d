/*
 * Shows document groups as collapsible cards, each holding a nested list of its repositories.
 * Expanded rows are kept as a set of positions. Tapping a title toggles that position and rebinds
 * the row, which shows or hides the nested list and flips the arrow. Each bind builds a fresh
 * Document2ListAdapter for the group, and its clicks reach this adapter's listener together with
 * the group.
 */
package com.lanreno.photoelectric.home.mvp.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.bean.Repository

/**
 * 描述: 文档分类
 */
class DocumentListAdapter(context: Context) : CommonAdapter<Document>(context, R.layout.item_photoelectric_home_doc) {
    private var onViewItemClickListener: OnViewItemClickListener? = null
    /**
     * Holds positions rather than group ids, so if the data list changes, the expanded state stays
     * with the index and not with the group.
     */
    private val selectPosition = HashSet<Int>()

    override fun convert(holder: BaseViewHolder, item: Document, position: Int) {
        // The card background depends on the row's place: a lone row gets the fully rounded shape,
        // the first row top corners, the last row bottom corners, and the rest plain white. For
        // example, with three rows, positions 0, 1 and 2 get top, white and bottom.
        holder
            .setText(R.id.txt_doc_name, item.groupName)
            .setImageResource(
                R.id.img_right,
                if (selectPosition.contains(position)) R.mipmap.common_btn_details_s_up else R.mipmap.common_btn_details_s
            )
            .setBackgroundRes(
                R.id.ll_content,
                if (itemCount == 1) R.drawable.corner_tip_share else if (position == 0) R.drawable.corner_tip_share_top_10 else if (position == itemCount - 1) R.drawable.corner_tip_share_bottom_10 else R.color.bg_white
            )
            .setVisible(R.id.line_top, position == 0)
            .setVisible(R.id.line_bottom, position == itemCount - 1)
            .setVisible(R.id.list_doc2, selectPosition.contains(position))
            .setOnClickListener(R.id.ll_title, object : View.OnClickListener {
                override fun onClick(view: View?) {
                    select(item, position)
                }
            })

        var recyclerView = holder.getView<RecyclerView>(R.id.list_doc2)
        // A new nested adapter is made on each bind, so a recycled view always shows this group's
        // repositories.
        var adapter = Document2ListAdapter(mContext)
        adapter.setOnViewItemClickListener(object : Document2ListAdapter.OnViewItemClickListener {
            override fun onViewItemClick(repository: Repository, position: Int) {
                onViewItemClickListener?.onViewItemClick(item, repository, position)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Nested scrolling and focus are turned off so the inner list does not take scrolling or
        // focus from the outer list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        recyclerView.isFocusable = false
        adapter.setAllArray(item.repositorys)
        recyclerView.adapter = adapter
    }

    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }

    private fun select(item: Document, position: Int) {
        if (selectPosition.contains(position)) {
            selectPosition.remove(position)
        } else {
            selectPosition.add(position);
        }
        notifyItemChanged(position)
    }

    /**
     * Marks every current position as expanded but sends no notify, so rows change only when they
     * are next bound unless the caller refreshes.
     */
    fun selectAll() {
        var datas = datas
        var size = datas.size
        for (i in 0 until size) {
            selectPosition.add(i)
        }
    }

    interface OnViewItemClickListener {
        fun onViewItemClick(item: Document, repository: Repository, position: Int)
    }
}
