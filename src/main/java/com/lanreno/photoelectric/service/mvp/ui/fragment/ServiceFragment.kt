/*
 * Shows the service home screen: a rotating strip of notice titles above tiles that open
 * work-order, device and site-assessment screens. Each time the fragment becomes visible it shows
 * a loading dialog and calls the presenter's getNotices(1, 20). The presenter answers through
 * getNoticesSuccess or getNoticesError, and both close the dialog. On success, setNotice turns
 * each notice title into one child of the ViewFlipper and starts it flipping. onClick handles the
 * views listed by getClickViews, and most of them launch a route by path, some with an "index"
 * extra.
 */
package com.lanreno.photoelectric.service.mvp.ui.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import com.lanreno.common.base.BaseMvpFragment
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.service.R
import com.lanreno.photoelectric.service.bean.Notice
import com.lanreno.photoelectric.service.dagger.component.DaggerServiceComponent
import com.lanreno.photoelectric.service.mvp.contract.ServiceContract
import com.lanreno.photoelectric.service.mvp.presenter.ServicePresenter

class ServiceFragment : BaseMvpFragment<ServicePresenter, ServiceContract.View>(),
        ServiceContract.View {
    override fun getV(): ServiceContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_photoelectric_service_main
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        // The generated Dagger component injects mPresenter, which getNotices uses. Injection must
        // therefore happen before the fragment first becomes visible.
        DaggerServiceComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "服务"
    }

    override fun initViews(v: View) {

    }

    override fun onVisible() {
        super.onVisible()
        // The fetch runs on every visibility change. isLoaded, which the success callback sets, is
        // not checked here, so notices reload each time.
        getNotices()
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    private fun getNotices() {
        showLoadingDialog(R.string.loading)
        mPresenter.getNotices(1, 20)
    }

    private fun setNotice(notices: List<Notice>?) {
        if (!notices.isNullOrEmpty()) {
            // Clearing the old children first keeps repeated loads from stacking duplicate titles.
            // A null or empty list skips this whole block, so any earlier titles stay shown.
            view?.findViewById<ViewFlipper>(R.id.vf_notice)?.removeAllViews()
            for (notice in notices) {
                // The view is inflated with no parent, so it takes its layout params from the
                // flipper when it is added.
                val v = View.inflate(context, R.layout.view_photoelectric_service_notice, null)
                v.findViewById<TextView>(R.id.txt_notice).text = notice.title
                view?.findViewById<ViewFlipper>(R.id.vf_notice)?.addView(v)
            }
            // The child count is read back from the flipper. If the fragment's view is already
            // gone, the count falls back to 0.
            val len = this.view?.findViewById<ViewFlipper>(R.id.vf_notice)?.childCount ?: 0
            // Start only when there are notices; a flipper already running keeps running
            if (len <= 0) {
                this.view?.findViewById<ViewFlipper>(R.id.vf_notice)?.stopFlipping()
            } else {
                this.view?.findViewById<ViewFlipper>(R.id.vf_notice)?.startFlipping()
            }
        }
    }

    override fun getClickViews(v: View): List<View> {
        // Only views in this list reach onClick. Both the work-order group and the device group
        // have four tiles.
        return mutableListOf(
                v.findViewById<LinearLayout>(R.id.ll_notice),
                v.findViewById<LinearLayout>(R.id.ll_work_order_1),
                v.findViewById<LinearLayout>(R.id.ll_work_order_2),
                v.findViewById<LinearLayout>(R.id.ll_work_order_3),
                v.findViewById<LinearLayout>(R.id.ll_work_order_4),
                v.findViewById<LinearLayout>(R.id.ll_device_1),
                v.findViewById<LinearLayout>(R.id.ll_device_2),
                v.findViewById<LinearLayout>(R.id.ll_device_3),
                v.findViewById<LinearLayout>(R.id.ll_device_4),
                v.findViewById<FrameLayout>(R.id.ll_zzgd),
                v.findViewById<FrameLayout>(R.id.ll_jzpg)
        )
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The notice strip is listed as clickable, but a click on it does nothing.
            R.id.ll_notice -> Unit
            // The first tile of each group passes no "index", so the target screen uses its own
            // default. Tiles 2 to 4 pass indexes 1 to 3; for example, ll_work_order_3 passes index
            // 2.
            R.id.ll_work_order_1 -> {
                Launcher.with(this, "/service/activity/workOrders").launch()
            }
            R.id.ll_work_order_2 -> {
                Launcher.with(this, "/service/activity/workOrders")
                        .withInt("index", 1)
                        .launch()
            }
            R.id.ll_work_order_3 -> {
                Launcher.with(this, "/service/activity/workOrders")
                        .withInt("index", 2)
                        .launch()
            }
            R.id.ll_work_order_4 -> {
                Launcher.with(this, "/service/activity/workOrders")
                        .withInt("index", 3)
                        .launch()
            }
            R.id.ll_device_1 -> {
                Launcher.with(this, "/service/activity/devices")
                        .launch()
            }
            R.id.ll_device_2 -> {
                Launcher.with(this, "/service/activity/devices")
                        .withInt("index", 1)
                        .launch()
            }
            R.id.ll_device_3 -> {
                Launcher.with(this, "/service/activity/devices")
                        .withInt("index", 2)
                        .launch()
            }
            R.id.ll_device_4 -> {
                Launcher.with(this, "/service/activity/devices")
                        .withInt("index", 3)
                        .launch()
            }
            R.id.ll_zzgd -> {
                // This tile never navigates. It only shows a no-permission toast.
                ToastUtils.show("暂无权限")
            }
            R.id.ll_jzpg -> {//建站评估
                Launcher.with(this, "/service/activity/buildStation")
                        .launch()
            }
        }
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    override fun getNoticesSuccess(notice: List<Notice>?) {
        dismissDialog()
        // The flag is set only on success. After an error it keeps whatever value it had before.
        isLoaded = true
        setNotice(notice)
    }

    override fun getNoticesError(errorCode: Int, error: String?) {
        dismissDialog()
        // Only the message text is shown; errorCode is not used.
        ToastUtils.show(error)
    }
}
