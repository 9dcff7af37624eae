/*
 * Holds one recorded guest location fix as a flat row: position readings as numbers, categories as
 * enum types, the time as a Date and the coordinates as a single string.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room

import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GPSPointTypeData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GuestIDTypeData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.UserTypeData
import java.util.Date

/**
 * As a data class, equality, hashCode and copy cover all thirteen fields, not just uuid; only user
 * and userType may be null.
 */
data class GuestLocationEntity(
    val uuid: String,
    val guestId: String,
    val guestIDType: GuestIDTypeData,
    val accuracyInMeters: Float,
    val altitudeInMeters: Float,
    val encryptedCoordinates: String,
    val courseInDegreesFromNorth: Float,
    val eventTimestamp: Date,
    val speedInMetersPerSecond: Float,
    val gpsPointType: GPSPointTypeData,
    val verticalAccuracyInMeters: Int,
    val user: String?,
    val userType: UserTypeData?,
)
