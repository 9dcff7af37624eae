/*
 * Asks for the camera permission through the launcher; the grant result arrives in the launcher's
 * callback, not as a return value here.
 */
package com.evtetec.hkdlreservation.view.scanner

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

suspend fun requestCameraPermission(
    requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
}
