/*
 * Checks the camera permission as soon as the activity is created. It calls the subclass hook
 * onCameraPermissionGranted at once if permission is already granted, or later if the user grants
 * it in the system dialog.
 */
package com.evtetec.hkdlreservation.camera

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.support.activities.BaseFoundationActivity

abstract class BaseCameraActivity : BaseFoundationActivity() {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the reply to this
     * activity's own camera request.
     */
    private var PERMISSION_REQUEST_CAMERA = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestCameraPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // Only a single, granted result counts. On denial, or on an empty result from a
            // cancelled dialog, the hook is not called and nothing further happens here.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onCameraPermissionGranted()
            }
        }
    }

    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CAMERA
            )
        }
    }

    abstract fun onCameraPermissionGranted()

}
