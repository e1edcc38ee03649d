/*
 * Shows a bottom-anchored, full-width action sheet with four fixed type options and a cancel row.
 * Tapping an option passes that option's literal label string to the listener's selectType. Every
 * tap, cancel included, then dismisses the sheet. Callers register the listener through the
 * chained setter, which accepts null.
 */
package com.lanreno.common.mvp.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanreno.common.R
import com.lanreno.common.base.BaseDialog

class SelectBuildStationTypeDialog(context: Context) : BaseDialog(context,
    R.style.ActionSheetDialogStyle) {

    /**
     * Null is allowed, and then option taps only close the sheet.
     */
    private var mOnClickMenuItemListener: OnClickMenuItemListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_build_station_type
    }

    /**
     * txt_btn_cancel is listed so its tap reaches onClick. onClick has no branch for it, so the
     * tap only dismisses.
     */
    override fun getClickViews(): MutableList<View> {
        return mutableListOf<View>(
            findViewById<TextView>(R.id.txt_danjg),
            findViewById<TextView>(R.id.txt_duojg),
            findViewById<TextView>(R.id.txt_bl1),
            findViewById<TextView>(R.id.txt_bl2),
            findViewById<TextView>(R.id.txt_btn_cancel)
        )
    }

    /**
     * The listener receives the literal label string rather than an id or index, so callers
     * comparing the result must match these exact strings.
     */
    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.txt_danjg -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.selectType("单晶硅")
                }
            }
            R.id.txt_duojg -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.selectType("多晶硅")
                }
            }
            R.id.txt_bl1 -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.selectType("碲化镉发电玻璃")
                }
            }
            R.id.txt_bl2 -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.selectType("铜铟镓硒玻璃")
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
     * Passing null clears an earlier listener.
     */
    fun setOnClickMemuItemLisenter(onClickMemuItemListener: OnClickMenuItemListener?): SelectBuildStationTypeDialog {
        mOnClickMenuItemListener =
            onClickMemuItemListener
        return this
    }

    /**
     * type is always one of the four label strings passed in onClick.
     */
    interface OnClickMenuItemListener {
        fun selectType(type: String)
    }
}
