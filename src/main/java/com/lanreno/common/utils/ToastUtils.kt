/*
 * Shows short toasts through the application instance, either from text or from a string resource.
 */
package com.lanreno.common.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.lanreno.common.base.BaseApplication

object ToastUtils {
    fun show(msg: String?) {
        Toast.makeText(BaseApplication.instance, msg, Toast.LENGTH_SHORT).show()
    }

    fun show(@StringRes resId: Int) {
        // Resolves the resource to text and reuses the text overload.
        show(BaseApplication.instance.getString(resId))
    }
}
