/*
 * Decides whether a server APK should be offered by comparing its version and forced version with
 * the running app's version name, number by number across dot- or underscore-separated parts.
 */
package com.lanreno.common.utils;

import com.lanreno.common.base.BaseApplication;
import com.lanreno.common.bean.UpdateApk;

public class ApkVersionUtils {
    /**
     * Returns 0 for no update (no data, blank apk path, or server version not newer), 1 when the
     * server version is newer but the forced version is not, and 2 when the forced version is
     * newer too. For local 1.2.0 and server 1.3, forced 1.2.5 gives 2 and forced 1.1 gives 1.
     */
    public static int compareApkVersion(UpdateApk updateApk) {
        if (updateApk == null || StringUtils.INSTANCE.isBlank(updateApk.getApkPath())) {
            return 0;
        }
        String serverApkVersion = updateApk.getVersion();
        String forcedVersion = updateApk.getForcedVersion();

        String localApkVersion = BaseApplication.Companion.getInstance().getCurrentVersionName();

        // Math.max folds an older server version (-1) into 0, treated the same as equal.
        int apkCompare = Math.max(compareApkVersion(serverApkVersion, localApkVersion), 0);
        if (apkCompare == 0) {
            return apkCompare;
        } else {
            // A blank forced version compares as 0 here, so the result is 1.
            apkCompare = Math.max(compareApkVersion(forcedVersion, localApkVersion), 0);
            if (apkCompare == 0) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * @param serverApkVersion 要比较的版本名称1
     * @param localApkVersion  要比较的版本名称2
     * @return int  0：相等，1：服务器版本大于当前版本，-1:服务器版本小于当前版本
     */

    private static int compareApkVersion(String serverApkVersion, String localApkVersion) {
        if (StringUtils.INSTANCE.isBlank(serverApkVersion) || StringUtils.INSTANCE.isBlank(localApkVersion)) {
            return 0;
        }
        if (serverApkVersion.equals(localApkVersion)) {
            return 0;
        }
        // Each part must be a decimal number; otherwise Long.parseLong throws
        // NumberFormatException to the caller.
        String verStr1[] = serverApkVersion.split("[._]");
        String verStr2[] = localApkVersion.split("[._]");
        int minLen = Math.min(verStr1.length, verStr2.length);
        long diff = 0;
        int idx = 0;
        for (; idx < minLen; idx++) {
            diff = Long.parseLong(verStr1[idx]) - Long.parseLong(verStr2[idx]);
            if (diff != 0) {
                break;
            }
        }
        // When the common prefix is equal, the longer side wins only with a non-zero extra part,
        // so 1.2.0 equals 1.2 while 1.2.1 is above it.
        if (diff == 0) {
            for (int i = idx; i < verStr1.length; i++) {
                if (Long.parseLong(verStr1[i]) > 0) {
                    return 1;
                }
            }
            for (int i = idx; i < verStr2.length; i++) {
                if (Long.parseLong(verStr2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }
}
