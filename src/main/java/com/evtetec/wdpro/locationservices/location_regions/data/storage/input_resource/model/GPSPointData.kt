/*
 * Holds one recorded position fix for a guest: who it belongs to, where it was, how accurate it
 * was, how the guest was moving, when it happened and what source produced it.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.CoordinatesData
import java.util.Date

/**
 * As a data class, equality and copy() cover every field, including uuid.
 */
data class GPSPointData(
    val uuid: String,
    val guestId: String,
    val guestIDType: GuestIDTypeData,
    val accuracyInMeters: Float,
    val altitudeInMeters: Float,
    val coordinates: CoordinatesData,
    val courseInDegreesFromNorth: Float,
    val eventTimestamp: Date,
    val speedInMetersPerSecond: Float,
    val type: GPSPointTypeData,
    val verticalAccuracyInMeters: Int
)
