/*
 * Bottom-anchored, full-width action sheet that offers three choices, reported as codes 0, 1 and
 * 2, plus a cancel button. Callers chain setType with the current value and then
 * setOnSelectUserTypeListener. A choice reaches the listener only when it differs from that value,
 * and every button dismisses the dialog.
 */
package com.lanreno.photoelectric.home.mvp.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.lanreno.common.base.BaseDialog
import com.lanreno.photoelectric.home.R
import kotlinx.android.synthetic.main.dialog_photoelectric_home_select_day_type.*

class SelectDayTypeDialog(context: Context) : BaseDialog(context, R.style.ActionSheetDialogStyle) {

    private var onSelectDayTypeListener: OnSelectDayTypeListener? = null
    // Current value. It defaults to 0, so without setType a tap on txt_btn_n reports nothing.
    private var type: Int = 0

    override fun getLayoutId(): Int = R.layout.dialog_photoelectric_home_select_day_type

    override fun getClickViews(): List<View> {
        return mutableListOf(txt_btn_cancel, txt_btn_n, txt_btn_y, txt_btn_r)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.txt_btn_n -> callback(0)
            R.id.txt_btn_y -> callback(1)
            R.id.txt_btn_r -> callback(2)
            R.id.txt_btn_cancel -> dismiss()
        }
    }

    // Example: after setType(1), txt_btn_y gives callback(1), which matches the current value, so
    // it only dismisses. txt_btn_r calls selectDayType(2). The stored value itself is never
    // updated here.
    private fun callback(type: Int) {
        if (this.type != type) {
            onSelectDayTypeListener?.selectDayType(type)
        }
        dismiss()
    }

    fun setType(type: Int): SelectDayTypeDialog {
        this.type = type
        return this
    }

    // Returns this so it can be chained after setType.
    fun setOnSelectUserTypeListener(onSelectDayTypeListener: OnSelectDayTypeListener?): SelectDayTypeDialog {
        this.onSelectDayTypeListener = onSelectDayTypeListener
        return this
    }

    override fun getHeightLayoutParams(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getWidthLayoutParams(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun init() {

    }

    interface OnSelectDayTypeListener {
        fun selectDayType(type: Int)
    }

}
