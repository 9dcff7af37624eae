/*
 * Holds a resolved place: ISO country code, state and city names, and the coordinates it was found
 * at.
 */
package com.evtetec.wdpro.locationservices.location_core.geofence.model

data class CurrentPlace(
        val isoCountryCode: String,
        val state: String,
        val city: String,
        val latitude: Double,
        val longitude: Double)
