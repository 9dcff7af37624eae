/*
 * Holds one location reading: the coordinates, plus accuracy, altitude, course and speed in the
 * units each field names. The timestamp is kept as a String.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models

import com.evtetec.wdpro.locationservices.location_regions.services.enums.GPSPointType

data class GPSPoint(
    val accuracyInMeters: Float,
    val altitudeInMeters: Float,
    val coordinates: GPSCoordinate,
    val courseInDegreesFromNorth: Float,
    val eventTimestamp: String,
    val speedInMetersPerSecond: Float,
    val type: GPSPointType,
    val verticalAccuracyInMeters: Int
)
