/*
 * Shows the personal centre header and a list of menu rows. Each time the fragment becomes visible
 * it checks the host app's login state. When logged out, it shows the login button and a blank
 * default profile. When logged in, it draws the cached user from CommonAction and then asks the
 * presenter for fresh info, which redraws through the same showInfo. Row clicks either launch a
 * route by path string or open the dialer with the service number.
 */
package com.lanreno.photoelectric.me.mvp.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.lanreno.common.base.BaseMvpFragment
import com.lanreno.common.base.CommonApp
import com.lanreno.common.base.tool.ImageLoaderTool
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.action.CommonAction
import com.lanreno.core.bean.User
import com.lanreno.photoelectric.me.R
import com.lanreno.photoelectric.me.dagger.component.DaggerMeComponent
import com.lanreno.photoelectric.me.mvp.contract.PersonContract
import com.lanreno.photoelectric.me.mvp.presenter.PersonPresenter
import kotlinx.android.synthetic.main.fragment_photoelectric_me_main.view.*

class PersonFragment : BaseMvpFragment<PersonPresenter, PersonContract.View>(),
    PersonContract.View {
    override fun getV(): PersonContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_photoelectric_me_main
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerMeComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun initViews(v: View) {

    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "个人中心"
    }

    // Runs on every return to visible, so a login or logout made elsewhere is reflected here.
    override fun onVisible() {
        super.onVisible()
        val isLogin = CommonApp.App.checkMasterAppIsLogin()

        // Resets the avatar, name and company text so a previous user's details are not left on
        // screen.
        if (!isLogin) {
            view!!.txt_btn_login.visibility = View.VISIBLE
            view!!.img_head.setImageResource(R.mipmap.boy2)
            view!!.txt_nick_name.text = ("")
            view!!.txt_company.text = ""
        } else {
            view!!.txt_btn_login.visibility = View.GONE
            // Cached info gives an immediate display; if mPresenter.info() succeeds, infoSuccess
            // then redraws the header.
            showInfo(CommonAction.getUserInfo())
            mPresenter.info()
        }
    }

    // A null user leaves the current views untouched rather than clearing them.
    private fun showInfo(user: User?) {
        if (user != null) {
            // context!! and view!! throw if a late response arrives after the fragment has lost
            // its view.
            ImageLoaderTool.showUserHead(context!!, view!!.img_head, user.head, R.mipmap.boy2)
            view!!.txt_nick_name.text = (user.getNickName())
            view!!.txt_company.text = (user.getPhone3()) // 公司栏显示备用手机号3
        }
    }

    // The rl_user row is registered but its onClick branch is empty, so tapping it does nothing.
    override fun getClickViews(v: View): MutableList<View>? {
        return mutableListOf(
            v.rl_user,
            v.lvp_pager,
            v.ll_safe_protect,
            v.ll_suggestion,
            v.ll_service_tel,
            v.ll_about_us,
            v.ll_setting
        )
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rl_user -> {
            }
            R.id.lvp_pager -> {
                Launcher.with(this, "/service/activity/buildStation").launch()
            }

            R.id.ll_safe_protect -> {
                Launcher.with(this, "/me/activity/safe").launch()
            }

            R.id.ll_suggestion -> {
                Launcher.with(this, "/me/activity/suggestion").launch()
            }

            // ACTION_DIAL only pre-fills the number in the dialer and does not place the call, so
            // no call permission is involved.
            R.id.ll_service_tel -> {
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + resources.getString(R.string.flat_roof_service_tel_number))
                    )
                )
            }

            R.id.ll_about_us -> {
                Launcher.with(this, "/me/activity/aboutUs").launch()
            }

            R.id.ll_setting -> {
                Launcher.with(this, "/me/activity/setting").launch()
            }
        }
    }

    override fun infoSuccess(user: User?) {
        showInfo(user)
    }

    // On failure only a toast is shown; the cached info drawn in onVisible stays visible.
    override fun infoError(errorCode: Int, error: String?) {
        ToastUtils.show(error)
    }
}
