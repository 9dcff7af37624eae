/*
 * Maps geofence transitions to stored integer codes; for example, from(1) gives EXIT and from(7)
 * gives UNKNOWN.
 */
package com.evtetec.wdpro.locationservices.location_core.data.storage

enum class GeofenceEventType (val value: Int) {
    UNKNOWN(-1),
    ENTER(0),
    EXIT(1);

    companion object {
        fun from(value: Int): GeofenceEventType = GeofenceEventType.values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
