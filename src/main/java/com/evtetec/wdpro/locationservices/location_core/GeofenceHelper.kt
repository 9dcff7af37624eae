package com.evtetec.wdpro.locationservices.location_core

import android.annotation.SuppressLint
import android.content.Context
import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationReceiver
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Manages geofencing setup and cleanup.
 */

class GeofenceHelper(
    private val appContext: Context
) {
    private val geofencingClient: GeofencingClient = LocationServices.getGeofencingClient(appContext)
    /**
     * Adds all provided [geofences] to the system geofencing service
     */
    @SuppressLint("MissingPermission")
    suspend fun addGeofences(geofences: List<DisneyGeofence>) {
        // Runs on the main thread; when foreground permissions are missing, nothing is registered
        // and no error is raised.
        withContext<Unit>(Dispatchers.Main) {
            if (!LocationPermissionChecker.hasMinimumLocationPermissions(appContext)) {
                return@withContext
            }
            if (geofences.isEmpty()) {
                return@withContext
            }
            // An empty transitionTypes list makes reduce throw, and an empty geofences list registers
            // nothing. Radii below the minimum are raised, so 30f becomes 100f.
            val geofenceList = geofences.map {
                Geofence.Builder()
                    .setRequestId(it.id)
                    .setCircularRegion(
                        it.latitude,
                        it.longitude,
                        it.radius.coerceAtLeast(MINIMUM_GEOFENCE_RADIUS)
                    )
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(
                        it.transitionTypes.reduce { acc, item -> acc or item }
                    )
                    .build()
            }

            val geofencingRequest = GeofencingRequest.Builder().apply {
                addGeofences(geofenceList)
                // A device already inside a fence when it is added gets the initial DWELL
                // transition rather than ENTER.
                setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
            }.build()

            val pendingIntent = DisneyLocationReceiver.getGeofencePendingIntent(appContext)

            geofencingClient.addGeofences(geofencingRequest, pendingIntent)
        }
    }

    /**
     * Removes all existing geofences from the system geofencing service
     */
    suspend fun removeGeofences() = withContext(Dispatchers.Main) {
        // Must be the same pending intent used when adding. Every fence registered with it is
        // removed, not only the last batch.
        val pendingIntent = DisneyLocationReceiver.getGeofencePendingIntent(appContext)
        geofencingClient.removeGeofences(pendingIntent)
    }

    companion object {
        // The smallest geofence radius allowed
        private const val MINIMUM_GEOFENCE_RADIUS = 100f
    }
}
