/*
 * Grid adapter that picks and shows images; each entry is a path or URL, and a blank entry renders
 * as an add button. Every change goes through setAllArray, which rebuilds the list and appends one
 * blank slot while the count is below the maximum and editing is on. Clicks go to an optional
 * listener, and tapping an image also opens an image browser. Paths that do not start with "http"
 * count as local files still to upload, and the rest count as already uploaded.
 */
package com.lanreno.common.mvp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.lanreno.common.R
import com.lanreno.common.base.tool.ImageLoader
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.common.utils.CompatUtils
import com.lanreno.common.utils.StringUtils

class GridImgsAdapter : CommonAdapter<String> {

    private var onAddOrDeleteListener: OnAddOrDeleteListener? = null

    private var isEnable = true

    /**
     * Upper bound on images. Reaching it removes the add slot, but addImg and addImgs do not check
     * it themselves.
     */
    private var mMaxCount: Int

    /**
     * Height in dp for both the image and the add button; convert turns it into px.
     */
    private var imgHeight = 80f

    /**
     * Label shown in txt_name on each cell.
     */
    private var name = "添加图片"

    constructor(context: Context) : this(context, true)

    /**
     * The default capacity is nine images.
     */
    constructor(context: Context, isEnable: Boolean) : this(context, 9, isEnable)

    constructor(context: Context, maxCount: Int) : this(context, maxCount, true)

    constructor(context: Context, maxCount: Int, isEnable: Boolean) : super(
        context,
        R.layout.item_common_upload_imgs_grid
    ) {
        this.mMaxCount = maxCount
        this.isEnable = isEnable
    }

    /**
     * Returns this so the setters can be chained. The new value shows on the next bind.
     */
    fun setImgHeight(imgHeight: Float): GridImgsAdapter {
        this.imgHeight = imgHeight
        return this
    }

    fun setName(name: String): GridImgsAdapter {
        this.name = name
        return this
    }

    fun isEnable(): Boolean {
        return isEnable
    }

    /**
     * Rebuilding from the real images adds or removes the add slot. For example, 3 images give 3
     * entries when disabled and 4 when enabled.
     */
    fun setEnable(enable: Boolean) {
        isEnable = enable
        setAllArray(getImgsArray())
        notifyDataSetChanged()
    }

    override fun convert(viewHolder: BaseViewHolder, item: String?, position: Int) {

        val llAddImg = viewHolder.getView<LinearLayout>(R.id.ll_add_img)
        val imageView = viewHolder.getView<ImageView>(R.id.img_environment)
        // Both views get the same height, so image cells and the add cell line up.
        val layoutParams1 = imageView.layoutParams
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams1.height = CompatUtils.dp2px(mContext,imgHeight)
        imageView.layoutParams = layoutParams1

        val layoutParams: ViewGroup.LayoutParams = llAddImg.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = CompatUtils.dp2px(mContext,imgHeight)
        llAddImg.layoutParams = layoutParams


        // A blank entry is the add slot, so it shows the button and hides the image.
        if (StringUtils.isBlank(item)) {
            llAddImg.visibility = View.VISIBLE
            imageView.visibility = View.GONE
        } else {
            llAddImg.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            ImageLoader.with(mContext).roundedCorner(CompatUtils.dp2px(mContext,5f),0).load(item).into(imageView)
        }

        // The delete icon shows only for a real image while editing is on, which is why its click
        // handler does not check isEnable itself.
        viewHolder.setText(R.id.txt_name, name)
            .setVisible(R.id.img_delete, !(StringUtils.isBlank(item) || !isEnable))
            .setOnClickListener(R.id.img_delete) {
                if (onAddOrDeleteListener != null)
                    onAddOrDeleteListener!!.onDelete(item, position)
            }
            .setOnLongClickListener(R.id.img_environment) {
                if (onAddOrDeleteListener != null && !StringUtils.isBlank(item) && isEnable)
                    onAddOrDeleteListener!!.onDelete(item, position)
                return@setOnLongClickListener true
            }
            .setOnClickListener(R.id.img_environment) {
                if (!StringUtils.isBlank(item)) {
                    lookImg(position)
                    if (onAddOrDeleteListener != null) onAddOrDeleteListener!!.onLook(position)
                }
            }
            .setOnClickListener(R.id.ll_add_img) {
                if (onAddOrDeleteListener != null) onAddOrDeleteListener!!.onAdd()
            }
    }

