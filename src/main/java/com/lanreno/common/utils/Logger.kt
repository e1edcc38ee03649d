package com.lanreno.common.utils

import android.util.Log

object Logger {
    /**
     * DEBUG开关
     */
    private const val DEBUG: Boolean = true
    /**
     * 以级别为 i 的形式输出LOG
     *
     * @param tag
     * @param msg
     */
    fun i(tag: String?, msg: String?) {
        if (DEBUG) {
            Log.i(tag, msg)
        }
    }

    /**
     * 以级别为 w 的形式输出LOG
     *
     * @param tag
     * @param msg
     */
    fun w(tag: String?, msg: String?) {
        if (DEBUG) {
            Log.w(tag, msg)
        }
    }

    /**
     * 以级别为 e 的形式输出LOG
     *
     * @param tag
     * @param msg
     */
    fun e(tag: String?, msg: String?) {

        if (DEBUG) {
            Log.e(tag, msg)
        }
    }

    /**
     * 以级别为 v 的形式输出LOG
     *
     * @param tag
     * @param msg
     */
    fun v(tag: String?, msg: String?) {
        if (DEBUG) {
            Log.v(tag, msg)
        }
    }

    /**
     * 以级别为 d 的形式输出LOG
     *
     * @param tag
     * @param msg
     */
    fun d(tag: String?, msg: String?) {
        if (DEBUG) {
            Log.d(tag, msg)
        }
    }
}
