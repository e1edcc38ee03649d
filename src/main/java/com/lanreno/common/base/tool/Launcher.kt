/*
 * Builds and runs ARouter navigations from a BaseActivity, from a BaseFragment or with no host.
 * Callers set the route, flags, request code, transition and extras on a Builder. build() then
 * turns the Builder into a Launcher, whose launch() assembles a Postcard and navigates with itself
 * as the callback. When login is required and the master app reports no login, the login route
 * opens instead of the requested one. After arrival, the callback may finish the hosting activity,
 * depending on the finish flags.
 */
package com.lanreno.common.base.tool

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import androidx.annotation.AnimRes

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.lanreno.common.R
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.base.BaseFragment
import com.lanreno.common.base.CommonApp
import com.lanreno.common.base.Constants
import com.lanreno.common.utils.Logger

import java.io.Serializable

/**
 * Acts as its own NavigationCallback so that onArrival can close the page that started the
 * navigation.
 */
class Launcher private constructor(builder: Builder) : NavigationCallback {
    private val activity: BaseActivity? = builder.activity
    private val fragment: BaseFragment? = builder.fragment
    private val router: String = builder.router
    private val requestCode: Int = builder.requestCode
    /**
     * -1 means no flags are set; every builder constructor starts it there.
     */
    private var flags: Int
    private val login: Boolean
    private val finish: Boolean
    private val forceFinish: Boolean
    /**
     * This is the builder's own Bundle instance, not a copy.
     */
    private val bundle: Bundle = builder.bundle
    private var enterAnim = 0
    private var exitAnim = 0

    init {
        flags = builder.flags
        login = builder.login
        finish = builder.finish
        forceFinish = builder.forceFinish
        // Maps the anim type to a transition pair; any other type leaves both at 0, so launch adds
        // no transition unless the builder supplies one.
        when (builder.animType) {
            Constants.ActivityAnimType.DEFAULT -> {
                this.enterAnim = R.anim.activity_push_forward_enter
                this.exitAnim = R.anim.activity_push_forward_exit
            }
            Constants.ActivityAnimType.DIALOG -> {
                this.enterAnim = R.anim.activity_forward_enter
                this.exitAnim = R.anim.activity_forward_exit
            }
            Constants.ActivityAnimType.LOGIN -> {
                this.enterAnim = R.anim.activity_pop_forward_enter
                this.exitAnim = R.anim.activity_pop_forward_exit
            }
            else -> {
            }
        }

        // an explicit transition from the builder overrides the anim type
        if (builder.enterAnim != 0 && builder.exitAnim != 0) {
            this.enterAnim = builder.enterAnim
            this.exitAnim = builder.exitAnim
        }
    }

    fun launch() {
        val postcard: Postcard
        // The login redirect replaces the route and transition but keeps the flags, the extras and
        // the request code.
        if (isToLogin) {
            postcard = ARouter.getInstance()
                    .build("/core/activity/login").withTransition(R.anim.activity_pop_forward_enter, R.anim.activity_pop_forward_exit)
        } else {
            postcard = ARouter.getInstance().build(this.router)
            if (enterAnim != 0 && exitAnim != 0) {
                postcard.withTransition(enterAnim, exitAnim)
            }
        }

        // Flags are skipped at the -1 default; addFlags replaces rather than ORs, so only the last
        // call counts.
        if (-1 != this.flags) {
            postcard.withFlags(this.flags)
        }

        if (!bundle.keySet().isEmpty()) {
            postcard.with(this.bundle)
        }

        // An explicit activity wins over the fragment's holding activity; with neither, navigation
        // gets a null context and no request code.
        if (null != activity) {
            postcard.navigation(activity, requestCode, this)
        } else {
            val activity = fragment?.holdingActivity
            if (null != activity) {
                postcard.navigation(activity, requestCode, this)
            } else {
                postcard.navigation(null, this)
            }

        }
    }

    /**
     * Read fresh on each access, so the check in onArrival uses the login state at arrival time.
     */
    private val isToLogin: Boolean
        get() = login && !CommonApp.App.checkMasterAppIsLogin()

    /**
     * forceFinish closes the page even when redirected to login; finish alone closes it only for a
     * normal navigation.
     */
    private val isClosePage: Boolean
        get() = forceFinish || (!isToLogin && finish)

    /**
     * onFound, onLost and onInterrupt only log the path.
     */
    override fun onFound(postcard: Postcard) {
        Logger.i("router", "目标被发现 ===> " + postcard.path)
    }

    override fun onLost(postcard: Postcard) {
        Logger.i("router", "目标丢失 ===> " + postcard.path)
    }

    /**
     * Only an activity host or a fragment's holding activity is finished; with neither, nothing
     * closes.
     */
    override fun onArrival(postcard: Postcard) {
        Logger.i("router", "目标跳转完毕 ===> " + postcard.path + "，是否关闭当前页面：" + finish)
        if (isClosePage) {
            if (null != activity) {
                activity.finish()
            } else {
                val activity = fragment?.holdingActivity
                if (null != activity) {
                    activity.finish()
                }
            }
        }
    }

    override fun onInterrupt(postcard: Postcard) {
        Logger.i("router", "目标被拦截 ===> " + postcard.path)
    }

