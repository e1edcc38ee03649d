/*
 * Binds each Product to a row with a rounded logo, title and intro. Tapping a row hands the
 * product and its position to an optional listener. Whether the first rows show a top divider is
 * fixed when the adapter is built.
 */
package com.lanreno.photoelectric.ask.mvp.adapter

import android.content.Context
import com.lanreno.common.base.tool.ImageLoaderTool
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.core.bean.product.Product
import com.lanreno.photoelectric.ask.R

/**
 * hasTop is set once in the constructor and read on every bind. No later call changes it.
 */
class ProductListAdapter(context: Context, private val hasTop: Boolean) :
    CommonAdapter<Product>(
        context,
        R.layout.item_photoelectric_ask_product_list
    ) {
    private var onViewItemClickListener: OnViewItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Product, position: Int) {
        // line_top shows only when hasTop is true and the position is 0 or 1. With hasTop true,
        // rows 0 and 1 show it and row 2 does not. With hasTop false, no row shows it.
        holder.setVisible(R.id.line_top, hasTop && (position == 0 || position == 1))
            .setRoundImageUrl(
                R.id.img_item, ImageLoaderTool.getImgPath(item.productLogo), 5,
                R.drawable.corner_bg_f4f4f4
            )
            .setText(R.id.txt_title_name, item.productTitle)
            .setText(R.id.txt_desc, item.productIntro)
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
     * Declared as a fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnViewItemClickListener {
        fun onViewItemClick(item: Product, position: Int)
    }
}
