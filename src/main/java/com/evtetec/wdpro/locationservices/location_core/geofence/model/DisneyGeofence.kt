/*
 * Describes one geofence region by id, center latitude and longitude, radius, and the integer
 * transition types it reacts to.
 */
package com.evtetec.wdpro.locationservices.location_core.geofence.model

data class DisneyGeofence (
        val id: String,
        val latitude: Double,
        val longitude: Double,
        val radius: Float,
        val transitionTypes: List<Int>
)
