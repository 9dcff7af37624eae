package app.start

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlar.activities.HKDLARUnityActivity
import com.evtetec.hkdlreservation.activities.ReservationHybridWebViewActivity
import com.evtetec.hkdlreservation.view.scanner.ScannerActivity
import com.evtetec.hkdlreservation.view.scanner.viewmodel.ScannerViewModel
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The park's link screens of the started app, each link handed to the running app: a reservation page (the content
 * store's hkdl-config names its web page), the scanner hub (the same document's scanner modes; a scanned code routes its
 * link) and the AR link (the AR environment's hosts, stubs/data/environments/ar_environments.json).
 */
@RunWith(StartRunner::class)
class ReservationScannerArTest {

    private fun ReservationHybridWebViewActivity.page(): String? {
        idleUntil { supportFragmentManager.fragments.filterIsInstance<HybridFragment>().any { shadowOf(it.webView).lastLoadedUrl != null } }
        return shadowOf(supportFragmentManager.fragments.filterIsInstance<HybridFragment>().single().webView).lastLoadedUrl
    }

    @Test
    fun aReservationLinkShowsItsEntrysWebPage() {
        startedOnTheDashboard()
        val page = openLink("hkdl://reservation/list") as ReservationHybridWebViewActivity
        assertEquals("http://127.0.0.1:4990/profile/reservations/list", page.page())
    }

    @Test
    fun theReservationScannerAsksForTheCameraAndRoutesAScannedCodeToItsReservation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startedOnTheDashboard()
        val scanner = openLink("hkdl://scanner/reservation?mode=qr") as ScannerActivity
        val model = ViewModelProvider(scanner, ScannerViewModel.Factory)[ScannerViewModel::class.java]
        // the scanner, and with it the camera request, is composed once the configuration has loaded
        idleUntil { model.scannerConfig.value != null && shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("Scan a code", model.title.value)
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.action)
        assertEquals(listOf(Manifest.permission.CAMERA), asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())

        // A code of another form is refused and goes nowhere; the reservation's code is handed to the app's links
        // (the launcher's filter), and the finder screen opens it once the guest is back from the scanner.
        model.onScanCode("not-a-code")
        assertEquals(null, nextScreen(waitMillis = 1_000))
        model.onScanCode("AB12CD34")
        assertEquals(null, nextScreen(waitMillis = 2_000))
        pressBack()
        val page = nextScreen() as ReservationHybridWebViewActivity
        assertEquals("http://127.0.0.1:4990/profile/reservations/detail", page.page())
    }

    @Test
    fun theArLinkOpensTheArScreenWhichTellsThatThisDeviceCannotRunAr() {
        startedOnTheDashboard()
        val ar = openLink("hkdl://hkdlar/1") as HKDLARUnityActivity
        // No ARCore package here: the AR screen's own check, with the AR host's texts.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("AR is not available on this device.", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ar.isFinishing)
    }
}
