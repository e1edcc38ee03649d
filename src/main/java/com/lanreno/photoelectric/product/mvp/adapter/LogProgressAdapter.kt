/*
 * Shows a project's progress log as a vertical timeline with one row per ProjectProgress entry.
 * Each row gathers its form fields: file fields become thumbnails in a nested four-column grid,
 * and text fields become "name：value" lines. operatingDetails is shown when no text field was
 * filled in. Row clicks go to an optional OnViewItemClickListener.
 */
package com.lanreno.photoelectric.product.mvp.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.common.utils.StringUtils
import com.lanreno.core.bean.project.ProjectProgress
import com.lanreno.photoelectric.product.R

class LogProgressAdapter(context: Context) : CommonAdapter<ProjectProgress>(context, R.layout.item_photoelectric_product_log_progress) {

    interface OnViewItemClickListener {
        fun onViewItemClick(item: ProjectProgress, position: Int)
    }

    private var onViewItemClickListener: OnViewItemClickListener? = null

    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: ProjectProgress, position: Int) {
        // Connector lines depend on position: with 3 rows, row 0 has only the line_2 condition
        // true, row 2 only the line_1 condition, and a single row has neither.
        holder.setInVisible(R.id.line_1, itemCount > 1 && position > 0)
                .setInVisible(R.id.line_2, itemCount > 1 && position < itemCount - 1)
                .setText(R.id.txt_datetime, item.createTime)
                .setOnItemViewClickListener(View.OnClickListener {
                    onViewItemClickListener?.onViewItemClick(item, position)
                })

        val buffer = StringBuffer()
        val images = arrayListOf<String>()
        item.flowNodeFormDtos?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach { form ->

                when (form.formElementType) {
                    1 -> {
                        // 文件列表
                        form.formElementValue.takeUnless { StringUtils.isBlank(it) }?.let {
                            // Type 1 values are comma-separated paths, so a.jpg,b.jpg adds two
                            // images; types other than 1, 2 and 3 are ignored.
                            for (img in it.split(",")) {
                                images.add(img)
                            }
                        }
                    }
                    2, 3 -> {
                        // 多行文本, 单行文本
                        form.formElementValue.takeUnless { StringUtils.isBlank(it) }?.let {
                            // Each line starts with a newline, so the leading one is stripped
                            // before display.
                            buffer.append("\n").append(form.formElementName).append("：").append(it)
                        }
                    }
                }
            }
        }

        // 文字详情
        val content = buffer.toString()
        // Example: fields X=1 and Y=2 build "\nX：1\nY：2", shown as two lines; if every text field
        // is blank, operatingDetails is shown instead.
        holder.setText(R.id.txt_content, if (StringUtils.isBlank(content)) item.operatingDetails else content.substring(1))

        // 图片列表
        val gridImgs = holder.getView<RecyclerView>(R.id.grid_imgs)

        // recyclerView
        gridImgs.layoutManager = object : GridLayoutManager(mContext, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        gridImgs.isNestedScrollingEnabled = false
        gridImgs.setHasFixedSize(true)
        gridImgs.isFocusable = false
        // A new image adapter is created on each bind with this row's images, so an entry without
        // file fields gets an empty grid.
        gridImgs.adapter = LogProgressImgsAdapter(mContext, images)
    }
}
