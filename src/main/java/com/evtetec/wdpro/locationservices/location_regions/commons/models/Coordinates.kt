package com.evtetec.wdpro.locationservices.location_regions.commons.models

import android.location.Location

/** A point on the map, in degrees. */
data class Coordinates(val latitude: Double, val longitude: Double)

/**
 * Map a [Coordinates] object to an Android [Location] object
 * @param provider the name of the provider to associate a location object with
 * @return a non-nullable [Location] object
 **/
fun Coordinates.toLocation(provider: String?) = Location(provider).also {
    // Only latitude and longitude are set; other Location fields keep their defaults.
    it.latitude = this.latitude
    it.longitude = this.longitude
}
