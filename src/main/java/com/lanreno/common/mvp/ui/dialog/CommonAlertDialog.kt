/*
 * Shows a centered, full-width, content-height dialog with a title, a body text and a single
 * confirm button. Callers chain setTitle, setContent, setConfirmBtn and
 * setOnClickMemuItemLisenter, and each of these returns the same dialog. A click on the confirm
 * button notifies the listener first and then closes the dialog.
 */
package com.lanreno.common.mvp.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanreno.common.R
import com.lanreno.common.base.BaseDialog

class CommonAlertDialog(context: Context) : BaseDialog(context,
    R.style.CenterDialogStyle) {

    /**
     * Optional. When it is null, a confirm click still dismisses the dialog but nobody is
     * notified.
     */
    private var mOnClickMenuItemListener: OnClickMenuItemListener? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_alert_dialog
    }

    /**
     * Only the confirm button is listed, so it is the one id onClick checks for.
     */
    override fun getClickViews(): MutableList<View> {
        return mutableListOf<View>(
            findViewById<TextView>(R.id.txt_btn_sure)
        )
    }

    /**
     * dismiss sits after the id check, so any click that reaches this method closes the dialog,
     * whether or not a listener was set.
     */
    override fun onClick(v: View?) {
        val camera_txt_sure = R.id.txt_btn_sure
        if (v!!.id == camera_txt_sure) {
            if (mOnClickMenuItemListener != null) {
                mOnClickMenuItemListener!!.confirm()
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

    fun setTitle(title: String?): CommonAlertDialog {

        // The lookup needs the dialog's content to already contain txt_title. The text goes
        // straight onto that view, and TextView shows a null title as empty text.
        val txt_title = findViewById<TextView>(
            R.id.txt_title
        )
        txt_title.text = title
        return this
    }

    /**
     * 设置内容
     */

    fun setContent(content: String?): CommonAlertDialog {

        val txt_title = findViewById<TextView>(
            R.id.txt_content
        )
        txt_title.text = content
        return this
    }


    /**
     * 设置确认按钮文本
     */

    fun setConfirmBtn(text: String?): CommonAlertDialog {

        val txt_btn_sure = findViewById<TextView>(
            R.id.txt_btn_sure
        )
        txt_btn_sure.text = text
        return this
    }

    /**
     * Replaces any earlier listener, so only the latest one receives confirm.
     */
    fun setOnClickMemuItemLisenter(onClickMemuItemListener: OnClickMenuItemListener): CommonAlertDialog {
        mOnClickMenuItemListener =
            onClickMemuItemListener
        return this
    }

    interface OnClickMenuItemListener {
        fun confirm()
    }
}
