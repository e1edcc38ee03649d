/*
 * Shows a centered, full-width, content-height dialog with a title, a body text and two buttons,
 * confirm and cancel. Chained setters fill in the texts and register one listener. The click
 * handler maps the pressed button to confirm or cancel on that listener and then always dismisses.
 * The setters look up their views directly, so they only work once the dialog's layout is in
 * place.
 */
package com.lanreno.common.mvp.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanreno.common.R
import com.lanreno.common.base.BaseDialog

class CommonConfirmDialog(context: Context) : BaseDialog(context,
    R.style.CenterDialogStyle) {

    /**
     * While this is null, clicks on either button only dismiss the dialog.
     */
    private var mOnClickMenuItemListener: OnClickMenuItemListener? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_confirm_dialog
    }

    /**
     * Both buttons are listed here, and onClick branches on exactly these two ids.
     */
    override fun getClickViews(): MutableList<View> {
        return mutableListOf<View>(
            findViewById<TextView>(R.id.txt_btn_sure),
            findViewById<TextView>(R.id.txt_btn_cancel)
        )
    }

    /**
     * The listener is called before dismiss, so the callback runs while the dialog is still
     * showing. An id outside the two branches skips the listener but still dismisses.
     */
    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.txt_btn_sure -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.confirm()
                }
            }
            R.id.txt_btn_cancel -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.cancel()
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
        return Gravity.CENTER
    }

    /**
     * 设置标题
     */

    fun setTitle(title: String?): CommonConfirmDialog {

        val txt_title = findViewById<TextView>(
            R.id.txt_title
        )
        txt_title.text = title
        return this
    }

    /**
     * 设置内容
     */

    fun setContent(content: String?): CommonConfirmDialog {

        val txt_title = findViewById<TextView>(
            R.id.txt_content
        )
        txt_title.text = content
        return this
    }


    /**
     * 设置确认按钮文本
     */

    fun setConfirmBtn(text: String?): CommonConfirmDialog {

        val txt_btn_sure = findViewById<TextView>(
            R.id.txt_btn_sure
        )
        txt_btn_sure.text = text
        return this
    }

    /**
     * 设置取消按钮文本
     */

    fun setCancelBtn(text: String?): CommonConfirmDialog {

        // Follows the other setters: the cancel label is written onto txt_btn_cancel and the
        // dialog is returned for chaining.
        val txt_btn_cancel = findViewById<TextView>(
            R.id.txt_btn_cancel
        )
        txt_btn_cancel.text = text
        return this
    }

    fun setOnClickMemuItemLisenter(onClickMemuItemListener: OnClickMenuItemListener): CommonConfirmDialog {
        mOnClickMenuItemListener =
            onClickMemuItemListener
        return this
    }

    /**
     * Implementers must provide both callbacks. Each button click calls exactly one of them.
     */
    interface OnClickMenuItemListener {
        fun confirm()
        fun cancel()
    }
}
