package com.evtetec.wdpro.locationservices.location_core.sync

/*
    This is important for deciding what to do with a location update.
 */
enum class DisneyLocationSource {
    /**
     * Names are stored in job extras and read back with valueOf, so renaming a constant breaks
     * pending jobs.
     */
    FOREGROUND_LOCATION,
    BACKGROUND_LOCATION,
    MANUAL_LOCATION,
    GEOFENCE_ENTER,
    GEOFENCE_DWELL,
    GEOFENCE_EXIT,
    UNKNOWN
}
