/*
 * Decides from a remote config entry whether the current build is in audit mode, and stores the
 * answer in Constants.isAudit. AgreeDialog reads that flag when it picks the agreement URL.
 */
package com.lanreno.core.utils

import com.lanreno.common.base.BaseApplication
import com.lanreno.common.base.Constants
import com.lanreno.common.utils.StringUtils
import com.lanreno.core.bean.LanrenoConfig
import org.json.JSONArray

object AuditUtils {

    fun isAudit(param: LanrenoConfig?): Boolean {
        var isAudit = false
        try {
            var key = param?.configKey
            var val1 = param?.configVal
            // The official channel or a blank config value returns non-audit at once, without
            // parsing.
            if ("android_official" == BaseApplication.getInstance().channelName || StringUtils.isBlank(
                            val1)) {
                Constants.isAudit = false
                return false
            }
            //判断是否开启审核
            var jsonArray = JSONArray(val1)
            if (jsonArray.length() > 0) {
                for (value in 0..jsonArray.length() - 1) {
                    var jsonObject = jsonArray.optJSONObject(value)
                    val appType = jsonObject.optString("appType")
                    val version = jsonObject.optString("version")
                    val audit = jsonObject.optInt("audit")
                    // Only entries with appType 1000 are checked. A match in any one of them sets
                    // the flag, and later entries never clear it.
                    if (appType.equals("1000")) {
                        if (BaseApplication.getInstance().currentVersionName.equals(
                                        version) && audit == 1) {
                            isAudit = true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A parse failure or a missing array element ends the loop early. The flag keeps
            // whatever value it had reached and is still saved below.
            e.printStackTrace()
        }
        Constants.isAudit = isAudit
        return isAudit
    }
}
