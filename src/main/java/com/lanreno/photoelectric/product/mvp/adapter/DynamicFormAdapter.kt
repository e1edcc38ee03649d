/*
 * Renders a dynamic form of TemplateForm rows in a RecyclerView and picks one of five row layouts
 * from each row's formElementType. Row clicks go to a single OnViewItemClickListener. The host
 * reacts, for example by picking a file, and then calls addItemFile, deleteItemFile or
 * setSelectedUsers to change the adapter's data. File rows keep their state in the items
 * themselves through the imgs list. The selected users are held once by the adapter and shown on
 * every select row.
 */
package com.lanreno.photoelectric.product.mvp.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanreno.common.mvp.adapter.GridImgsAdapter
import com.lanreno.common.mvp.adapter.recyclerview.adapter.MultiItemTypeAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.common.mvp.adapter.recyclerview.base.ItemViewDelegate
import com.lanreno.core.bean.UserWorkerInfo
import com.lanreno.core.bean.project.TemplateForm
import com.lanreno.photoelectric.product.R

class DynamicFormAdapter(context: Context) : MultiItemTypeAdapter<TemplateForm>(context) {

    /**
     * Shared by all select rows; null and empty both give empty text, so the hint shows instead.
     */
    private var selectedUsers: List<UserWorkerInfo>? = null

    /**
     * Only stores the list and does not re-bind, so rows already on screen show the new users only
     * after they are bound again.
     */
    fun setSelectedUsers(selectedUsers: List<UserWorkerInfo>?) {
        this.selectedUsers = selectedUsers
    }

    /**
     * The stored imgs is copied with toMutableList and never modified in place; the copy is
     * written back and the row re-bound so FileItemDelegate rebuilds its grid. Example: imgs null
     * gives [path], imgs [a] gives [a, path].
     */
    fun addItemFile(path: String, itemPosition: Int) {
        var list = this.getItem(itemPosition).imgs
        if (list.isNullOrEmpty()) {
            list = arrayListOf()
        }else{
            list = list.toMutableList()
        }
        list.add(path)

        this.getItem(itemPosition).imgs = list

        notifyItemChanged(itemPosition)
    }

    /**
     * Does nothing when the row has no images; otherwise removes by imgPosition alone, so
     * imgPosition must be inside the list or removeAt throws IndexOutOfBoundsException.
     */
    fun deleteItemFile(itemPosition: Int, path: String?, imgPosition: Int) {
        val imgs = this.getItem(itemPosition).imgs
        val list = if (imgs.isNullOrEmpty()) {
            return
        } else {
            imgs.toMutableList()
        }

        list.removeAt(imgPosition)
        this.getItem(itemPosition).imgs =list

        notifyItemChanged(itemPosition)
    }

    /**
     * Callbacks carry the row and its adapter position so the host can pass them back to
     * addItemFile or deleteItemFile.
     */
    interface OnViewItemClickListener {
        fun onSelectUsers()
        fun onAddFile(item: TemplateForm, position: Int)
        fun onDeleteFile(item: TemplateForm, itemPosition: Int, path: String?, imgPosition: Int)
        fun onBtnPost()
    }


    private var onViewItemClickListener: OnViewItemClickListener? = null

    fun setOnViewItemClickListener(onViewItemClickListener: OnViewItemClickListener?) {
        this.onViewItemClickListener = onViewItemClickListener
    }

    /**
     * The type checks below do not overlap and cover every value including null, so each row
     * matches exactly one delegate.
     */
    init {
        addItemViewDelegate(SelectItemDelegate())
        addItemViewDelegate(FileItemDelegate())
        addItemViewDelegate(TextAreaItemDelegate())
        addItemViewDelegate(EditItemDelegate())
        addItemViewDelegate(ButtonItemDelegate())
    }

    inner class SelectItemDelegate : ItemViewDelegate<TemplateForm> {

        override fun getItemViewLayoutId(): Int {
            return R.layout.item_photoelectric_product_project_progress_form_select
        }

        override fun isForViewType(item: TemplateForm, position: Int): Boolean {
            // Type -2 is the user picker row.
            return item.formElementType?.let { -2 == it } ?: false
        }

        override fun convert(holder: BaseViewHolder, item: TemplateForm, position: Int) {
            // requiredStatus 1 shows the required marker, and null or any other value hides it;
            // the row text is the first user's nickName followed by 等人, so users [A, B] show A等人.
            holder.setVisible(R.id.txt_require, item.requiredStatus?.let { 1 == it } ?: false)
                    .setText(R.id.txt_label, item.formElementName)
                    .setHint(R.id.txt_item, "请选择" + item.formElementName)
                    .setText(R.id.txt_item, selectedUsers?.takeIf { it.isNotEmpty() }?.run { "${this[0].nickName}等人" }
                            ?: "")
                    .setOnClickListener(R.id.txt_item, View.OnClickListener {
                        onViewItemClickListener?.onSelectUsers()
                    })
        }
    }

