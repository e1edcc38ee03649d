/*
 * Binds video entries as a title plus a rounded-corner image loaded from repositoryImg, and passes
 * a row tap to the registered listener with the Repository and its position. It also serves as the
 * inner grid adapter of VideoListAdapter.
 */
package com.lanreno.photoelectric.home.mvp.adapter

import android.content.Context
import android.view.View

import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Repository

/**
 * descr:视频列表适配器
 */
class Video2ListAdapter constructor(context: Context) :
    CommonAdapter<Repository>(context, R.layout.item_photoelectric_home_video2) {
    /**
     * The image is loaded from its URL with corner radius 6.
     */
    override fun convert(holder: BaseViewHolder, item: Repository, position: Int) {
        holder.setText(R.id.txt_title, item.repositoryName)
            .setRoundImageUrl(R.id.img_item, item.repositoryImg, 6)
            .setOnItemViewClickListener(View.OnClickListener { view ->
                if (onViewItemClickListener != null) onViewItemClickListener!!.onViewItemClick(item, position)
            }) //条目中item的点击监听集合
    }

    /**
     * Receives the bound Repository and its position within this list.
     */
    interface OnViewItemClickListener {
        fun onViewItemClick(repository: Repository, position: Int)
    }

    /**
     * Null means taps are ignored.
     */
    private var onViewItemClickListener: OnViewItemClickListener? = null
    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }
}
