/*
 * Binds one row per Document, showing its group name above a nested two-column grid of its
 * repositorys built with Video2ListAdapter. The grid cannot scroll on its own, so the outer list
 * does all scrolling. A tap in the inner grid reaches this adapter's listener together with the
 * enclosing Document, so the receiver knows both the group and the video.
 */
package com.lanreno.photoelectric.home.mvp.adapter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.bean.Repository

/**
 * descr:视频列表适配器
 */
class VideoListAdapter constructor(context: Context) :
    CommonAdapter<Document>(context, R.layout.item_photoelectric_home_video) {
    private val selectPosition = HashSet<Int>()
    /**
     * A fresh inner adapter and layout manager are created on every bind of this row.
     */
    override fun convert(holder: BaseViewHolder, item: Document, position: Int) {
        holder.setText(R.id.txt_doc_name, item.groupName)
        val list2 = holder.getView<RecyclerView>(R.id.list_video2)
        val adapter = Video2ListAdapter(mContext)
        adapter.setOnViewItemClickListener(object : Video2ListAdapter.OnViewItemClickListener {
            // Here position is the index inside the inner grid, not the outer row; the outer
            // Document comes from the enclosing convert call.
            override fun onViewItemClick(repository: Repository, position: Int) {
                if (onViewItemClickListener != null) onViewItemClickListener!!.onViewItemClick(item,
                    repository, position)
            }
        })
        // Two columns; vertical scrolling is disabled so the grid expands inside the outer list.
        list2.setLayoutManager(object : GridLayoutManager(mContext, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        // Nested scrolling off and focus off keep the inner grid from taking scroll or focus from
        // the outer list.
        list2.setNestedScrollingEnabled(false)
        list2.setHasFixedSize(true)
        list2.setFocusable(false)
        // Data is filled before the adapter is attached, so the grid lays out with its full list.
        adapter.setAllArray(item.repositorys)
        list2.setAdapter(adapter)
    }

    private fun select(item: Document, position: Int) {
        if (selectPosition.contains(position)) {
            selectPosition.remove(position)
        } else {
            selectPosition.add(position)
        }
        notifyItemChanged(position)
    }

    /**
     * Repository is nullable in the signature; this adapter always passes the tapped inner item.
     */
    interface OnViewItemClickListener {
        fun onViewItemClick(item: Document, repository: Repository?, position: Int)
    }

    private var onViewItemClickListener: OnViewItemClickListener? = null
    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }
}