    /**
     * Holds mutable settings until build(); each of its three constructors sets flags to -1 and
     * stores the router.
     */
    class Builder {
        var router: String
        /**
         * -1 is passed to navigation as the request code when none is set.
         */
        var requestCode = -1
        /**
         * Overwritten to -1 by every constructor.
         */
        var flags: Int = 0
        var login: Boolean = false
        var finish: Boolean = false
        var forceFinish: Boolean = false
        var animType = Constants.ActivityAnimType.DEFAULT
        val bundle = Bundle()
        var enterAnim = 0
        var exitAnim = 0
        var activity: BaseActivity? = null
        var fragment: BaseFragment? = null

        constructor(activity: BaseActivity?, router: String) {
            this.flags = -1
            this.router = router
            this.activity = activity
        }

        constructor(fragment: BaseFragment?, router: String) {
            this.flags = -1
            this.router = router
            this.fragment = fragment
        }

        constructor(router: String) {
            this.flags = -1
            this.router = router
        }

        fun router(router: String): Builder {
            this.router = router

            return this
        }

        fun requestCode(requestCode: Int): Builder {
            this.requestCode = requestCode

            return this
        }

        /**
         * Replaces any earlier value; passing -1 turns flags off again.
         */
        fun addFlags(flags: Int): Builder {
            this.flags = flags

            return this
        }

        fun isLogin(login: Boolean): Builder {
            this.login = login

            return this
        }

        fun isFinish(finish: Boolean): Builder {
            this.finish = finish

            return this
        }

        fun isForceFinish(forceFinish: Boolean): Builder {
            this.forceFinish = forceFinish

            return this
        }

        infix fun animType(animType: Constants.ActivityAnimType): Builder {
            this.animType = animType

            return this
        }

        /**
         * Takes effect only if both ids are nonzero, and then overrides animType.
         */
        fun withTransition(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int): Builder {
            this.enterAnim = enterAnim
            this.exitAnim = exitAnim

            return this
        }

        /**
         * Merges all keys, overwriting extras with the same names added before.
         */
        fun withBundle(bundle: Bundle?): Builder {
            if (bundle != null && !bundle.keySet().isEmpty()) {
                this.bundle.putAll(bundle)
            }

            return this
        }

        /**
         * Null values are ignored, so a key set earlier keeps its old value; the same rule holds
         * for every typed with method below.
         */
        fun withString(key: String?, value: String?): Builder {
            if (value != null) {
                this.bundle.putString(key, value)
            }

            return this
        }

        fun withBoolean(key: String?, value: Boolean?): Builder {
            if (value != null) {
                this.bundle.putBoolean(key, value)
            }

            return this
        }

        fun withInt(key: String?, value: Int?): Builder {
            if (value != null) {
                this.bundle.putInt(key, value)
            }

            return this
        }

        fun withLong(key: String?, value: Long?): Builder {
            if (value != null) {
                this.bundle.putLong(key, value)
            }

            return this
        }

        fun withDouble(key: String?, value: Double?): Builder {
            if (value != null) {
                this.bundle.putDouble(key, value)
            }

            return this
        }

        fun withFloat(key: String?, value: Float?): Builder {
            if (value != null) {
                this.bundle.putFloat(key, value)
            }

            return this
        }

        fun withParcelable(key: String?, value: Parcelable?): Builder {
            if (value != null) {
                this.bundle.putParcelable(key, value)
            }

            return this
        }

        fun withParcelableArray(key: String?, value: Array<Parcelable>?): Builder {
            if (value != null) {
                this.bundle.putParcelableArray(key, value)
            }

            return this
        }

        fun withParcelableArrayList(key: String?, value: ArrayList<out Parcelable>?): Builder {
            if (value != null) {
                this.bundle.putParcelableArrayList(key, value)
            }

            return this
        }

        fun withSparseParcelableArray(key: String?, value: SparseArray<out Parcelable>?): Builder {
            if (value != null) {
                this.bundle.putSparseParcelableArray(key, value)
            }

            return this
        }

        fun withIntegerArrayList(key: String?, value: ArrayList<Int>?): Builder {
            if (value != null) {
                this.bundle.putIntegerArrayList(key, value)
            }

            return this
        }

        fun withStringArrayList(key: String?, value: ArrayList<String>?): Builder {
            if (value != null) {
                this.bundle.putStringArrayList(key, value)
            }

            return this
        }

        fun withSerializable(key: String?, value: Serializable?): Builder {
            if (value != null) {
                this.bundle.putSerializable(key, value)
            }

            return this
        }

        /**
         * Each call creates a new Launcher that shares this builder's Bundle.
         */
        fun build(): Launcher {
            return Launcher(this)
        }

        fun launch() {
            build().launch()
        }
    }

    /**
     * Entry points that create a Builder for no host, an activity host or a fragment host.
     */
    companion object {

        fun with(router: String): Builder {
            return Builder(router)
        }

        fun with(activity: BaseActivity?, router: String): Builder {
            return Builder(activity, router)
        }

        fun with(fragment: BaseFragment?, router: String): Builder {
            return Builder(fragment, router)
        }
    }
}
