/*
 * Hosts the camera scan fragment. Once the base class reports camera permission, it navigates to
 * ReservationCameraScanFragment; after creation it hides the tab container frame.
 */
package com.evtetec.hkdlreservation.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.evtetec.hkdlreservation.R

open class ReservationCameraActivity : BaseCameraActivity() {

    companion object {
        val CAMERA_ACTIVITY_RESULT = "CODE_RESULT"
        val CAMERA_ACTIVITY_CODE = 999
        /**
         * The value 0 equals Activity.RESULT_CANCELED, so a scan result is sent with that code
         * rather than RESULT_OK.
         */
        val CAMERA_ACTIVITY_RESULT_CODE_OK = 0
        fun createIntent(context: Context): Intent {
            return Intent(context, ReservationCameraActivity::class.java)
        }
    }

    lateinit var myBottomNavigationBarFrame: FrameLayout

    override fun onCameraPermissionGranted() {
        // After recreation the fragment manager restores the scan fragment, and this hook runs
        // again. The fragment is added only when the first fragment is not already one.
        val fg = supportFragmentManager.fragments.firstOrNull()
        if (fg != null && fg is ReservationCameraScanFragment) {
            return
        }
        navigator.to(ReservationCameraScanFragment.newInstance()).noPush().navigate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myBottomNavigationBarFrame =
            findViewById<View>(R.id.tabContainer) as FrameLayout
        myBottomNavigationBarFrame.visibility = View.GONE
    }

}
