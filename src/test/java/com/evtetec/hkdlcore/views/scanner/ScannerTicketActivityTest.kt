package com.evtetec.hkdlcore.views.scanner

import android.Manifest.permission.CAMERA
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdluilib.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ticket scanner as the profile web page opens it (HKDLProfileWebServices.onTriggerScanner: the page's regex in
 * BUNDLE_KEY_REGEX): on a device with a camera it asks for the camera; denied, it shows the go-to-settings prompt,
 * which opens this app's details page, and the close button answers the page with the close result.
 */
@RunWith(RobolectricTestRunner::class)
class ScannerTicketActivityTest {

    @Test
    fun aDeniedCameraOffersTheAppsSettingsAndCloseAnswersThePage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val intent = Intent(app, ScannerTicketActivity::class.java).putExtra(ScannerTicketActivity.BUNDLE_KEY_REGEX, "(\\d+)")
        val scanner = Robolectric.buildActivity(ScannerTicketActivity::class.java, intent).setup().get()

        val request = shadowOf(scanner).lastRequestedPermission
        assertArrayEquals(arrayOf(CAMERA), request.requestedPermissions)
        scanner.onRequestPermissionsResult(request.requestCode, arrayOf(CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))

        val goToSettings = scanner.findViewById<TextView>(R.id.permissionDeniedButton)
        assertTrue(goToSettings.isShown)
        assertEquals("page.btn.go_to_setting.text", goToSettings.text.toString())
        goToSettings.performClick()
        val settings = shadowOf(scanner).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        scanner.findViewById<View>(com.evtetec.hkdlcore.R.id.close).performClick()
        assertEquals(ScannerTicketActivity.SCANNER_TICKET_RESULT_CODE_ON_CLICK_CLOSE_BUTTON, shadowOf(scanner).resultCode)
        assertTrue(scanner.isFinishing)
    }
}
