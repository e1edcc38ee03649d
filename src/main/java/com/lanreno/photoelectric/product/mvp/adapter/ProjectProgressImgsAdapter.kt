/*
 * Turns a list of image URL strings into rounded thumbnails with a corner value of 5. Tapping one
 * opens the shared image browser route. convert sets each cell's click to call lookImg, which
 * passes the tapped position and the adapter's whole data list, so the browser starts on the
 * tapped image.
 */
package com.lanreno.photoelectric.product.mvp.adapter

import android.content.Context
import android.view.View

import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.photoelectric.product.R

/**
 * 项目进度图片Adapter
 *
 */
class ProjectProgressImgsAdapter(
    context: Context, imgs: List<String>
) : CommonAdapter<String>(
    context, R.layout.item_photoelectric_product_project_progress_imgs, imgs
) {

    override fun convert(holder: BaseViewHolder, item: String, position: Int) {
        holder.setRoundImageUrl(R.id.img_item, item, 5)
            .setOnItemViewClickListener(View.OnClickListener { lookImg(position) })
    }

    private fun lookImg(position: Int) {
        Launcher.with("/common/activity/imageBrowser")
            .withInt("position", position)
            .withStringArrayList("imgs", datas as ArrayList<String>)
            .launch()
    }
}
