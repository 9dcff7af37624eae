package com.evtetec.wdpro.locationservices.location_regions.services.models

/** A GPS point's position as the upload service takes it, in degrees. */
data class GPSCoordinate(
    val latitude: Double,
    val longitude: Double
)
