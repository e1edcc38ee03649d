/*
 * Shows images in ImageViews through ImageLoader and splits comma-separated path strings. showIcon
 * parses a JSON string holding an icon path and an optional size, may resize the view, then hands
 * the path to showImg. Empty input or any error shows the placeholder instead.
 */
package com.lanreno.common.base.tool

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView

import com.lanreno.common.utils.CompatUtils
import com.lanreno.common.utils.StringUtils

import org.json.JSONObject

object ImageLoaderTool {

    /**
     * A placeholder of 0 clears the view instead of setting a resource.
     */
    fun showIcon(context: Context, imgUrlJo: String?, imageView: ImageView, reSize: Boolean, placeholder: Int) {
        if (TextUtils.isEmpty(imgUrlJo)) {
            if (placeholder != 0) {
                imageView.setImageResource(placeholder)
            } else {
                imageView.setImageBitmap(null)
            }
            return
        }

        try {
            val s = JSONObject(imgUrlJo)
            val imgUrl = s.optString("iconPath")
            // Without reSize or the key, the view keeps its current size.
            if (reSize && s.has("iconSize")) {
                // iconSize has the form "width@height", both in dp
                val iconSize = s.optString("iconSize")
                // For "48@32" the width is 48 and the height is 32; text without "@" or with
                // non-numeric parts throws and ends in the catch below.
                val width = Regex("@").split(iconSize.toString(), 0)[0].toFloat()
                val height = Regex("@").split(iconSize.toString(), 0)[1].toFloat()
                val lp: ViewGroup.LayoutParams = imageView.layoutParams
                lp.width = CompatUtils.dp2px(context, width)
                lp.height = CompatUtils.dp2px(context, height)
                imageView.layoutParams = lp
            }
            showImg(context, imgUrl, imageView)
        } catch (e: Exception) {
            e.printStackTrace()
            if (placeholder != 0) {
                imageView.setImageResource(placeholder)
            } else {
                imageView.setImageBitmap(null)
            }
        }

    }

    fun showImg(context: Context, imgUrl: String?, imageView: ImageView?) {
        ImageLoader.with(context)
            .load(imgUrl)
            .into(imageView)
    }

    fun showUserHead(context: Context, imageView: ImageView, imgUrl: String?, placeholder: Int) {
        if (StringUtils.isBlank(imgUrl)) {
            imageView.setImageResource(placeholder)
            return
        }

        ImageLoader.with(context)
            .circleCrop()
            .load(imgUrl)
            .into(imageView)
    }

    /**
     * Keeps every piece, empty ones too, so "a,,b" gives three entries; blank or null input
     * returns null, not an empty list.
     */
    fun getImgPaths(imgs: String?): List<String>? {
        val list = ArrayList<String>()
        try {
            if (!StringUtils.isBlank(imgs)) {
                imgs!!.split(",").forEach {
                    list.add(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return if (list.isEmpty()) null else list
    }

    /**
     * Returns the text before the first comma, or the whole string if there is none; "a.png,b.png"
     * gives "a.png".
     */
    fun getImgPath(imgs: String?): String? {
        try {
            if (!StringUtils.isBlank(imgs)) {
                val split = imgs!!.split(",")
                return split[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


}
