/*
 * Gives each of the three geofence request kinds a fixed string id, read through the id property.
 */
package com.evtetec.wdpro.locationservices.location_regions.geofence

enum class DisneyGeofenceRequestIdentifiers(val id: String){
    MOVING_GEOFENCE("com.evtetec.wdpro.locationservices.region"),
    DESTINATION_DISTANCE("com.evtetec.wdpro.locationservices.region.destination.distance"),
    DESTINATION_BOUNDS("com.evtetec.wdpro.locationservices.region.destination.bounds"),
}
