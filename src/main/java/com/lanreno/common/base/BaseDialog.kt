/*
 * Base for dialogs whose layout, window size, gravity and clickable views come from abstract
 * methods. Every constructor resolves these through one shared setup, which then calls the
 * subclass init hook. It also keeps one lazily created, non-cancelable progress dialog that can be
 * shown with a message and dismissed.
 */
package com.lanreno.common.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import com.lanreno.common.R
import com.lanreno.common.widget.loading.CustomProgressDialog

abstract class BaseDialog : Dialog, View.OnClickListener {
    protected lateinit var mContext: Context
    private var mLoadingDialog: CustomProgressDialog? = null

    constructor(context: Context) : super(context, R.style.ActionSheetDialogStyle) {
        init(context)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        init(context)
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        init(context)
    }

    /**
     * Runs inside the constructor chain, so the abstract getters and init() are called before the
     * subclass's own property initializers have run; they should not depend on subclass fields.
     */
    private fun init(context: Context) {
        mContext = context
        setContentView(getLayoutId())
        val window = this.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = getWidthLayoutParams()
        params?.height = getHeightLayoutParams()
        window?.attributes = params
        window?.setGravity(getGravity())
        val clickViews = getClickViews()
        // A null list or null entries are skipped; each remaining view sends its clicks to this
        // dialog's onClick.
        if (clickViews != null && clickViews.isNotEmpty()) {
            for (itemView in clickViews) {
                itemView?.setOnClickListener(this)
            }
        }
        init()
    }

    abstract fun getClickViews(): List<View?>?

    abstract fun init()
    abstract fun getLayoutId(): Int
    abstract fun getWidthLayoutParams(): Int
    abstract fun getHeightLayoutParams(): Int
    abstract fun getGravity(): Int

    /**
     * 显示加载框
     */
    open fun showLoadingDialog(resId: Int) {
        showLoadingDialog(context.resources.getString(resId))
    }

    /**
     * 显示加载框
     */
    open fun showLoadingDialog(message: CharSequence?) {
        // The same progress dialog is reused across calls; only its message changes, and show is
        // skipped when it is already visible.
        if (mLoadingDialog == null) {
            mLoadingDialog = CustomProgressDialog(getContext())
            mLoadingDialog!!.setCancelable(false)
        }
        mLoadingDialog!!.setMessage(message)
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    /**
     * 关闭等待框
     */
    open fun dismissDialog() {
        try {
            if (mLoadingDialog != null) {
                // The reference is cleared only after a visible dialog is dismissed, so the next
                // show creates a fresh one.
                if (mLoadingDialog!!.isShowing) {
                    mLoadingDialog!!.dismiss()
                    mLoadingDialog = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
