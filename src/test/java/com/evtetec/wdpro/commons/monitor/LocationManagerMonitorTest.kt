/*
 * Tests LocationManagerMonitor against Robolectric's shadow of the platform LocationManager. Each
 * test builds fixes with `fix` and either plants them as providers' last known locations or
 * simulates them as live updates. It then reads back either the boolean from
 * isLastKnownLocationInBounds or the last tag the listener left in `heard`. Location permission is
 * granted per test through the application's shadow, and each test constructs its own monitors.
 */
package com.evtetec.wdpro.commons.monitor

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.commons.utils.LatitudeLongitude
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The location check of the dashboard's today card: the most accurate of the providers' last fixes
 * decides whether the device is in the park's bounds; without permission nothing is read, and with
 * no usable provider the listener hears that there is no location.
 */
@RunWith(RobolectricTestRunner::class)
class LocationManagerMonitorTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val manager = context.getSystemService(LocationManager::class.java)!!
    /**
     * Collects one short tag per listener callback, in call order, so a test can assert on the
     * last thing the monitor reported.
     */
    private val heard = mutableListOf<String>()
    private val listener = object : LocationMonitor.LocationMonitorListener {
        override fun onNoLocation() { heard += "none" }
        override fun onLocationUnchanged(location: Location) { heard += "unchanged" }
        override fun onLocationUpdate(location: Location) { heard += "update" }
    }
    /**
     * The box spans latitude 22.30 to 22.32 and longitude 114.03 to 114.05. A fix at 22.31 with
     * the helper's fixed longitude 114.04 is inside it, and one at 40.0 is outside.
     */
    private val park = LatitudeLongitudeBounds(LatitudeLongitude(22.30, 114.03), LatitudeLongitude(22.32, 114.05))

    /**
     * One timestamp shared by every fix, so fixes differ in age only where a test shifts `time`
     * explicitly, as with now - 60_000.
     */
    private val now = System.currentTimeMillis()

    /**
     * Only latitude, accuracy and provider vary; longitude is always 114.04, inside the box, so
     * latitude alone decides in or out.
     */
    private fun fix(provider: String, latitude: Double, accuracy: Float) = Location(provider).apply {
        this.latitude = latitude
        longitude = 114.04
        this.accuracy = accuracy
        time = now
    }

    @Test
    fun mostAccurateFixDecidesAndWithoutPermissionNothingIsInTheBounds() {
        // The GPS fix is inside with 5 m accuracy and the network fix is far outside with 500 m.
        // The expected true therefore can only come from the fix with the smaller accuracy radius.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 22.31, 5f))
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 40.0, 500f))

        // No location permission is granted yet, so the answer is expected to be false even though
        // the GPS fix is inside.
        assertFalse(LocationManagerMonitor(context, listener, manager).isLastKnownLocationInBounds(park))

        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(LocationManagerMonitor(context, listener, manager).isLastKnownLocationInBounds(park))
    }

    @Test
    fun aNewerSingleUpdateStandsAgainstOlderLastFixesOfTheProviders() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val monitor = LocationManagerMonitor(context, listener, manager)
        // Simulates a fix inside the box with 20 m accuracy from every provider. Idling the main
        // looper then delivers the queued updates, and the listener is expected to end with
        // "update".
        manager.allProviders.forEach { shadowOf(manager).simulateLocation(fix(it, 22.31, 20f)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("update", heard.last())

        // The providers' last fixes are now outside the box and more accurate (5 m against 20 m),
        // but a minute older. The expected true shows that the newer update received by this
        // monitor wins.
        manager.allProviders.forEach { shadowOf(manager).setLastKnownLocation(it, fix(it, 40.0, 5f).apply { time = now - 60_000 }) }
        assertTrue(monitor.isLastKnownLocationInBounds(park))
    }

    @Test
    fun withNoUsableProviderTheListenerHearsThereIsNoLocation() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Disables every provider the shadow knows, so the monitor has no source to ask.
        for (provider in manager.allProviders) {
            shadowOf(manager).setProviderEnabled(provider, false)
        }

        LocationManagerMonitor(context, listener, manager).requestLocation(true)

        // With nothing to ask, the last callback is expected to be onNoLocation.
        assertEquals("none", heard.last())
    }
}
