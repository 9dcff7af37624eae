package com.evtetec.wdpro.support.linking

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.ViewIds
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.scanner.zxing.client.ScanResult
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The scan-to-link camera as the linking hub's camera tab opens it (LinkingCameraFragment: a stack screen
 * for result 999, with the tab's texts): without the camera permission the scan screen stays open and
 * hands nothing back; a code found goes back under CODE_RESULT, in the form LinkingHubActivity reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class CameraActivityTest {

    @Test
    fun withoutTheCameraTheScreenWaitsAndAScannedCodeGoesBackToTheLinkFlow() {
        val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
        val analytics = app.commonsComponent.analyticsHelper
        app.inject = {
            (it as? BaseActivity)?.analyticsHelper = analytics
            (it as? BaseFragment)?.analyticsHelper = analytics
        }
        val intent = IntentNavigationEntry.Builder(
            CameraActivity.createIntent("Scan your ticket", "Looking for a code", "Ticket found", "e900", app))
            .withScreenType(ScreenType.STACK).withRequestCode(CameraActivity.getCameraActivityCode()).build().target as Intent
        val screen = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Scan your ticket", screen.stackComponent.toolbar.headerTitle.toString())
        val looking = screen.findViewById<TextView>(ViewIds.lookingTextView)
        assertEquals("Looking for a code", looking.text.toString())
        assertEquals(View.VISIBLE, looking.visibility)
        // The capture fragment reports the denied permission as a scan error: nothing goes back.
        assertFalse(screen.isFinishing)

        val scan = screen.supportFragmentManager.fragments.filterIsInstance<ScanLinkingFragment>().single()
        scan.onScanSuccess(ScanResult("HKDL-1234"), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertEquals(View.VISIBLE, screen.findViewById<View>(ViewIds.grayConfirmationContainer).visibility)
        assertEquals("Ticket found", screen.findViewById<TextView>(ViewIds.confirmationLabel).text.toString())
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertEquals("HKDL-1234", shadowOf(screen).resultIntent.getStringExtra("CODE_RESULT"))
    }
}
