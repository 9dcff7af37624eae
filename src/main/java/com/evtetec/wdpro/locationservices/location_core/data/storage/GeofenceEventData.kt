/*
 * Pairs a geofence region identifier with the kind of transition recorded for it.
 */
package com.evtetec.wdpro.locationservices.location_core.data.storage

data class GeofenceEventData(val regionId: String, val eventType: GeofenceEventType)
