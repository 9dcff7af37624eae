package app.diagnostics

import analytics3.BrazeService
import android.content.Context
import android.location.Location
import app.glue.PrefsStore
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Helper class to report the user's current location to the various databases.
 */
@Singleton
class LocationReporter @Inject constructor(
    private val appContext: Context,
    private val brazeHelper: BrazeService,
    private val analyticsHelper: AnalyticsHelper,
    private val crashHelper: CrashHelper,
    private val locationMonitor: LocationMonitor
) {

    companion object {
        /**
         * Preference key for the saved location. Renaming it orphans the data already stored.
         */
        const val K_LAST_LOCATION = "most_recent_location"

        // Note: this is the distance in meters the user needs to move before the SDKs update that user's location.
        private const val DISTANCE_CHANGE = 10.0
    }

    private fun loadLastLocation(): Location? {
        val savedLocation: LocationWrapper? = PrefsStore.getObject(appContext, K_LAST_LOCATION, null, LocationWrapper::class.java)
        return savedLocation?.let {
            // Location needs a provider name. Only the four saved fields are restored.
            Location("storage").apply {
                latitude = it.latitude
                longitude = it.longitude
                altitude = it.altitude
                accuracy = it.accuracy
            }
        }
    }

    private fun saveLastLocation(location: Location) {
        val locationToSave = LocationWrapper(location.latitude, location.longitude, location.altitude, location.accuracy)
        PrefsStore.putEncodedObject(appContext, K_LAST_LOCATION, locationToSave, LocationWrapper::class.java)
    }

    /**
     * Uses the defaults: no immediate flush, treated as foreground.
     */
    fun reportLocationNow() {
        reportLocation()
    }

    /**
     * Synchronized so the load, compare and save of the stored location cannot interleave between
     * threads.
     */
    @Synchronized fun reportLocation(isRequestImmediateDataFlush: Boolean = false, isForeground: Boolean = true) {
        val currentLocation = locationMonitor.getLocation(true)

        // The stored location is read only when there is a current fix to compare it with.
        val lastLocation = currentLocation?.let { loadLastLocation() }

        // if we have a current location, and either haven't reported a previous location or we have moved a significant distance
        // then report this current location
        if (currentLocation != null && (lastLocation == null || currentLocation.distanceTo(lastLocation) > DISTANCE_CHANGE)) {
            // The stored point changes only here, so small moves add up until they are more than
            // 10 metres from the last reported spot.
            brazeHelper.setLastKnownLocation(currentLocation, isRequestImmediateDataFlush)
            // Analytics is updated only in the foreground. Braze and the crash attributes are
            // updated either way.
            if (isForeground) {
                // update our analytics database with the new location information
                analyticsHelper.setLocation(currentLocation, emptyMap())
                // A flush is requested only together with the foreground analytics update.
                if (isRequestImmediateDataFlush) {
                    analyticsHelper.flush()
                }
            }

            // update the crash reporting attributes with the new location information
            crashHelper.setAttribute("wifiLat", currentLocation.latitude.toString())
            crashHelper.setAttribute("wifiLong", currentLocation.longitude.toString())

            // persist the last known location
            saveLastLocation(currentLocation)
        }

        // Without a fix, the crash attributes are cleared so earlier coordinates are not attached
        // to reports.
        if (currentLocation == null) {
            crashHelper.removeAttribute("wifiLat")
            crashHelper.removeAttribute("wifiLong")
        }
    }
}
