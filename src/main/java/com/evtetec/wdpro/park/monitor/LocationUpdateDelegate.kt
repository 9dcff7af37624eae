/*
 * Forwards the device location to Braze and, for foreground calls, to analytics and
 * UMLocationManager, skipping any reading within 10 m of the last one sent. The last sent position
 * is kept encrypted in shared preferences as a LocationWrapper. It is rebuilt into a Location for
 * the distance check and overwritten after each send.
 */
package com.evtetec.wdpro.park.monitor

import android.content.Context
import android.location.Location

import com.evtetec.messaging.mobile.android.lib.location.UMLocationManager
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.park.braze.BrazeHelper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationUpdateDelegate @Inject constructor(
        private val appContext: Context,
        private val brazeHelper: BrazeHelper,
        private val analyticsHelper: AnalyticsHelper,
        private val locationMonitor: LocationMonitor
) {

    /**
     * Serializes the read, compare and save of the stored point, so concurrent callers can't both
     * pass the check against the same old location.
     */
    @Synchronized
    fun sendUserLocation(
            isRequestImmediateDataFlush: Boolean = false,
            isForeground: Boolean = true
    ) {
        // A null reading means nothing is sent or saved.
        locationMonitor.getLocation(true)?.also { currentLocation ->
            retrieveLocation()?.also { previousLocation ->
                if (currentLocation.distanceTo(previousLocation) <= LOCATION_MINIMUM_DISPLACEMENT_M) {
                    // Returns from sendUserLocation itself; the stored point stays put, so a later
                    // reading 12 m from it is sent even if each step moved under 10 m.
                    return
                }
            }

            brazeHelper.sendUserLocation(currentLocation, isRequestImmediateDataFlush)
            if (isForeground) {
                analyticsHelper.trackLocation(currentLocation, mapOf())

                if (isRequestImmediateDataFlush) {
                    analyticsHelper.sendQueuedHits()
                }

                UMLocationManager.sharedInstance().onScheduledLocationUpdate.onSuccess(currentLocation)
            }

            // Also saved for background sends, so the next call compares against this point.
            saveLocation(currentLocation)
        }
    }

    private fun retrieveLocation(): Location? {
        val mostRecentLocationPref: LocationWrapper? = SharedPreferenceUtility.getDecryptedObject(appContext,
                MOST_RECENT_LOCATION_KEY, null, LocationWrapper::class.java)
        mostRecentLocationPref?.also {
            // Fields other than these four keep Location defaults.
            val mostRecentLocation = Location(LOCATION_PROVIDER).apply {
                latitude = it.latitude
                longitude = it.longitude
                altitude = it.altitude
                accuracy = it.accuracy
            }
            return mostRecentLocation
        }
        return null
    }

    private fun saveLocation(location: Location) {
        LocationWrapper(
                location.latitude,
                location.longitude,
                location.altitude,
                location.accuracy
        ).also { locationWrapper ->
            SharedPreferenceUtility.putObjectAsEncrypted(appContext, MOST_RECENT_LOCATION_KEY, locationWrapper, LocationWrapper::class.java)
        }
    }

    /**
     * A no-argument call in Kotlin resolves here; it behaves the same as the defaults.
     */
    fun sendUserLocation() {
        sendUserLocation(isRequestImmediateDataFlush = false, isForeground = true)
    }

    companion object {
        private const val LOCATION_MINIMUM_DISPLACEMENT_M = 10.0
        private const val MOST_RECENT_LOCATION_KEY = "most_recent_location"
        private const val LOCATION_PROVIDER = "storage"
    }
}
