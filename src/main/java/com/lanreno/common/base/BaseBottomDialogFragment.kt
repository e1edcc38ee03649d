/*
 * Provides a base for bottom-sheet dialog fragments with a transparent sheet container,
 * screen-relative peek and full heights, and two lazily created loading dialogs. onCreateView
 * inflates the layout once and reuses it, then calls the subclass hooks in a fixed order:
 * setupActivityComponent with the application's component, attachView, setPageParams when
 * arguments exist, then initViews. Finally it wires every view from getClickViews to this
 * fragment's onClick. Registration with the default EventBus happens at the end of onCreateView
 * and is undone in onDestroyView after detachView, so the two stay paired per view lifecycle.
 */
package com.lanreno.common.base

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanreno.common.R
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.eventbus.MessageEvent
import com.lanreno.common.utils.CompatUtils
import com.lanreno.common.widget.loading.CustomProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Created on the first showLoadingDialog and dropped when dismissDialog closes it, so the next
     * show builds a new instance.
     */
    private var mLoadingDialog: CustomProgressDialog? = null
    private var mSysLoadingDialog: ProgressDialog? = null

    /**
     * Kept across view recreation: once inflated, later onCreateView calls reuse this view instead
     * of inflating again.
     */
    protected var mRootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same style is passed to the dialog in onCreateDialog, so the fragment style and the
        // dialog theme match.
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Peek and full heights are computed here, once per dialog, from the current screen
        // height; context must be attached or the !! throws.
        return BaseBottomSheetDialog(context!!, R.style.TransBottomSheetDialogStyle, getPeekHeight(),getDialogHeight())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == mRootView) {
            mRootView = inflater.inflate(
                getLayoutId(),
                container, false
            )
        }
        // Runs before attachView and initViews so that subclasses can have injected fields ready;
        // appComponent is null if the application has not built it yet.
        setupActivityComponent(BaseApplication.instance.appComponent)
        attachView()
        val bundle = arguments
        if (bundle != null) {
            setPageParams(bundle)
        }
        initViews(mRootView!!)
        val clickViews = getClickViews(mRootView!!)
        if (clickViews != null && clickViews.isNotEmpty()) {
            for (clickView in clickViews) {
                clickView.setOnClickListener(this)
            }
        }
        // EventBus rejects register for a class with no @Subscribe methods; the empty
        // onMessageEvent below ensures this class always has one.
        EventBus.getDefault().register(this)
        return mRootView
    }

    override fun onDestroyView() {
        detachView()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        // The cast holds because onCreateDialog always returns a BaseBottomSheetDialog.
        val dialog = dialog as BaseBottomSheetDialog
        dialog.setCanceledOnTouchOutside(true)

        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.findViewById<View>( // 获取dialog的容器
            com.google.android.material.R.id.design_bottom_sheet // 系统特殊固定id
        ).setBackgroundResource(R.color.transparent) //设置dialog窗口背景为透明色

    }

    /**
     * 获取屏幕高度
     */
    protected fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.height
    }

    /**
     * dialog高度：屏幕高度减去72dp
     */
    open fun getDialogHeight(): Int {
        // Leaves a 72dp gap at the top: with a 2000 px screen and a dp2px result of 216 px, the
        // dialog is 1784 px tall.
        return getScreenHeight(context!!) - CompatUtils.dp2px(context!!, 72f)
    }

    /**
     * dialog初始展开高度：屏幕高度的70%
     */
    open fun getPeekHeight(): Int {
        // Truncates toward zero: a 2000 px screen gives a 1400 px peek, and 1001 px gives 700.
        return (getScreenHeight(context!!) * 0.7).toInt()
    }


    /**
     * 共享loading
     */
    fun showLoadingDialog(resId: Int) {
        showLoadingDialog(resources.getString(resId))
    }

    fun showLoadingDialog(message: CharSequence) {
        if (mLoadingDialog == null) {
            mLoadingDialog = CustomProgressDialog(context!!)
            mLoadingDialog!!.setCancelable(false)
        }

        // The message is replaced even while the dialog is showing, so repeated calls just update
        // the text.
        mLoadingDialog!!.setMessage(message)

        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    /**
     * 系统下loading
     */
    fun showSysLoadingDialog(message: CharSequence) {
        if (mSysLoadingDialog == null) {
            mSysLoadingDialog = ProgressDialog(context)
            mSysLoadingDialog!!.setCancelable(false)
        }

        mSysLoadingDialog!!.setMessage(message)

        if (!mSysLoadingDialog!!.isShowing) {
            mSysLoadingDialog!!.show()
        }
    }

    fun showSysLoadingDialog(resId: Int) {
        showSysLoadingDialog(resources.getString(resId))
    }

    /**
     * 共享dismiss
     */
    fun dismissDialog() {
        // Only a showing dialog is dismissed and released; one that was created but is hidden is
        // kept for reuse, and exceptions from dismissing are logged and swallowed.
        try {
            if (mLoadingDialog != null) {
                if (mLoadingDialog!!.isShowing) {
                    mLoadingDialog!!.dismiss()
                    mLoadingDialog = null
                }
            }
            if (mSysLoadingDialog != null) {
                if (mSysLoadingDialog!!.isShowing) {
                    mSysLoadingDialog!!.dismiss()
                    mSysLoadingDialog = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Called from onCreateView with the application's component, which may be null.
     */
    protected abstract fun setupActivityComponent(appComponent: AppComponent?)

    /**
     * 逻辑处理的依附接口，可以在这里初始化逻辑相关类
     */
    protected open fun attachView() {

    }

    /**
     * 逻辑处理的销毁接口，可以在这里销毁逻辑相关类
     */
    protected open fun detachView() {

    }

    abstract fun getLayoutId(): Int

    /**
     * Returning null or an empty list registers no click listeners.
     */
    abstract fun getClickViews(parentView: View): List<View>?

    abstract fun initViews(parentView: View)

    open fun setPageParams(bundle: Bundle) {

    }
    /**
     * Delivered on the main thread only while registered, between onCreateView and onDestroyView;
     * subclasses override it to handle events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 在UI线程中执行
    open fun <T> onMessageEvent(messageEvent: MessageEvent<T>) {

    }
}
