/*
 * Shows a bottom-anchored, full-width share sheet with five share targets, each a LinearLayout in
 * the layout. Tapping a target calls the matching method of the registered listener and then
 * dismisses the sheet. The listener itself does the sharing. Three constructors cover the theme
 * and cancel options of the base dialog.
 */
package com.lanreno.common.mvp.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lanreno.common.R
import com.lanreno.common.base.BaseDialog

class ShareBottomDialog : BaseDialog {
    /**
     * Stays null until setOnClickMemuItemLisenter is called, and until then taps only dismiss.
     */
    private var mOnClickMenuItemListener: OnClickMenuItemListener? =
            null

    /**
     * Only this constructor picks ActionSheetDialogStyle. The other two pass the caller's theme or
     * cancel settings on to BaseDialog.
     */
    constructor(context: Context) : super(context, R.style.ActionSheetDialogStyle) {}

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {}

    /**
     * Forwards cancelable and cancelListener to BaseDialog and names no theme, so unlike the
     * one-argument constructor it does not pick ActionSheetDialogStyle itself.
     */
    constructor(
            context: Context,
            cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    override fun getLayoutId(): Int {
        return R.layout.common_popup_layout_share
    }

    /**
     * These five ids are exactly the five branches of onClick.
     */
    override fun getClickViews(): MutableList<View> {
        return mutableListOf<View>(
                findViewById<LinearLayout>(R.id.share_weichat_friends),
                findViewById<LinearLayout>(R.id.share_weixin_moments),
                findViewById<LinearLayout>(R.id.share_weibo),
                findViewById<LinearLayout>(R.id.share_qq_friends),
                findViewById<LinearLayout>(R.id.share_qq_zone)
        )
    }

    /**
     * share_weichat_friends maps to shareToWXFriends, share_weixin_moments to shareToWXMoments,
     * share_weibo to shareToSina, share_qq_friends to shareToQQ, and share_qq_zone to
     * shareToQQZone. A null view gives a null id, which matches no branch and only dismisses.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.share_weichat_friends -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.shareToWXFriends()
                }
            }
            R.id.share_weixin_moments -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.shareToWXMoments()
                }
            }
            R.id.share_weibo -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.shareToSina()
                }
            }
            R.id.share_qq_friends -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.shareToQQ()
                }
            }
            R.id.share_qq_zone -> {
                if (mOnClickMenuItemListener != null) {
                    mOnClickMenuItemListener!!.shareToQQZone()
                }
            }
        }

        dismiss()
    }

    override fun init() {}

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
     * Accepts null, which clears any earlier listener.
     */
    fun setOnClickMemuItemLisenter(onClickMemuItemListener: OnClickMenuItemListener?): ShareBottomDialog {
        mOnClickMenuItemListener =
                onClickMemuItemListener
        return this
    }

    /**
     * There is one method per share target. A tap calls at most one of them, before the sheet
     * closes.
     */
    interface OnClickMenuItemListener {
        fun shareToWXMoments()
        fun shareToWXFriends()
        fun shareToQQZone()
        fun shareToSina()
        fun shareToQQ()
    }
}
