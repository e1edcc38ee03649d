/*
 * Shows a bottom action sheet offering take photo, select photo and cancel. The first two rows
 * call onTakePhoto or onSelectPhoto on the registered listener. Every row, cancel included,
 * dismisses the sheet afterwards.
 */
package com.lanreno.common.mvp.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanreno.common.R
import com.lanreno.common.base.BaseDialog

class TakePhotoDialog(context: Context) : BaseDialog(context,
    R.style.ActionSheetDialogStyle) {

    private var mOnClickMenuItemListener: OnClickMenuItemListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_take_photo
    }

    /**
     * Cancel is listed so its tap reaches onClick. onClick has no branch for it, so the tap only
     * dismisses.
     */
    override fun getClickViews(): MutableList<View> {
        return mutableListOf<View>(
            findViewById<TextView>(R.id.txt_take_photo),
            findViewById<TextView>(R.id.txt_select_photo),
            findViewById<TextView>(R.id.txt_btn_cancel)
        )
    }

    /**
     * The listener is called before dismiss. Without a listener the callback is skipped, but the
     * sheet still closes.
     */
    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.txt_take_photo -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.onTakePhoto()
                }
            }
            R.id.txt_select_photo -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.onSelectPhoto()
                }
            }
        }
        dismiss()
    }

    override fun init() {

    }

    override fun getHeightLayoutParams(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWidthLayoutParams(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Null is accepted and clears any earlier listener.
     */
    fun setOnClickMemuItemLisenter(onClickMemuItemListener: OnClickMenuItemListener?): TakePhotoDialog {
        mOnClickMenuItemListener =
            onClickMemuItemListener
        return this
    }

    interface OnClickMenuItemListener {
        fun onTakePhoto()
        fun onSelectPhoto()
    }
}
