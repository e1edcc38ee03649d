/*
 * Shows PictureForm entries as rounded thumbnails. A tap opens the shared image browser with a
 * list built from the entries' non-blank paths. Blank entries are left out of that list, so
 * lookImg recomputes the starting index instead of passing the adapter position directly.
 */
package com.lanreno.photoelectric.product.mvp.adapter

import android.content.Context
import android.view.View

import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.common.utils.StringUtils
import com.lanreno.core.bean.form.PictureForm
import com.lanreno.photoelectric.product.R

/**
 * 退款详情图片Adapter
 *
 */
class RefundDetailsImgsAdapter(
    context: Context
) : CommonAdapter<PictureForm>(
    context, R.layout.item_photoelectric_product_project_progress_imgs
) {

    override fun convert(holder: BaseViewHolder, item: PictureForm, position: Int) {
        holder.setRoundImageUrl(R.id.img_item, item.picturePath, 5)
            .setOnItemViewClickListener(View.OnClickListener { lookImg(position) })
    }

    /**
     * Only non-blank paths go into the browser list. The tapped position is mapped to its index in that list.
     */
    private fun lookImg(position: Int) {
        val imgs = ArrayList<String>()
        var index = 0
        for ((i, pictureForm) in datas.withIndex()) {
            val picturePath = pictureForm.picturePath
            if (!StringUtils.isBlank(picturePath)) {
                // index counts the kept paths before the tapped entry. With paths [a, blank, c],
                // tapping position 2 gives imgs [a, c] and index 1. Tapping the blank at position
                // 1 also gives index 1, so the browser opens on c.
                if (i < position) index++
                imgs.add(picturePath!!)
            }
        }
        Launcher.with("/common/activity/imageBrowser")
            .withInt("position", index)
            .withStringArrayList("imgs", imgs)
            .launch()
    }
}
