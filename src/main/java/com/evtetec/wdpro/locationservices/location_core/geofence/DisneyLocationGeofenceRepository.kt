package com.evtetec.wdpro.locationservices.location_core.geofence

import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence

/**
 * Geofences are identified by id: an upsert replaces a stored geofence with the same id, and
 * removal by id leaves all other geofences in place.
 */
interface DisneyLocationGeofenceRepository {
    /**
     * Adds any geofences in the list. Any existing geofences with the same id will
     * be replaced
     */
    suspend fun upsertGeofences(
        geofences: List<DisneyGeofence>,
        keepExisting: Boolean = true,
    )

    /**
     * Returns the internally stored geofences associated with the Disney object Models
     * [DisneyGeofence] after being translated away from the internal database model
     * [DisneyGeofenceEntity].
     */
    suspend fun getGeofences(): List<DisneyGeofence>

    /**
     * Removes only the geofences based on the list of provided geofence ids.
     */
    suspend fun removeGeofences(geofenceIds: List<String>)

    /**
     * Clears the geofences from the current store
     */
    suspend fun removeAllGeofences()
}
