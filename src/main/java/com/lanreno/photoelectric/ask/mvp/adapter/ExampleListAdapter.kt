/*
 * Binds each Example to a card row with a rounded cover image, name, intro and address, and shows
 * a bottom divider only on the last row. Row taps go to an optional OnViewItemClickListener that
 * the hosting screen sets, so the screen decides what a tap does.
 */
package com.lanreno.photoelectric.ask.mvp.adapter

import android.content.Context
import com.lanreno.common.base.tool.ImageLoaderTool
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.core.bean.example.Example
import com.lanreno.photoelectric.ask.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ExampleListAdapter(context: Context) : CommonAdapter<Example>(
    context,
    R.layout.item_photoelectric_ask_example_list
) {
    /**
     * Null until setOnViewItemClickListener is called. While it is null, the safe call below makes
     * row taps do nothing.
     */
    private var onViewItemClickListener: OnViewItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Example, position: Int) {
        // With 5 items, only position 4 meets position == itemCount - 1, so only the last row
        // shows line_bottom. The cover image gets radius argument 6 on its TOP corners.
        holder.setVisible(R.id.line_bottom, position == itemCount - 1).setRoundImageUrl(
            R.id.img_item, ImageLoaderTool.getImgPath(item.caseLogo), 6,
            RoundedCornersTransformation.CornerType.TOP, R.drawable.corner_bg_f4f4f4
        )
            .setText(R.id.txt_title_name, item.caseName)
            .setText(R.id.txt_desc, item.caseIntro)
            .setText(R.id.txt_address, item.caseAddress)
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
        fun onViewItemClick(item: Example, position: Int)
    }
}
