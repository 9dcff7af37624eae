/*
 * Pairs a stored SimpleLocation with its DisneyLocationSource, and rebuilds an Android Location
 * from it.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import android.location.Location
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationSource

data class LocationData(val location: SimpleLocation,
                        val locationSource: DisneyLocationSource) {
    /**
     * Copies only the provider, latitude, longitude and time. The location source is not carried
     * into the result.
     */
    fun toLocation(): Location {
        val newLocation = Location(location.provider)
        newLocation.latitude = location.latitude
        newLocation.longitude = location.longitude
        newLocation.time = location.time

        return newLocation
    }
}
