package com.lanreno.common.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.lanreno.common.base.BaseApplication

/**
 * SharedPreferences存取操作
 *
 */
object SPUtils {

    private val preferences: SharedPreferences

    init {
        // Bound to the default preferences on first access to SPUtils, so BaseApplication.instance
        // must already be set by then.
        preferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.instance)
    }

    /**
     * 清空所有SP数据
     */
    fun clear() {
        // clear writes asynchronously with apply, while the put and remove methods block on
        // commit. A put made right after clear is ordered after it in memory.
        preferences.edit().clear().apply()
    }

    /**
     * 保存字符串
     *
     * @param key
     * @param value
     */
    fun putString(key: String?, value: String?) {
        // commit writes to disk synchronously on the calling thread.
        preferences.edit().putString(key, value).commit()
    }

    /**
     * 获取字符串
     *
     * @param key
     * @return
     */
    fun getString(key: String?): String? {
        return preferences.getString(key, null)
    }

    /**
     * 获取字符串
     *
     * @param key
     * @param defaultStr
     * @return
     */
    fun getString(key: String?, defaultStr: String?): String? {
        return preferences.getString(key, defaultStr)
    }

    /**
     * 保存Int数据
     *
     * @param key
     * @param value
     */
    fun putInt(key: String?, value: Int) {
        preferences.edit().putInt(key, value).commit()
    }

    /**
     * 获取Int数据
     *
     * @param key
     * @return
     */
    fun getInt(key: String?): Int {
        // A missing key returns 0, the same as a stored 0; use hasKey to tell them apart. A key
        // stored as another type throws ClassCastException.
        return preferences.getInt(key, 0)
    }

    /**
     * 保存Boolean数据
     *
     * @param key
     * @param value
     */
    fun putBoolean(key: String?, value: Boolean?) {
        // A null value throws NullPointerException.
        preferences.edit().putBoolean(key, value!!).commit()
    }

    /**
     * 保存Long数据
     *
     * @param key
     * @param value
     */
    fun putLong(key: String?, value: Long) {
        preferences.edit().putLong(key, value).commit()
    }

    /**
     * 获取Long数据
     *
     * @param key
     * @return
     */
    fun getLong(key: String?): Long {
        return preferences.getLong(key, 0L)
    }

    /**
     * 获取Boolean数据
     *
     * @param key
     * @param defValue
     * @return
     */
    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    /**
     * 删除数据
     *
     * @param key
     */
    fun remove(key: String?) {
        preferences.edit().remove(key).commit()
    }

    /**
     * 判断是否有key
     *
     * @param key
     * @return
     */
    fun hasKey(key: String?): Boolean {
        return preferences.contains(key)
    }
}
