/*
 * Builds URIs that other apps can open for a file, and an intent that opens an APK for
 * installation.
 */
package com.lanreno.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object FileProviderUtils {
    fun getUriForFile(context: Context, file: File): Uri {
        // From Android N on, a file URI may not be handed to another app. So the FileProvider is
        // used here, and a provider with authority packageName + ".fileProvider" must be declared
        // or the call throws.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        } else {
            Uri.fromFile(file)
        }
    }

    fun getInstallAppIntent(context: Context, file: File?): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null file gives a bare ACTION_VIEW intent that carries no data.
        if (file != null) {
            intent.setDataAndType(getUriForFile(context, file), "application/vnd.android.package-archive")
        }
        return intent
    }
}
