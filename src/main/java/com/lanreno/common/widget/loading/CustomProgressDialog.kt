/*
 * Supplies BaseDialog with a centered, wrap-content progress layout and lets callers replace its
 * message text; it registers no clickable views and needs no extra setup.
 */
package com.lanreno.common.widget.loading

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanreno.common.R
import com.lanreno.common.base.BaseDialog

class CustomProgressDialog : BaseDialog {

    /**
     * Without an explicit theme, the dialog uses the CustomProgressDialog style.
     */
    constructor(context: Context) : super(context, R.style.CustomProgressDialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun getClickViews(): List<View>? {
        return null
    }
    override fun getGravity(): Int {
        return Gravity.CENTER
    }
    override fun getWidthLayoutParams(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
    override fun getHeightLayoutParams(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
    override fun getLayoutId(): Int {
        return R.layout.common_progress_view
    }
    override fun init() {

    }
    override fun onClick(v: View) {

    }

    /**
     * Looks up txt_message in the dialog's layout on each call, so the layout must already be
     * present; a null message leaves the text empty.
     */
    fun setMessage(message: CharSequence?) {
        val tvMessage = findViewById<TextView>(R.id.txt_message)
        tvMessage.text = message
    }

    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
