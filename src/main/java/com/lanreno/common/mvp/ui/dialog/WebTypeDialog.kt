/*
 * Shows a bottom action sheet for choosing between two fixed type labels, with a cancel row.
 * Tapping an option hands its literal label string to selectType and then dismisses. Cancel only
 * dismisses.
 */
package com.lanreno.common.mvp.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanreno.common.R
import com.lanreno.common.base.BaseDialog

class WebTypeDialog(context: Context) : BaseDialog(context,
    R.style.ActionSheetDialogStyle) {

    private var mOnClickMenuItemListener: OnClickMenuItemListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_web_type
    }

    /**
     * txt_btn_cancel has no branch in onClick, so listing it just makes its tap close the sheet.
     */
    override fun getClickViews(): MutableList<View> {
        return mutableListOf<View>(
            findViewById<TextView>(R.id.txt_ydsw),
            findViewById<TextView>(R.id.txt_qesw),
            findViewById<TextView>(R.id.txt_btn_cancel)
        )
    }

    /**
     * Callers receive the literal label text, so any comparison on their side must use these exact
     * strings.
     */
    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.txt_ydsw -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.selectType("余电上网")
                }
            }
            R.id.txt_qesw -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.selectType("全额上网")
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
     * Null clears the listener, and later taps then only dismiss.
     */
    fun setOnClickMemuItemLisenter(onClickMemuItemListener: OnClickMenuItemListener?): WebTypeDialog {
        mOnClickMenuItemListener =
            onClickMemuItemListener
        return this
    }

    /**
     * type is always one of the two labels passed in onClick.
     */
    interface OnClickMenuItemListener {
        fun selectType(type: String)
    }
}