    override fun setAllArray(array: List<String>) {
        updateAdapter(array)
    }


    /**
     * Example with a maximum of 9 and editing on: 3 paths give 4 entries with the blank last, and
     * 9 paths give 9 entries with no add slot. With editing off there is never a slot.
     */
    private fun updateAdapter(imgs: List<String>) {
        val list = imgs.toMutableList()
        val size = list.size
        // an empty entry is shown as the add button while more images are allowed
        if (size < mMaxCount && isEnable) {
            list.add("")
        }
        super.setAllArray(list)
    }

    /**
     * Starts from the current images without the add slot, so the rebuilt list ends with exactly
     * one slot. paths must not be null.
     */
    fun addImgs(paths: List<String>?) {
        val array = getImgsArray().orEmpty().toMutableList()
        array.addAll(paths!!)
        setAllArray(array)
    }

    fun addImg(path: String) {
        val array = getImgsArray().orEmpty().toMutableList()
        array.add(path)
        setAllArray(array)
    }

    /**
     * position indexes the image list, and it matches the adapter position because the slot comes
     * last. An out-of-range position throws.
     */
    fun removeImg(position: Int) {
        val array = getImgsArray().orEmpty().toMutableList()
        array.removeAt(position)
        setAllArray(array)
    }

    /**
     * Skips blank entries, so the result holds the images without the add slot.
     */
    fun getImgsArray(): List<String> {
        val array = arrayListOf<String>()
        val size = getArray().size
        for (i in 0 until size) {
            val img = getArray()[i]
            if (!StringUtils.isBlank(img)) {
                array.add(img!!)
            }
        }
        return array
    }

    /**
     * Local files still to send: the non-blank entries that do not start with "http". An https URL
     * also starts with "http", so it is left out.
     */
    fun getShouldUploadPaths(): List<String> {
        val array = getArray()
        val paths = arrayListOf<String>()
        val size = array.size
        for (i in 0 until size) {
            val path = array[i]
            if (!StringUtils.isBlank(path)) {
                if (!path!!.startsWith("http")) {
                    paths.add(path)
                }
            }
        }
        return paths
    }

    /**
     * The complement of getShouldUploadPaths: the non-blank entries that start with "http".
     */
    fun getUploadedPaths(): List<String> {
        val array = getArray()
        val paths = arrayListOf<String>()
        val size = array.size
        for (i in 0 until size) {
            val path = array[i]
            if (!StringUtils.isBlank(path)) {
                if (path!!.startsWith("http")) {
                    paths.add(path)
                }
            }
        }
        return paths
    }

    fun setOnAddOrDeleteListener(onAddOrDeleteListener: OnAddOrDeleteListener?) {
        this.onAddOrDeleteListener = onAddOrDeleteListener
    }

    /**
     * The cast holds because getImgsArray builds an ArrayList.
     */
    private fun lookImg(position: Int) {
        Launcher.with("/common/activity/imageBrowser")
            .withInt("position",position)
            .withStringArrayList("imgs",getImgsArray() as ArrayList<String>)
            .launch()
    }


    /**
     * Callbacks for tapping the add slot, deleting by icon or long-press, and tapping an image
     * after the browser opens.
     */
    interface OnAddOrDeleteListener {
        fun onAdd()
        fun onDelete(path: String?, position: Int)
        fun onLook(position: Int)
    }


}
