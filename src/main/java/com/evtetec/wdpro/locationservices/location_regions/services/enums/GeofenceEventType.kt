/*
 * The two geofence transition kinds, ENTER and EXIT, with no extra data.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.enums

enum class GeofenceEventType {
    ENTER, EXIT
}
