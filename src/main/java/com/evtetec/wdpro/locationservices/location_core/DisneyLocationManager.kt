package com.evtetec.wdpro.locationservices.location_core

import android.location.Location
import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence

/**
 * Interface used as main entry point for starting/stopping location related requests in the app
 */
interface DisneyLocationManager {

    /**
     * Used when the app needs to initiate location polling
     */
    fun start(config: LocationRequestConfig? = null)

    /**
     * Used when the app needs to stop location polling
     */
    fun stop()

    /**
     * Checks if the location manager has been started or not
     */
    fun isActive(): Boolean

    /**
     * Gets the configuration for the currently active/ongoing location request.
     */
    fun getActiveLocationRequestConfig(): LocationRequestConfig?

    /**
     * Used when the app needs to stop location polling
     */
    fun stopLocationPolling()

    /**
     * Gets the current location
     */
    suspend fun getImmediateLocation(): Location?

    /**
     * Used to add list of geofences
     */
    suspend fun addGeofences(geofences: List<DisneyGeofence>)

    /**
     * Used to remove list of geofences
     */
    suspend fun removeAllGeofences(geofenceIds: List<String>)

    /**
     * Used to remove all geofences
     */
    suspend fun removeAllGeofences()

    /**
     * Fetches all geofences
     */
    suspend fun getAllGeofences(): MutableList<DisneyGeofence>
}
