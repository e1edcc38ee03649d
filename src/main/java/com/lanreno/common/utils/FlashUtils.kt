/*
 * Switches the device flashlight on and off and tracks the state in status. On API 23 and later it
 * uses CameraManager torch mode; on older versions it keeps the legacy Camera in preview with
 * torch flash mode.
 */
package com.lanreno.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager

class FlashUtils {
    private lateinit var mContext: Context
    private lateinit var manager: CameraManager
    private lateinit var mCamera: Camera
    var status = false

    /**
     * init must run before open or close, because both read the lateinit fields; manager is
     * assigned only on API 21 and later.
     */
    fun init(context: Context) {
        mContext = context
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            manager = mContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        }
    }

    /**
     * Closing from here is unforced, so it keeps the status guard in close.
     */
    fun openOrClose() {
        if (status) {
            close(false)
        } else {
            open()
        }
    }

    fun open() {
        if (status) return
        try {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                try {
                    // Camera id "0" is the only camera switched.
                    manager.setTorchMode("0", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val features = mContext.packageManager.systemAvailableFeatures
                for (info in features) {
                    if (PackageManager.FEATURE_CAMERA_FLASH == info.name) {
                        mCamera = Camera.open()
                        val parameters = mCamera.parameters
                        parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                        mCamera.parameters = parameters
                        mCamera.startPreview()
                    }
                }
            }
        } catch (e: Exception) {
        }
        // status becomes true after any attempt, including one whose exception was caught.
        status = true
    }


    fun close(force: Boolean) {
        // force lets a caller switch off even when status already says off.
        if (!force && !status) return

        try {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                try {
                    manager.setTorchMode("0", false)
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }

            } else {
                // Releasing after stopPreview frees the Camera that open acquired.
                mCamera.stopPreview()
                mCamera.release()
            }
        } catch (e: Exception) {
        }
        status = false
    }

}
