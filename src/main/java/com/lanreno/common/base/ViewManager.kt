/*
 * Keeps one process-wide stack of open BaseActivity instances, reached through getInstance(), so
 * any code can look up the top activity or close them all. addActivity pushes, finishActivity
 * removes and finishes one, and finishAllActivity and exitApp finish every tracked activity and
 * empty the stack.
 */
package com.lanreno.common.base

import android.content.Context
import android.util.Log

import java.util.Stack

class ViewManager private constructor() {
    private val activityStack: Stack<BaseActivity>
    val allActivityStack: Stack<BaseActivity>
        get() = activityStack

    init {
        activityStack = Stack()
    }

    fun addActivity(activity: BaseActivity) {
        activityStack.add(activity)
    }

    fun currentActivity(): BaseActivity {
        // Throws NoSuchElementException when no activity has been added.
        return activityStack.lastElement()
    }

    fun finishActivity(activity: BaseActivity) {
        activityStack.remove(activity)
        activity.finish()
    }

    fun finishAllActivity() {
        val size = activityStack.size
        for (i in 0 until size) {
            if (null != activityStack[i]) {
                activityStack[i].finish()
            }
        }
        // Cleared only after the loop, because removing inside it would shift the indices being
        // read.
        activityStack.clear()
    }

    fun getAllActivity(): Stack<BaseActivity> {
        return activityStack
    }

    fun exitApp(context: Context?) {
        try {
            finishAllActivity()
        } catch (e: Exception) {
            Log.e("ActivityManager", "app exit" + e.message)
        }
    }

    private object SingletonHolder {
        val holder = ViewManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ViewManager = SingletonHolder.holder
    }
}