    inner class FileItemDelegate : ItemViewDelegate<TemplateForm> {

        override fun getItemViewLayoutId(): Int {
            return R.layout.item_photoelectric_product_project_progress_form_file
        }

        override fun isForViewType(item: TemplateForm, position: Int): Boolean {
            // Type 1 holds attached files whose paths are in item.imgs.
            return item.formElementType?.let { 1 == it } ?: false
        }

        override fun convert(holder: BaseViewHolder, item: TemplateForm, position: Int) {
            holder.setVisible(R.id.txt_require, item.requiredStatus?.let { 1 == it } ?: false)
                    .setText(R.id.txt_label, item.formElementName)
            // 文件列表
            val gridImgs = holder.getView<RecyclerView>(R.id.grid_img)
            // A new grid adapter is built on every bind, so after notifyItemChanged the grid shows
            // the current imgs; the position captured here is the one passed back through
            // onAddFile and onDeleteFile.
            val gridImgsAdapter = GridImgsAdapter(mContext, 8).setImgHeight(76F)
            gridImgsAdapter.setOnAddOrDeleteListener(object : GridImgsAdapter.OnAddOrDeleteListener{
                override fun onAdd() {
                    onViewItemClickListener?.onAddFile(item, position)
                }

                override fun onDelete(path: String?, pos: Int) {
                    onViewItemClickListener?.onDeleteFile(item, position, path, pos)
                }

                override fun onLook(position: Int) {
                }
            })

            // recyclerView
            gridImgs.layoutManager = object : GridLayoutManager(mContext, 4) {
                // Vertical scrolling is off so the nested grid lays out all images inside the
                // outer list instead of scrolling on its own.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            gridImgsAdapter.setAllArray(item.imgs ?: arrayListOf())
            gridImgs.isNestedScrollingEnabled = false
            gridImgs.setHasFixedSize(true)
            gridImgs.isFocusable = false
            gridImgs.adapter = gridImgsAdapter
        }
    }

    inner class TextAreaItemDelegate : ItemViewDelegate<TemplateForm> {

        override fun getItemViewLayoutId(): Int {
            return R.layout.item_photoelectric_product_project_progress_form_textarea
        }

        override fun isForViewType(item: TemplateForm, position: Int): Boolean {
            return item.formElementType?.let { 2 == it } ?: false
        }

        override fun convert(holder: BaseViewHolder, item: TemplateForm, position: Int) {
            // Only the marker, label and hint are bound; the adapter neither reads nor stores what
            // the user types.
            holder.setVisible(R.id.txt_require, item.requiredStatus?.let { 1 == it } ?: false)
                    .setText(R.id.txt_label, item.formElementName)
                    .setHint(R.id.et_item, "请输入" + item.formElementName)
        }
    }

    inner class EditItemDelegate : ItemViewDelegate<TemplateForm> {

        override fun getItemViewLayoutId(): Int {
            return R.layout.item_photoelectric_product_project_progress_form_edit
        }

        override fun isForViewType(item: TemplateForm, position: Int): Boolean {
            // Fallback row: any type other than -2, -1, 1 and 2, and also a null type, uses the
            // edit layout.
            return item.formElementType?.let { -1 != it && -2 != it && 1 != it && 2 != it } ?: true
        }

        override fun convert(holder: BaseViewHolder, item: TemplateForm, position: Int) {
            holder.setVisible(R.id.txt_require, item.requiredStatus?.let { 1 == it } ?: false)
                    .setText(R.id.txt_label, item.formElementName)
                    .setHint(R.id.et_item, "请输入" + item.formElementName)
        }
    }

    inner class ButtonItemDelegate : ItemViewDelegate<TemplateForm> {

        override fun getItemViewLayoutId(): Int {
            return R.layout.item_photoelectric_product_project_progress_form_button
        }

        override fun isForViewType(item: TemplateForm, position: Int): Boolean {
            // Type -1 is the submit button; its label comes from formElementName and clicks go to
            // onBtnPost.
            return item.formElementType?.let { -1 == it } ?: false
        }

        override fun convert(holder: BaseViewHolder, item: TemplateForm, position: Int) {
            holder.setText(R.id.txt_btn_item, item.formElementName)
                    .setOnClickListener(R.id.txt_btn_item, View.OnClickListener {
                        onViewItemClickListener?.onBtnPost()
                    })
        }
    }
}
