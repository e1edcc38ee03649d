/*
 * Converts a length in dp to pixels for the given context by handing both values to
 * CompatUtils.dp2px.
 */
package com.lanreno.addresspicker.util;

import android.content.Context;

import com.lanreno.common.utils.CompatUtils;

public class ResUtils {

    public static int dp2px(Context context, float dp) {
        return CompatUtils.INSTANCE.dp2px(context, dp);
    }
}
